/*
 * Connects the three views of a NotesListingAdapter row holder. imgVideoPic and tvTitle use an
 * optional lookup and stay null if their id is absent. imgAddToFav uses a required lookup, so a
 * layout without that id makes the constructor throw. unbind clears all three fields, and a second
 * call throws.
 */
package com.ralverio.edutech.recyclerView.notes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class NotesListingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotesListingAdapter.MyViewHolder target;

  @UiThread
  public NotesListingAdapter$MyViewHolder_ViewBinding(NotesListingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imgVideoPic = Utils.findOptionalViewAsType(source, R.id.imgVideoPic, "field 'imgVideoPic'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.imgAddToFav = Utils.findRequiredViewAsType(source, R.id.imgAddToFav, "field 'imgAddToFav'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotesListingAdapter.MyViewHolder target = this.target;
    // target is nulled on the first unbind, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVideoPic = null;
    target.tvTitle = null;
    target.imgAddToFav = null;
  }
}
