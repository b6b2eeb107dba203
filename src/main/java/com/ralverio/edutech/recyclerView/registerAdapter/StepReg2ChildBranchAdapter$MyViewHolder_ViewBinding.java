/*
 * Finds the icon, title, card and background image of a registration branch card by id and assigns
 * them to the holder, then nulls them on unbind. All four lookups are required, so a layout
 * missing any of these ids fails at construction instead of leaving a null field.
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

public class StepReg2ChildBranchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StepReg2ChildBranchAdapter.MyViewHolder target;

  @UiThread
  public StepReg2ChildBranchAdapter$MyViewHolder_ViewBinding(
      StepReg2ChildBranchAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.crdView = Utils.findRequiredViewAsType(source, R.id.crdView, "field 'crdView'", CardView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepReg2ChildBranchAdapter.MyViewHolder target = this.target;
    // Clearing target first means a repeat unbind throws IllegalStateException instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.crdView = null;
    target.bgImage = null;
  }
}
