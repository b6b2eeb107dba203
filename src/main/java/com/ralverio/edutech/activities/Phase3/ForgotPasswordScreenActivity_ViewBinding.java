/*
 * Connects ForgotPasswordScreenActivity to its layout by assigning the input field and its wrapper
 * layout, forwarding text edits to OntextChangeItem, and routing button clicks to btnRegister. The
 * watcher and the button are kept in fields so that unbind can detach both.
 */
package com.ralverio.edutech.activities.Phase3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverio.edutech.R;

public class ForgotPasswordScreenActivity_ViewBinding implements Unbinder {
  private ForgotPasswordScreenActivity target;

  private View view7f090054;

  private View view7f090146;

  private TextWatcher view7f090146TextWatcher;

  @UiThread
  public ForgotPasswordScreenActivity_ViewBinding(ForgotPasswordScreenActivity target) {
    // Uses the window's decor view as the root under which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordScreenActivity_ViewBinding(final ForgotPasswordScreenActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field assignment and the text watcher, and the view is kept for
    // later removal.
    view = Utils.findRequiredView(source, R.id.input_username, "field 'input_username' and method 'OntextChangeItem'");
    target.input_username = Utils.castView(view, R.id.input_username, "field 'input_username'", EditText.class);
    view7f090146 = view;
    // Only onTextChanged forwards to the activity; the other two callbacks do nothing.
    view7f090146TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.OntextChangeItem();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090146TextWatcher);
    target.input_layout_username = Utils.findRequiredViewAsType(source, R.id.input_layout_username, "field 'input_layout_username'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnRegister'");
    view7f090054 = view;
    // The debouncing listener drops clicks that arrive in quick succession, which limits repeated
    // calls to btnRegister.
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
    ForgotPasswordScreenActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_username = null;
    target.input_layout_username = null;

    ((TextView) view7f090146).removeTextChangedListener(view7f090146TextWatcher);
    // The watcher is removed from the field before its reference is cleared, so the field stops
    // calling into this activity.
    view7f090146TextWatcher = null;
    view7f090146 = null;

    // Detaches the button listener so further clicks no longer reach btnRegister.
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
  }
}
