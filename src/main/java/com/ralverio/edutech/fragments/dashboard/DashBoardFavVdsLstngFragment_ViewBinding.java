/*
 * Assigns DashBoardFavVdsLstngFragment's tvErrorMessage and its list, found under
 * recyclerViewList, from the source view, and sets both fields back to null in unbind.
 */
package com.ralverio.edutech.fragments.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class DashBoardFavVdsLstngFragment_ViewBinding implements Unbinder {
  private DashBoardFavVdsLstngFragment target;

  /**
   * The message view is looked up before the list, so a missing tvErrorMessage throws before the
   * list is assigned.
   */
  @UiThread
  public DashBoardFavVdsLstngFragment_ViewBinding(DashBoardFavVdsLstngFragment target, View source) {
    this.target = target;

    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardFavVdsLstngFragment target = this.target;
    // Clearing target marks the binding as released, and any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are set to null in the same order they were bound.
    target.tvErrorMessage = null;
    target.recyclerView = null;
  }
}
