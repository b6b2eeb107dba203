/*
 * Fills a package row holder's view fields from its item layout and clears them again in unbind.
 * Every lookup is optional, so a row layout that lacks one of these ids leaves that field null
 * instead of failing. unbind may run only once.
 */
package com.ralverio.edutech.activities.NewChanges.Payments;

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

public class PaymentSubjectSelectionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PaymentSubjectSelectionAdapter.MyViewHolder target;

  @UiThread
  public PaymentSubjectSelectionAdapter$MyViewHolder_ViewBinding(
      PaymentSubjectSelectionAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvSubjectName = Utils.findOptionalViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOfferPrice = Utils.findOptionalViewAsType(source, R.id.tvOfferPrice, "field 'tvOfferPrice'", TextView.class);
    target.tvAvailabilityTag = Utils.findOptionalViewAsType(source, R.id.tvAvailabilityTag, "field 'tvAvailabilityTag'", TextView.class);
    target.tvValidity = Utils.findOptionalViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    target.lySemisterList = Utils.findOptionalViewAsType(source, R.id.lySemisterList, "field 'lySemisterList'", LinearLayout.class);
    target.semisterchkBox = Utils.findOptionalViewAsType(source, R.id.chkBox, "field 'semisterchkBox'", AppCompatCheckBox.class);
    // Uses a plain findViewById with no type check, since any View type fits this field.
    target.diableView = source.findViewById(R.id.diableView);
    target.packageImg = Utils.findOptionalViewAsType(source, R.id.packageImg, "field 'packageImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSubjectSelectionAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectName = null;
    target.tvPrice = null;
    target.tvOfferPrice = null;
    target.tvAvailabilityTag = null;
    target.tvValidity = null;
    target.lySemisterList = null;
    target.semisterchkBox = null;
    target.diableView = null;
    target.packageImg = null;
  }
}
