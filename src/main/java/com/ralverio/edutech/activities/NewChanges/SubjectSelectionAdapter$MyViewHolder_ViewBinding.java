/*
 * Copies the view references of one subject-selection row from its inflated layout into the
 * holder's public fields, and clears them again on unbind. Three lookups are optional and leave
 * the field null when the id is absent, while the checkbox lookup is required.
 */
package com.ralverio.edutech.activities.NewChanges;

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

public class SubjectSelectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SubjectSelectionAdapter.MyViewHolder target;

  @UiThread
  public SubjectSelectionAdapter$MyViewHolder_ViewBinding(SubjectSelectionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.dropDownArrow = Utils.findOptionalViewAsType(source, R.id.dropDownArrow, "field 'dropDownArrow'", ImageView.class);
    target.lySemisterList = Utils.findOptionalViewAsType(source, R.id.lySemisterList, "field 'lySemisterList'", LinearLayout.class);
    // Required lookup: unlike the three above, a layout without this id makes construction throw
    // instead of leaving the field null.
    target.chkBoxSubject = Utils.findRequiredViewAsType(source, R.id.chkBoxSubject, "field 'chkBoxSubject'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectSelectionAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.dropDownArrow = null;
    target.lySemisterList = null;
    target.chkBoxSubject = null;
  }
}
