/*
 * Wires RegisterStep3Fragment's list, progress view and action button to views found by id, and
 * sends debounced taps on the button to the fragment's btnCLickAction method. unbind clears those
 * fields, detaches the listener, and throws if it runs a second time.
 */
package com.ralverio.edutech.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralverio.edutech.R;

public class RegisterStep3Fragment_ViewBinding implements Unbinder {
  private RegisterStep3Fragment target;

  private View btnCLickActionView;

  @UiThread
  public RegisterStep3Fragment_ViewBinding(final RegisterStep3Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ConstraintLayout.class);
    View view;
    // The lookup is required, so a layout without this id fails at bind time even though the
    // fragment's field is marked @Nullable.
    view = Utils.findRequiredView(source, R.id.btnCLickAction, "method 'btnCLickAction'");
    target.btnCLickAction = Utils.castView(view, R.id.btnCLickAction, "field 'btnCLickAction'", FloatingActionButton.class);
    // Kept because the fragment's field is nulled on unbind, while the listener still has to be
    // removed from the view.
    btnCLickActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLickAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressbarview = null;
    target.btnCLickAction = null;

    btnCLickActionView.setOnClickListener(null);
    btnCLickActionView = null;
  }
}
