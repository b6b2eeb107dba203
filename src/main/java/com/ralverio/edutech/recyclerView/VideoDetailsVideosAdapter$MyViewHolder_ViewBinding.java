/*
 * Wires the five views of a video row into VideoDetailsVideosAdapter.MyViewHolder and releases
 * them on unbind. Each id is looked up under the given root and checked against the field's type,
 * so imgVideoPic is found as a TextView and imgIsFree as an ImageView. A missing id leaves the
 * field null. unbind clears the holder reference first, so a repeated call fails, then nulls all
 * five fields.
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

public class VideoDetailsVideosAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VideoDetailsVideosAdapter.MyViewHolder target;

  @UiThread
  public VideoDetailsVideosAdapter$MyViewHolder_ViewBinding(VideoDetailsVideosAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // This type must agree with the holder's TextView field; a view of another type under this id
    // raises an error that names the quoted field.
    target.imgVideoPic = Utils.findOptionalViewAsType(source, R.id.imgVideoPic, "field 'imgVideoPic'", TextView.class);
    target.imgIsFree = Utils.findOptionalViewAsType(source, R.id.imgIsFree, "field 'imgIsFree'", ImageView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvVideoSize = Utils.findOptionalViewAsType(source, R.id.tvVideoSize, "field 'tvVideoSize'", TextView.class);
    target.tvVideoDuration = Utils.findOptionalViewAsType(source, R.id.tvVideoDuration, "field 'tvVideoDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsVideosAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideoPic = null;
    target.imgIsFree = null;
    target.tvTitle = null;
    target.tvVideoSize = null;
    target.tvVideoDuration = null;
  }
}
