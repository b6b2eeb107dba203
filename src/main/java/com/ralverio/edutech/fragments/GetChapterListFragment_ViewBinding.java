/*
 * Connects the four view fields of GetChapterListFragment to views found by id in the inflated
 * layout, and clears them again on unbind. findRequiredViewAsType fails with a message naming the
 * field when a view is missing or has another type.
 */
package com.ralverio.edutech.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.ProgressBarView;

public class GetChapterListFragment_ViewBinding implements Unbinder {
  private GetChapterListFragment target;

  @UiThread
  public GetChapterListFragment_ViewBinding(GetChapterListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetChapterListFragment target = this.target;
    // unbind may run only once, because target is nulled right after this check and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view tree.
    target.recyclerView = null;
    target.progressbarview = null;
    target.mainLayout = null;
    target.tvErrorMessage = null;
  }
}
