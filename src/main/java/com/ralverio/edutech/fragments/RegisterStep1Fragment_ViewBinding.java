/*
 * Wires RegisterStep1Fragment to its inflated layout: the constructor looks up the four EditText
 * fields by id and assigns them to the fragment, then attaches debouncing click listeners that
 * call btnLogin and getLocation. Each Utils.findRequired lookup throws if its id is not in the
 * source view. unbind clears those fields and listeners and may run only once.
 */
package com.ralverio.edutech.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class RegisterStep1Fragment_ViewBinding implements Unbinder {
  private RegisterStep1Fragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View btnLoginView;

  private View locationViewView;

  @UiThread
  public RegisterStep1Fragment_ViewBinding(final RegisterStep1Fragment target, View source) {
    this.target = target;

    View view;
    target.input_username = Utils.findRequiredViewAsType(source, R.id.input_fullname, "field 'input_username'", EditText.class);
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", EditText.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_emailId, "field 'input_email'", EditText.class);
    target.input_location = Utils.findRequiredViewAsType(source, R.id.input_location, "field 'input_location'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.locationView, "method 'getLocation'");
    locationViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call fail the check above with
    // IllegalStateException.
    this.target = null;

    target.input_username = null;
    target.input_mobile = null;
    target.input_email = null;
    target.input_location = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    locationViewView.setOnClickListener(null);
    locationViewView = null;
  }
}
