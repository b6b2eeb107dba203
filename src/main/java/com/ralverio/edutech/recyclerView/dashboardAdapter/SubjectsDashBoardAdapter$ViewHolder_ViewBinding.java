/*
 * Looks up the icon, title, description and button of a subject card by id and assigns them into
 * the holder, then clears them on unbind(). All four lookups are required, so a layout that lacks
 * any of these ids, or holds a view of the wrong type, makes the constructor throw. A second
 * unbind() call throws IllegalStateException because the target is nulled on the first.
 */
package com.ralverio.edutech.recyclerView.dashboardAdapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class SubjectsDashBoardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectsDashBoardAdapter.ViewHolder target;

  @UiThread
  public SubjectsDashBoardAdapter$ViewHolder_ViewBinding(SubjectsDashBoardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.btnBuyNow, "field 'btnBuyNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectsDashBoardAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.btnBuyNow = null;
  }
}
