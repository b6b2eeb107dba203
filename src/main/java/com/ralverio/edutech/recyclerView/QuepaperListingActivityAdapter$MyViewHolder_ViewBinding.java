/*
 * Wires the title, serial-number and download-icon views of a question-paper row into
 * QuepaperListingActivityAdapter.MyViewHolder, and clears them on unbind. unbind succeeds only
 * once, since it nulls target before clearing the fields.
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

public class QuepaperListingActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuepaperListingActivityAdapter.MyViewHolder target;

  @UiThread
  public QuepaperListingActivityAdapter$MyViewHolder_ViewBinding(QuepaperListingActivityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // These lookups are optional, so a missing id leaves the field null instead of throwing. This
    // matches the @Nullable fields on the holder.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // imgVideoPic is bound as a TextView. The adapter writes the row's serial number into it.
    target.imgVideoPic = Utils.findOptionalViewAsType(source, R.id.imgVideoPic, "field 'imgVideoPic'", TextView.class);
    target.tvNotesDownload = Utils.findOptionalViewAsType(source, R.id.tvNotesDownload, "field 'tvNotesDownload'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuepaperListingActivityAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgVideoPic = null;
    target.tvNotesDownload = null;
  }
}
