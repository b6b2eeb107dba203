/*
 * Connects LostPhoneActivity to its layout: the constructor looks up input_username and the
 * btnLogin view, keeping the button so unbind can later detach its click listener. unbind clears
 * the activity's field and that listener, and a second unbind throws.
 */
package com.ralverio.edutech.activities;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class LostPhoneActivity_ViewBinding implements Unbinder {
  private LostPhoneActivity target;

  private View btnLoginView;

  @UiThread
  public LostPhoneActivity_ViewBinding(LostPhoneActivity target) {
    // Uses the decor view as the search root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LostPhoneActivity_ViewBinding(final LostPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.input_username = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'input_username'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnRegister'");
    btnLoginView = view;
    // The debouncing listener drops a rapid second tap, so a double tap does not start btnRegister
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRegister();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LostPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_username = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
