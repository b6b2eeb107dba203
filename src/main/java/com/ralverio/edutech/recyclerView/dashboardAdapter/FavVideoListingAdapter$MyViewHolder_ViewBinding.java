/*
 * Fills and clears the four view fields of the favourite video row holder. imgVideoPic, tvTitle
 * and tvVideoSize are optional lookups and stay null when their id is absent. imgAddToFav is
 * required, so construction fails if the row lacks it. unbind() nulls all four and throws if it is
 * called a second time.
 */
package com.ralverio.edutech.recyclerView.dashboardAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class FavVideoListingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FavVideoListingAdapter.MyViewHolder target;

  @UiThread
  public FavVideoListingAdapter$MyViewHolder_ViewBinding(FavVideoListingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgVideoPic = Utils.findOptionalViewAsType(source, R.id.imgVideoPic, "field 'imgVideoPic'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvVideoSize = Utils.findOptionalViewAsType(source, R.id.tvVideoSize, "field 'tvVideoSize'", TextView.class);
    target.imgAddToFav = Utils.findRequiredViewAsType(source, R.id.imgAddToFav, "field 'imgAddToFav'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavVideoListingAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideoPic = null;
    target.tvTitle = null;
    target.tvVideoSize = null;
    target.imgAddToFav = null;
  }
}
