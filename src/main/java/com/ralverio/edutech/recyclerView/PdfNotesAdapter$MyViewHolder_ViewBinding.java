/*
 * Binds the notes row holder's title and download icon fields to views found by id, and nulls them
 * on unbind. The lookups use Utils.findOptionalViewAsType, so a layout that lacks either id leaves
 * that field null instead of throwing.
 */
package com.ralverio.edutech.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class PdfNotesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; it is null after the first unbind.
   */
  private PdfNotesAdapter.MyViewHolder target;

  @UiThread
  public PdfNotesAdapter$MyViewHolder_ViewBinding(PdfNotesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNotesDownload = Utils.findOptionalViewAsType(source, R.id.tvNotesDownload, "field 'tvNotesDownload'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfNotesAdapter.MyViewHolder target = this.target;
    // Only one unbind is allowed; a repeated call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNotesDownload = null;
  }
}
