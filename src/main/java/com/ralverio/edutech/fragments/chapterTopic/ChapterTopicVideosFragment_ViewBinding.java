/*
 * Binds only the list of ChapterTopicVideosFragment, found under recyclerViewList in the source
 * view. unbind clears the field and can run only once.
 */
package com.ralverio.edutech.fragments.chapterTopic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class ChapterTopicVideosFragment_ViewBinding implements Unbinder {
  private ChapterTopicVideosFragment target;

  /**
   * The lookup throws if recyclerViewList is absent or is not a RecyclerView, so the fragment's
   * layout must contain one.
   */
  @UiThread
  public ChapterTopicVideosFragment_ViewBinding(ChapterTopicVideosFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterTopicVideosFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the field to null leaves the fragment with no view reference after unbind.
    target.recyclerView = null;
  }
}
