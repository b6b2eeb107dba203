/*
 * Looks up the day-name text, day text and card of an offline-payment date row by id and stores
 * them in the holder's fields, then nulls them on unbind. Each lookup is optional, so a row layout
 * lacking one of these ids leaves that field null instead of failing at construction.
 */
package com.ralverio.edutech.recyclerView.offlinePayment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class OfflinePaymentDateAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OfflinePaymentDateAdapter.MyViewHolder target;

  @UiThread
  public OfflinePaymentDateAdapter$MyViewHolder_ViewBinding(OfflinePaymentDateAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDayName = Utils.findOptionalViewAsType(source, R.id.tvDayName, "field 'tvDayName'", TextView.class);
    target.tvDay = Utils.findOptionalViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.cardView = Utils.findOptionalViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflinePaymentDateAdapter.MyViewHolder target = this.target;
    // Only one unbind is allowed: target is cleared first, so any later call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDayName = null;
    target.tvDay = null;
    target.cardView = null;
  }
}
