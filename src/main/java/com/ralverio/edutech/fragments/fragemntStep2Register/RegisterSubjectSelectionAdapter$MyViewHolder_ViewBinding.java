/*
 * Fills the view fields of a RegisterSubjectSelectionAdapter.MyViewHolder from a row view and
 * clears them again on unbind.
 */
package com.ralverio.edutech.fragments.fragemntStep2Register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class RegisterSubjectSelectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RegisterSubjectSelectionAdapter.MyViewHolder target;

  /**
   * The title, arrow and semester list may be missing from the layout and are then left null; the
   * subject check box is required, and its absence throws.
   */
  @UiThread
  public RegisterSubjectSelectionAdapter$MyViewHolder_ViewBinding(
      RegisterSubjectSelectionAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.dropDownArrow = Utils.findOptionalViewAsType(source, R.id.dropDownArrow, "field 'dropDownArrow'", ImageView.class);
    target.lySemisterList = Utils.findOptionalViewAsType(source, R.id.lySemisterList, "field 'lySemisterList'", LinearLayout.class);
    target.chkBoxSubject = Utils.findRequiredViewAsType(source, R.id.chkBoxSubject, "field 'chkBoxSubject'", AppCompatCheckBox.class);
  }

  /**
   * Works only once: clearing the target first makes a second call throw IllegalStateException
   * instead of writing to a stale holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegisterSubjectSelectionAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.dropDownArrow = null;
    target.lySemisterList = null;
    target.chkBoxSubject = null;
  }
}
