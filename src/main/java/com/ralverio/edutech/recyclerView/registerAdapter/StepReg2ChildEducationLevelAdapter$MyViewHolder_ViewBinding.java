/*
 * Binds the icon, title, card and background image of an education-level card into the holder,
 * using the same ids as the branch card, and nulls them on unbind. Every lookup is required, so a
 * missing id throws at construction rather than leaving a field null.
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

public class StepReg2ChildEducationLevelAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StepReg2ChildEducationLevelAdapter.MyViewHolder target;

  @UiThread
  public StepReg2ChildEducationLevelAdapter$MyViewHolder_ViewBinding(
      StepReg2ChildEducationLevelAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.crdView = Utils.findRequiredViewAsType(source, R.id.crdView, "field 'crdView'", CardView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepReg2ChildEducationLevelAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.crdView = null;
    target.bgImage = null;
  }
}
