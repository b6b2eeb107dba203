/*
 * Looks up PDFNotesListFragment's list under recyclerViewList and its message under tvErrorMessage
 * in the source view, assigns them to the fragment's fields, and clears both fields again in
 * unbind.
 */
package com.ralverio.edutech.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

/**
 * Assigns the list and the empty-state text by id; findRequiredViewAsType throws if either is
 * missing or has another type.
 */
public class PDFNotesListFragment_ViewBinding implements Unbinder {
  private PDFNotesListFragment target;

  /**
   * This must run on the UI thread with the fragment's own root view. The list is assigned before
   * the message view is searched for.
   */
  @UiThread
  public PDFNotesListFragment_ViewBinding(PDFNotesListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerView'", RecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFNotesListFragment target = this.target;
    // target serves as the bound flag, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields are set to null so the fragment keeps no views after teardown.
    target.recyclerView = null;
    target.tvErrorMessage = null;
  }
}
