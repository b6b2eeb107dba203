/*
 * Connects ChangePasswordScreenActivity's fields and callbacks to the views in its layout. The
 * constructor finds each required view by id and assigns it to the target's field. It adds a
 * TextWatcher to each of the three password fields that calls target.changePass() on every edit.
 * It gives btnLogin a debounced click handler that calls target.input_password(). The view and
 * listener fields keep exact references so that unbind() can detach the same listener instances
 * and null the target's fields. unbind() may run only once.
 */
package com.ralverio.edutech.activities.Phase3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverio.edutech.R;

public class ChangePasswordScreenActivity_ViewBinding implements Unbinder {
  /**
   * The target is cleared by unbind, and a null value is how a second unbind call is detected and
   * rejected.
   */
  private ChangePasswordScreenActivity target;

  /**
   * The view is stored together with its watcher because removeTextChangedListener can only remove
   * the exact watcher instance that was added.
   */
  private View inputPasswordView;

  private TextWatcher inputPasswordWatcher;

  private View inputNewPasswordView;

  private TextWatcher inputNewPasswordWatcher;

  private View inputConfirmPasswordView;

  private TextWatcher inputConfirmPasswordWatcher;

  /**
   * The button is kept only so unbind can clear its click listener; it is not assigned to any
   * field on the target.
   */
  private View btnLoginView;

  @UiThread
  public ChangePasswordScreenActivity_ViewBinding(ChangePasswordScreenActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordScreenActivity_ViewBinding(final ChangePasswordScreenActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with an error that quotes this
    // description, naming both the field and the callback bound to it.
    view = Utils.findRequiredView(source, R.id.input_password, "field 'input_password' and method 'changePass'");
    // The cast is checked, so a view with this id that is not an EditText fails here instead of at
    // first use.
    target.input_password = Utils.castView(view, R.id.input_password, "field 'input_password'", EditText.class);
    inputPasswordView = view;
    inputPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        // Runs once per change, for typing, deletion or a programmatic setText, so changePass is
        // called repeatedly while the user edits.
        target.changePass();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(inputPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.input_new_password, "field 'input_new_password' and method 'changePass'");
    target.input_new_password = Utils.castView(view, R.id.input_new_password, "field 'input_new_password'", EditText.class);
    inputNewPasswordView = view;
    inputNewPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.changePass();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(inputNewPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.input_confirm_password, "field 'input_confirm_password' and method 'changePass'");
    target.input_confirm_password = Utils.castView(view, R.id.input_confirm_password, "field 'input_confirm_password'", EditText.class);
    inputConfirmPasswordView = view;
    inputConfirmPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.changePass();
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(inputConfirmPasswordWatcher);
    // These layouts and the toolbar views only need field assignment, so they are bound without
    // listeners.
    target.input_layout_password = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'input_layout_password'", TextInputLayout.class);
    target.input_layout_new_password = Utils.findRequiredViewAsType(source, R.id.input_layout_new_password, "field 'input_layout_new_password'", TextInputLayout.class);
    target.input_layout_confirm_password = Utils.findRequiredViewAsType(source, R.id.input_layout_confirm_password, "field 'input_layout_confirm_password'", TextInputLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", NestedScrollView.class);
    // The description names only a method because this view is not stored on the target; a click
    // calls the target's input_password() method, not its field of that name.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'input_password'");
    btnLoginView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a fast double tap calls input_password once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.input_password();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordScreenActivity target = this.target;
    // Calling unbind a second time throws instead of failing later on the nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // After these fields are cleared, the activity no longer holds its views once unbind has run.
    target.input_password = null;
    target.input_new_password = null;
    target.input_confirm_password = null;
    target.input_layout_password = null;
    target.input_layout_new_password = null;
    target.input_layout_confirm_password = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.nestedScrollview = null;

    ((TextView) inputPasswordView).removeTextChangedListener(inputPasswordWatcher);
    // The watcher is removed first and only then nulled, because removal needs the same reference
    // that was registered.
    inputPasswordWatcher = null;
    inputPasswordView = null;

    ((TextView) inputNewPasswordView).removeTextChangedListener(inputNewPasswordWatcher);
    inputNewPasswordWatcher = null;
    inputNewPasswordView = null;

    ((TextView) inputConfirmPasswordView).removeTextChangedListener(inputConfirmPasswordWatcher);
    inputConfirmPasswordWatcher = null;
    inputConfirmPasswordView = null;

    // Clearing the listener drops the anonymous handler, which captured the target, from the
    // button.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
