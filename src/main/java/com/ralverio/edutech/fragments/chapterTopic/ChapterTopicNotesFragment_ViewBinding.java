/*
 * Fills ChapterTopicNotesFragment's recyclerView and tvErrorMessage from the source view and
 * clears them in unbind. The list id here is R.id.recyclerView, not recyclerViewList as in the
 * other list fragments, so the layout must use that id.
 */
package com.ralverio.edutech.fragments.chapterTopic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class ChapterTopicNotesFragment_ViewBinding implements Unbinder {
  private ChapterTopicNotesFragment target;

  /**
   * Each lookup throws if its id is missing or the view has the wrong type. A failure on the list
   * leaves both fields unset.
   */
  @UiThread
  public ChapterTopicNotesFragment_ViewBinding(ChapterTopicNotesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterTopicNotesFragment target = this.target;
    // Once target is null the bindings are gone, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are set to null so the fragment holds no views after unbind.
    target.recyclerView = null;
    target.tvErrorMessage = null;
  }
}
