/*
 * Looks up each of CommonDialog's views by id under a root view, stores it in the dialog's
 * matching field, and wires the close icon's click. unbind reverses this by nulling every field
 * and removing the listener; it may run once per binding.
 */
package com.ralverio.edutech.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

/**
 * Binds the icon, texts, buttons and background image of CommonDialog, and routes the close icon
 * to signOutClose.
 */
public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  private View acc_sign_out_closeView;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target) {
    // Uses the window's decor view as root, so the dialog's content must be set first or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDialog_ViewBinding(final CommonDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that message.
    target.iconPopup = Utils.findRequiredViewAsType(source, R.id.iconPopup, "field 'iconPopup'", ImageView.class);
    target.btn_positive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'btn_positive'", TextView.class);
    target.btn_negative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'btn_negative'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subText = Utils.findRequiredViewAsType(source, R.id.tv_subText, "field 'tv_subText'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.acc_sign_out_close, "field 'acc_sign_out_close' and method 'signOutClose'");
    target.acc_sign_out_close = Utils.castView(view, R.id.acc_sign_out_close, "field 'acc_sign_out_close'", ImageView.class);
    // Kept so unbind can remove the listener later.
    acc_sign_out_closeView = view;
    // Debounced, so a quick double tap calls signOutClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOutClose();
      }
    });
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconPopup = null;
    target.btn_positive = null;
    target.btn_negative = null;
    target.tv_title = null;
    target.tv_subText = null;
    target.tv_message = null;
    target.acc_sign_out_close = null;
    target.bgImage = null;

    // Removing the listener drops its reference to the dialog.
    acc_sign_out_closeView.setOnClickListener(null);
    acc_sign_out_closeView = null;
  }
}
