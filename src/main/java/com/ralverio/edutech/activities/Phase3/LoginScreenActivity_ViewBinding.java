/*
 * Connects LoginScreenActivity's annotated fields and handlers to the views of its layout, and
 * unbind undoes it. The constructor looks up each required view by id and assigns the five fields.
 * It attaches text watchers to the two inputs that call errorClear, and click listeners to six
 * views that call their handlers. Each view and listener it attaches is kept, so unbind can detach
 * them and null the activity's fields.
 */
package com.ralverio.edutech.activities.Phase3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverio.edutech.R;

public class LoginScreenActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks the bindings as already cleared.
   */
  private LoginScreenActivity target;

  /**
   * These views and watchers are held only so unbind can remove exactly the listeners added here.
   */
  private View inputUsernameView;
  private TextWatcher inputUsernameTextWatcher;
  private View inputPasswordView;
  private TextWatcher inputPasswordTextWatcher;
  private View tvTermsConsitionsView;
  private View tvPrivacyPolicyView;
  private View btnRegisterView;
  private View btnForgotPasswordView;
  private View btnLostPhoneView;
  private View btnLoginView;

  @UiThread
  public LoginScreenActivity_ViewBinding(LoginScreenActivity target) {
    // Binding an activity searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginScreenActivity_ViewBinding(final LoginScreenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.input_username, "field 'input_username' and method 'errorClear'");
    target.input_username = Utils.castView(view, R.id.input_username, "field 'input_username'", EditText.class);
    inputUsernameView = view;
    // Only onTextChanged forwards, so errorClear runs on every change to the username text,
    // including the setText calls made in onCreate and onActivityResult.
    inputUsernameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.errorClear();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(inputUsernameTextWatcher);
    view = Utils.findRequiredView(source, R.id.input_password, "field 'input_password' and method 'errorClear'");
    target.input_password = Utils.castView(view, R.id.input_password, "field 'input_password'", EditText.class);
    inputPasswordView = view;
    inputPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.errorClear();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(inputPasswordTextWatcher);
    // These three views need only fields, so each is looked up and cast in one step, with no
    // listener kept.
    target.input_layout_username = Utils.findRequiredViewAsType(source, R.id.input_layout_username, "field 'input_layout_username'", TextInputLayout.class);
    target.input_layout_password = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'input_layout_password'", TextInputLayout.class);
    target.chkRemberMe = Utils.findRequiredViewAsType(source, R.id.chkRemberMe, "field 'chkRemberMe'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvTermsConsitions, "method 'tvTermsConsitions'");
    tvTermsConsitionsView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's debounce
    // resets, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTermsConsitions();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "method 'tvPrivacyPolicy'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'btnRegister'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnForgotPassword, "method 'btnForgot'");
    btnForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnForgot();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLostPhone, "method 'LostPhoneActivity'");
    btnLostPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.LostPhoneActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLogin'");
    btnLoginView = view;
    // Debouncing here keeps two taps within one debounce window from calling syncData twice.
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
    LoginScreenActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_username = null;
    target.input_password = null;
    target.input_layout_username = null;
    target.input_layout_password = null;
    target.chkRemberMe = null;

    ((TextView) inputUsernameView).removeTextChangedListener(inputUsernameTextWatcher);
    // The listeners are removed through the held view references, since the activity's fields were
    // already nulled above.
    inputUsernameTextWatcher = null;
    inputUsernameView = null;
    ((TextView) inputPasswordView).removeTextChangedListener(inputPasswordTextWatcher);
    inputPasswordTextWatcher = null;
    inputPasswordView = null;
    tvTermsConsitionsView.setOnClickListener(null);
    tvTermsConsitionsView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnForgotPasswordView.setOnClickListener(null);
    btnForgotPasswordView = null;
    btnLostPhoneView.setOnClickListener(null);
    btnLostPhoneView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
