/*
 * Binds and unbinds the four view fields of the chapter row holder. The constructor looks up each
 * view by id in the row view and assigns it into the holder, and unbind() sets all four back to
 * null. Every lookup is optional, so a missing id leaves that field null instead of failing.
 */
package com.ralverio.edutech.recyclerView.dashboardAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class FavDshBrdVdsChapterAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FavDshBrdVdsChapterAdapter.MyViewHolder target;

  @UiThread
  public FavDshBrdVdsChapterAdapter$MyViewHolder_ViewBinding(
      FavDshBrdVdsChapterAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvChapterName = Utils.findOptionalViewAsType(source, R.id.tvChapterName, "field 'tvChapterName'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.expandableView = Utils.findOptionalViewAsType(source, R.id.expandableView, "field 'expandableView'", LinearLayout.class);
    target.imgExpandCollaopseView = Utils.findOptionalViewAsType(source, R.id.imgExpandCollaopseView, "field 'imgExpandCollaopseView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavDshBrdVdsChapterAdapter.MyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind() call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChapterName = null;
    target.recyclerView = null;
    target.expandableView = null;
    target.imgExpandCollaopseView = null;
  }
}
