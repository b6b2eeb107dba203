/*
 * Connects a university card's view holder to its layout with ButterKnife: the constructor looks
 * up the icon, title, card and background views by id in the item view and stores them in the
 * holder's fields, and unbind sets those fields back to null.
 */
package com.ralverio.edutech.recyclerView.registerAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class StepReg2ChildUniversityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StepReg2ChildUniversityAdapter.MyViewHolder target;

  @UiThread
  public StepReg2ChildUniversityAdapter$MyViewHolder_ViewBinding(
      StepReg2ChildUniversityAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.crdView = Utils.findRequiredViewAsType(source, R.id.crdView, "field 'crdView'", CardView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepReg2ChildUniversityAdapter.MyViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be unbound
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.crdView = null;
    target.bgImage = null;
  }
}
