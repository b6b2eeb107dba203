/*
 * Attaches the seven widgets of one payment confirmation row to a
 * PaymentConfirmationAdapter.MyViewHolder and clears them on unbind. Every lookup is optional, so
 * an id missing from the row layout leaves its field null instead of throwing. No click listeners
 * are set here; the adapter attaches its own when it binds a row.
 */
package com.ralverio.edutech.activities.NewChanges.Payments.paymentConfirmation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class PaymentConfirmationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PaymentConfirmationAdapter.MyViewHolder target;

  @UiThread
  public PaymentConfirmationAdapter$MyViewHolder_ViewBinding(PaymentConfirmationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent, but still fails if the view found
    // has the wrong type.
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOfferPrice = Utils.findOptionalViewAsType(source, R.id.tvOfferPrice, "field 'tvOfferPrice'", TextView.class);
    target.tvValidity = Utils.findOptionalViewAsType(source, R.id.tvValidity, "field 'tvValidity'", TextView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.packageImg = Utils.findOptionalViewAsType(source, R.id.packageImg, "field 'packageImg'", ImageView.class);
    target.lySemisterList = Utils.findOptionalViewAsType(source, R.id.lySemisterList, "field 'lySemisterList'", LinearLayout.class);
    target.imgDelete = Utils.findOptionalViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentConfirmationAdapter.MyViewHolder target = this.target;
    // The first call nulls target, so any later call throws instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvOfferPrice = null;
    target.tvValidity = null;
    target.tvTitle = null;
    target.packageImg = null;
    target.lySemisterList = null;
    target.imgDelete = null;
  }
}
