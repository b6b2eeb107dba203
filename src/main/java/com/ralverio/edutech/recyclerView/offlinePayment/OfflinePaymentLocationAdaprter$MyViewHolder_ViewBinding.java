/*
 * Finds the address, contact-number and city texts, the card and the background image of an
 * offline-payment location card by id and assigns them to the holder, then nulls all five on
 * unbind. Every lookup here is required, so a row layout missing any of these ids makes
 * construction throw instead of leaving a field null, unlike the optional lookups of the date
 * rows.
 */
package com.ralverio.edutech.recyclerView.offlinePayment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class OfflinePaymentLocationAdaprter$MyViewHolder_ViewBinding implements Unbinder {
  private OfflinePaymentLocationAdaprter.MyViewHolder target;

  @UiThread
  public OfflinePaymentLocationAdaprter$MyViewHolder_ViewBinding(
      OfflinePaymentLocationAdaprter.MyViewHolder target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvContactNumber = Utils.findRequiredViewAsType(source, R.id.tvContactNumber, "field 'tvContactNumber'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.crdView = Utils.findRequiredViewAsType(source, R.id.crdView, "field 'crdView'", CardView.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflinePaymentLocationAdaprter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException rather
    // than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvContactNumber = null;
    target.tvLocation = null;
    target.crdView = null;
    target.bgImage = null;
  }
}
