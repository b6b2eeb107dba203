/*
 * Connects a ChapterListingActivityAdapter.MyViewHolder to its item layout by looking up each
 * annotated view by id and storing it in the matching holder field. unbind later clears those same
 * fields. The binding is single-use: after unbind it keeps no holder, and calling unbind again
 * fails.
 */
package com.ralverio.edutech.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class ChapterListingActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ChapterListingActivityAdapter.MyViewHolder target;

  @UiThread
  public ChapterListingActivityAdapter$MyViewHolder_ViewBinding(
      ChapterListingActivityAdapter.MyViewHolder target, View source) {
    this.target = target;

    // An optional lookup gives null when the layout lacks that id instead of failing. A view that
    // exists but has the wrong class still raises an error naming the field in the quoted text.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubjectName = Utils.findOptionalViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.tvVideoCount = Utils.findOptionalViewAsType(source, R.id.tvVideoCount, "field 'tvVideoCount'", TextView.class);
    target.tvSeenProgerss = Utils.findOptionalViewAsType(source, R.id.tvSeenProgerss, "field 'tvSeenProgerss'", TextView.class);
    target.progress_limit = Utils.findOptionalViewAsType(source, R.id.progress_limit, "field 'progress_limit'", ProgressBar.class);
    target.imgChapterPic = Utils.findOptionalViewAsType(source, R.id.imgChapterPic, "field 'imgChapterPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterListingActivityAdapter.MyViewHolder target = this.target;
    // A second unbind call is rejected rather than silently clearing an already-released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // holder reachable.
    this.target = null;

    target.tvTitle = null;
    target.tvSubjectName = null;
    target.tvVideoCount = null;
    target.tvSeenProgerss = null;
    target.progress_limit = null;
    target.imgChapterPic = null;
  }
}
