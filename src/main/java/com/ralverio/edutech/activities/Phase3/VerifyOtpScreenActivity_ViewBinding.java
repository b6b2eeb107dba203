/*
 * Looks up the OTP verification screen's views, stores them in the activity's fields and routes
 * clicks and text edits to activity methods, then undoes all of it in unbind. The constructor
 * finds each required view under the source view and casts it. It attaches debouncing click
 * listeners to the resend text, the edit-number image and the login button. It also attaches one
 * TextWatcher to each of the six OTP boxes, and every watcher forwards to the same activity
 * method. Each view that got a listener, and each watcher, is kept in a field so unbind can detach
 * exactly those instances. unbind can succeed only once, and a second call throws
 * IllegalStateException.
 */
package com.ralverio.edutech.activities.Phase3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class VerifyOtpScreenActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs; null afterwards is how a repeated unbind is detected.
   */
  private VerifyOtpScreenActivity target;

  /**
   * Views that received a click listener are held here so unbind can clear that listener.
   */
  private View view7f080110;

  private View view7f080104;

  private View view7f080107;

  private View view7f0800d9;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher view7f0800d9TextWatcher;

  private View view7f0800d0;

  private TextWatcher view7f0800d0TextWatcher;

  private View view7f0800d1;

  private TextWatcher view7f0800d1TextWatcher;

  private View view7f0800d2;

  private TextWatcher view7f0800d2TextWatcher;

  private View view7f0800d3;

  private TextWatcher view7f0800d3TextWatcher;

  private View view7f0800d4;

  private TextWatcher view7f0800d4TextWatcher;

  @UiThread
  public VerifyOtpScreenActivity_ViewBinding(VerifyOtpScreenActivity target) {
    // The window's decor view is used as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyOtpScreenActivity_ViewBinding(final VerifyOtpScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the quoted
    // text names the member in that error.
    target.input_layout_password = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'input_layout_password'", LinearLayout.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'syncReGisterData'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    view7f080110 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call
    // syncReGisterData twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.syncReGisterData();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEditMob, "field 'imgEditMob' and method 'editabloeNumber'");
    target.imgEditMob = Utils.castView(view, R.id.imgEditMob, "field 'imgEditMob'", ImageView.class);
    view7f080104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editabloeNumber();
      }
    });
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", EditText.class);
    // btnLogin gets no field on the activity; only its click is bound, and it calls btnRegister.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnRegister'");
    view7f080107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegister();
      }
    });
    // Each OTP box gets its own watcher, but all of them call afterEditTextChanged with only the
    // Editable, not the view that changed.
    view = Utils.findRequiredView(source, R.id.otp1, "method 'afterEditTextChanged'");
    view7f0800d9 = view;
    view7f0800d9TextWatcher = new TextWatcher() {
      // The empty callbacks exist only because TextWatcher requires them; only afterTextChanged
      // does work.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterEditTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800d9TextWatcher);
    view = Utils.findRequiredView(source, R.id.otp2, "method 'afterEditTextChanged'");
    view7f0800d0 = view;
    view7f0800d0TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterEditTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800d0TextWatcher);
    view = Utils.findRequiredView(source, R.id.otp3, "method 'afterEditTextChanged'");
    view7f0800d1 = view;
    view7f0800d1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterEditTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800d1TextWatcher);
    view = Utils.findRequiredView(source, R.id.otp4, "method 'afterEditTextChanged'");
    view7f0800d2 = view;
    view7f0800d2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterEditTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800d2TextWatcher);
    view = Utils.findRequiredView(source, R.id.otp5, "method 'afterEditTextChanged'");
    view7f0800d3 = view;
    view7f0800d3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterEditTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800d3TextWatcher);
    view = Utils.findRequiredView(source, R.id.otp6, "method 'afterEditTextChanged'");
    view7f0800d4 = view;
    view7f0800d4TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterEditTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0800d4TextWatcher);
    // The six boxes are looked up again and collected in order, with otp1 at index 0 and otp6 at
    // index 5. Code that reads digits by index depends on this order.
    target.input_otp_feild = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.otp1, "field 'input_otp_feild'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp2, "field 'input_otp_feild'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp3, "field 'input_otp_feild'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp4, "field 'input_otp_feild'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp5, "field 'input_otp_feild'", EditText.class),
        Utils.findRequiredViewAsType(source, R.id.otp6, "field 'input_otp_feild'", EditText.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyOtpScreenActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the guard above.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected. Activity code that reads
    // these fields after unbind gets null.
    target.input_layout_password = null;
    target.tvResend = null;
    target.imgEditMob = null;
    target.input_mobile = null;
    target.input_otp_feild = null;

    // Removing click listeners stops the views from holding the anonymous listeners, which capture
    // target.
    view7f080110.setOnClickListener(null);
    view7f080110 = null;
    view7f080104.setOnClickListener(null);
    view7f080104 = null;
    view7f080107.setOnClickListener(null);
    view7f080107 = null;
    ((TextView) view7f0800d9).removeTextChangedListener(view7f0800d9TextWatcher);
    view7f0800d9TextWatcher = null;
    view7f0800d9 = null;
    ((TextView) view7f0800d0).removeTextChangedListener(view7f0800d0TextWatcher);
    view7f0800d0TextWatcher = null;
    view7f0800d0 = null;
    ((TextView) view7f0800d1).removeTextChangedListener(view7f0800d1TextWatcher);
    view7f0800d1TextWatcher = null;
    view7f0800d1 = null;
    ((TextView) view7f0800d2).removeTextChangedListener(view7f0800d2TextWatcher);
    view7f0800d2TextWatcher = null;
    view7f0800d2 = null;
    ((TextView) view7f0800d3).removeTextChangedListener(view7f0800d3TextWatcher);
    view7f0800d3TextWatcher = null;
    view7f0800d3 = null;
    ((TextView) view7f0800d4).removeTextChangedListener(view7f0800d4TextWatcher);
    view7f0800d4TextWatcher = null;
    view7f0800d4 = null;
  }
}
