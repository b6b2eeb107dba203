/*
 * Finds the views of one downloaded-video row inside a given root view, stores them in the
 * matching DownloadedVideoListingAdapter.MyViewHolder fields, and clears those fields again on
 * unbind. Seven lookups are optional, so an id missing from the layout leaves its field null. The
 * lookups for isDownloaded, rlyDownload and mProgressBar are required, so a missing id fails when
 * the row is created. Each instance can be unbound once.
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

public class DownloadedVideoListingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DownloadedVideoListingAdapter.MyViewHolder target;

  @UiThread
  public DownloadedVideoListingAdapter$MyViewHolder_ViewBinding(
      DownloadedVideoListingAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imgIsFree = Utils.findOptionalViewAsType(source, R.id.imgIsFree, "field 'imgIsFree'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // imgVideoPic is looked up as a TextView to match its holder field; the adapter writes the row
    // number into it.
    target.imgVideoPic = Utils.findOptionalViewAsType(source, R.id.imgVideoPic, "field 'imgVideoPic'", TextView.class);
    target.tvVideoSize = Utils.findOptionalViewAsType(source, R.id.tvVideoSize, "field 'tvVideoSize'", TextView.class);
    target.tvTopic = Utils.findOptionalViewAsType(source, R.id.tvTopic, "field 'tvTopic'", TextView.class);
    target.tvVideoDuration = Utils.findOptionalViewAsType(source, R.id.tvVideoDuration, "field 'tvVideoDuration'", TextView.class);
    target.imgDownload = Utils.findOptionalViewAsType(source, R.id.imgDownload, "field 'imgDownload'", ImageView.class);
    // A required lookup throws IllegalStateException if the view is absent, so these three fields
    // are never null after construction.
    target.isDownloaded = Utils.findRequiredViewAsType(source, R.id.isDownloaded, "field 'isDownloaded'", ImageView.class);
    target.rlyDownload = Utils.findRequiredViewAsType(source, R.id.rlyDownload, "field 'rlyDownload'", RelativeLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", CircularProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadedVideoListingAdapter.MyViewHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsFree = null;
    target.tvTitle = null;
    target.imgVideoPic = null;
    target.tvVideoSize = null;
    target.tvTopic = null;
    target.tvVideoDuration = null;
    target.imgDownload = null;
    target.isDownloaded = null;
    target.rlyDownload = null;
    target.mProgressBar = null;
  }
}
