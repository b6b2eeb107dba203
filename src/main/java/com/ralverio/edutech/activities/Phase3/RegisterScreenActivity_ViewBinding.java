/*
 * Connects a RegisterScreenActivity to its layout: eight view fields are looked up and cast into
 * the activity, and three views get click listeners that call its getLocation, btnRegister and
 * btnLogin. The clicked views are kept here so unbind can detach their listeners. unbind nulls the
 * held activity first, then the fields, then the listeners and saved views, and throws if called a
 * second time.
 */
package com.ralverio.edutech.activities.Phase3;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverio.edutech.R;

/**
 * Binds RegisterScreenActivity's four fields with their layouts, and the location field, register
 * and login clicks.
 */
public class RegisterScreenActivity_ViewBinding implements Unbinder {
  private RegisterScreenActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View inputLocationView;
  private View btnRegisterView;
  private View btnLoginView;

  @UiThread
  public RegisterScreenActivity_ViewBinding(RegisterScreenActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterScreenActivity_ViewBinding(final RegisterScreenActivity target, View source) {
    this.target = target;

    // Reused for the three views that carry a click as well as, or instead of, a field.
    View view;
    target.input_fullname = Utils.findRequiredViewAsType(source, R.id.input_fullname, "field 'input_fullname'", EditText.class);
    target.input_layout_fullname = Utils.findRequiredViewAsType(source, R.id.input_layout_fullname, "field 'input_layout_fullname'", TextInputLayout.class);
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", EditText.class);
    target.input_layout_mobile = Utils.findRequiredViewAsType(source, R.id.input_layout_mobile, "field 'input_layout_mobile'", TextInputLayout.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", EditText.class);
    target.input_layout_email = Utils.findRequiredViewAsType(source, R.id.input_layout_email, "field 'input_layout_email'", TextInputLayout.class);
    // input_location is both a field and a click target, so it is found once, cast for the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.input_location, "field 'input_location' and method 'getLocation'");
    target.input_location = Utils.castView(view, R.id.input_location, "field 'input_location'", EditText.class);
    inputLocationView = view;
    // The debouncing listener ignores further taps on debounced views until the main thread has
    // handled the current one, so a quick double tap opens one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLocation();
      }
    });
    target.input_layout_location = Utils.findRequiredViewAsType(source, R.id.input_layout_location, "field 'input_layout_location'", TextInputLayout.class);
    // The buttons have no field here; they are found only to attach their clicks.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'btnRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLogin'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_fullname = null;
    target.input_layout_fullname = null;
    target.input_mobile = null;
    target.input_layout_mobile = null;
    target.input_email = null;
    target.input_layout_email = null;
    target.input_location = null;
    target.input_layout_location = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    inputLocationView.setOnClickListener(null);
    inputLocationView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
