/*
 * Wires the fragment's recycler and submit button from its inflated view and routes clicks on that
 * button to btnCLickAction. Both lookups are required, so a layout missing either id fails at bind
 * time. unbind clears the fields and the click listener and may run only once.
 */
package com.ralverio.edutech.activities.NewChanges;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralverio.edutech.R;

public class SubjectSelectionFragment_ViewBinding implements Unbinder {
  private SubjectSelectionFragment target;

  private View actionView;

  @UiThread
  public SubjectSelectionFragment_ViewBinding(final SubjectSelectionFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnCLickAction, "method 'btnCLickAction'");
    target.btnCLickAction = Utils.castView(view, R.id.btnCLickAction, "field 'btnCLickAction'", FloatingActionButton.class);
    // Kept so unbind can detach the click listener.
    actionView = view;
    // The debouncing listener drops a click that follows another too closely, so rapid taps do not
    // submit the selection twice.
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
    SubjectSelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btnCLickAction = null;

    actionView.setOnClickListener(null);
    actionView = null;
  }
}
