/*
 * Wires the payment confirmation screen's widgets and click handlers into
 * PaymentConfirmationActivity, and removes them again. The constructor looks up each widget by id
 * under a root view and stores it in the activity's fields. For the four clickable views it also
 * attaches debounced listeners that forward to the activity's handler methods. unbind may run once
 * after construction; it clears the fields and detaches those listeners, using the view references
 * kept for that purpose.
 */
package com.ralverio.edutech.activities.NewChanges.Payments.paymentConfirmation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class PaymentConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which also marks the binding as
   * already cleared.
   */
  private PaymentConfirmationActivity target;

  /**
   * References to the four views that got click listeners, kept only so unbind can remove those
   * listeners after the activity's fields are cleared.
   */
  private View validatePromocodeViewRef;
  private View btnClickViewRef;
  private View edtPromocodeViewRef;
  private View offlinePaymentViewRef;

  @UiThread
  public PaymentConfirmationActivity_ViewBinding(PaymentConfirmationActivity target) {
    // Uses the window's decor view as the lookup root, so every id below has to be somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentConfirmationActivity_ViewBinding(final PaymentConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so a layout change fails here at binding time rather than as a null later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.tvPromoMessage = Utils.findRequiredViewAsType(source, R.id.tvPromoMessage, "field 'tvPromoMessage'", TextView.class);
    // Looked up once as a plain View, so the same instance can be cast into the field, stored for
    // unbinding and given the listener.
    view = Utils.findRequiredView(source, R.id.btnValidatePromocodeCLick, "field 'btnValidatePromocodeCLick' and method 'btnValidatePromocodeCLick'");
    target.btnValidatePromocodeCLick = Utils.castView(view, R.id.btnValidatePromocodeCLick, "field 'btnValidatePromocodeCLick'", ImageView.class);
    validatePromocodeViewRef = view;
    // Debounced, so taps in quick succession reach btnValidatePromocodeCLick once rather than once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnValidatePromocodeCLick();
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvCouponcode = Utils.findRequiredViewAsType(source, R.id.tvCouponcode, "field 'tvCouponcode'", TextView.class);
    target.tvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tvSubtotalPrice, "field 'tvSubtotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCLick, "field 'btnCLick' and method 'btnCLick'");
    target.btnCLick = Utils.castView(view, R.id.btnCLick, "field 'btnCLick'", Button.class);
    btnClickViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLick();
      }
    });
    // The promo code view is a TextView with a click handler, so a tap calls edtPromocodeClick on
    // the activity.
    view = Utils.findRequiredView(source, R.id.edtPromocode, "field 'edtPromocode' and method 'edtPromocodeClick'");
    target.edtPromocode = Utils.castView(view, R.id.edtPromocode, "field 'edtPromocode'", TextView.class);
    edtPromocodeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edtPromocodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOffilenPayment, "field 'tvOffilenPayment' and method 'tvOffilenPayment'");
    target.tvOffilenPayment = Utils.castView(view, R.id.tvOffilenPayment, "field 'tvOffilenPayment'", TextView.class);
    offlinePaymentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvOffilenPayment();
      }
    });
    target.lyPromocode = Utils.findRequiredViewAsType(source, R.id.lyPromocode, "field 'lyPromocode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentConfirmationActivity target = this.target;
    // A second unbind call finds target already null and throws, so unbinding twice is an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.mainLayout = null;
    target.tvPromoMessage = null;
    target.btnValidatePromocodeCLick = null;
    target.tvTotalAmount = null;
    target.tvCouponcode = null;
    target.tvSubtotalPrice = null;
    target.btnCLick = null;
    target.edtPromocode = null;
    target.tvOffilenPayment = null;
    target.lyPromocode = null;

    // Listeners are detached so the views no longer hold anonymous classes that reference the
    // activity.
    validatePromocodeViewRef.setOnClickListener(null);
    validatePromocodeViewRef = null;
    btnClickViewRef.setOnClickListener(null);
    btnClickViewRef = null;
    edtPromocodeViewRef.setOnClickListener(null);
    edtPromocodeViewRef = null;
    offlinePaymentViewRef.setOnClickListener(null);
    offlinePaymentViewRef = null;
  }
}
