/*
 * Binds ApplyPromoCodeDialog to its layout. It looks up the code field and the submit button as
 * typed fields, and wires the cancel view to closepopup through a debouncing listener. It keeps
 * that view so unbind can remove the listener. unbind clears the fields and throws if called a
 * second time.
 */
package com.ralverio.edutech.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class ApplyPromoCodeDialog_ViewBinding implements Unbinder {
  private ApplyPromoCodeDialog target;

  private View view2131296333;

  @UiThread
  public ApplyPromoCodeDialog_ViewBinding(ApplyPromoCodeDialog target) {
    // Searches the dialog window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPromoCodeDialog_ViewBinding(final ApplyPromoCodeDialog target, View source) {
    this.target = target;

    View view;
    target.input_rate = Utils.findRequiredViewAsType(source, R.id.input_rate, "field 'input_rate'", EditText.class);
    // Only bound here, with no click handler; the dialog later attaches the caller's listener to
    // it.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'closepopup'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closepopup();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPromoCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind throw.
    this.target = null;

    target.input_rate = null;
    target.btnSubmit = null;

    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
