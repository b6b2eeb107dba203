/*
 * Binds a MyViewHolder's fields to the child views of its row, and later clears them. The
 * constructor finds each field's view by resource id in the source view and casts it to the
 * field's type. Six lookups are optional and three are required. unbind may run only once: it
 * drops the stored holder first, so a second call fails, and then nulls every bound field.
 */
package com.ralverio.edutech.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.CircularProgressBar;

public class ChapterTopicListingActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. It is set back to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private ChapterTopicListingActivityAdapter.MyViewHolder target;

  @UiThread
  public ChapterTopicListingActivityAdapter$MyViewHolder_ViewBinding(
      ChapterTopicListingActivityAdapter.MyViewHolder target, View source) {
    this.target = target;

    // An optional lookup leaves the field null when the layout has no view with that id, so code
    // that uses these fields must allow for null.
    target.imgVideoPic = Utils.findOptionalViewAsType(source, R.id.imgVideoPic, "field 'imgVideoPic'", TextView.class);
    target.imgIsFree = Utils.findOptionalViewAsType(source, R.id.imgIsFree, "field 'imgIsFree'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvVideoSize = Utils.findOptionalViewAsType(source, R.id.tvVideoSize, "field 'tvVideoSize'", TextView.class);
    target.tvVideoDuration = Utils.findOptionalViewAsType(source, R.id.tvVideoDuration, "field 'tvVideoDuration'", TextView.class);
    target.isDownloaded = Utils.findOptionalViewAsType(source, R.id.isDownloaded, "field 'isDownloaded'", ImageView.class);
    // A required lookup throws when the view is absent, so a layout without these ids fails when
    // the holder is created rather than when the view is first used.
    target.imgAddToFav = Utils.findRequiredViewAsType(source, R.id.imgAddToFav, "field 'imgAddToFav'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", CircularProgressBar.class);
    target.rLDownLoad = Utils.findRequiredViewAsType(source, R.id.rLDownLoad, "field 'rLDownLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterTopicListingActivityAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideoPic = null;
    target.imgIsFree = null;
    target.tvTitle = null;
    target.tvVideoSize = null;
    target.tvVideoDuration = null;
    target.isDownloaded = null;
    target.imgAddToFav = null;
    target.mProgressBar = null;
    target.rLDownLoad = null;
  }
}
