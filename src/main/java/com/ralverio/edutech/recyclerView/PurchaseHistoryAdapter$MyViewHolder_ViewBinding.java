/*
 * Wires the views of one purchase-history row into PurchaseHistoryAdapter.MyViewHolder and later
 * lets them go. The constructor looks up each view by id inside the row's root view and stores it
 * straight into the holder's fields. unbind clears those same fields and can succeed only once per
 * instance.
 */
package com.ralverio.edutech.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class PurchaseHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchaseHistoryAdapter.MyViewHolder target;

  @UiThread
  public PurchaseHistoryAdapter$MyViewHolder_ViewBinding(PurchaseHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the row layout lacks the id, or holds a view of another type
    // there, the lookup throws instead of leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewPAckage = Utils.findRequiredViewAsType(source, R.id.recyclerViewPAckage, "field 'recyclerViewPAckage'", RecyclerView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tvInvoice, "field 'tvInvoice'", ImageView.class);
    target.tvPurchaseDate = Utils.findRequiredViewAsType(source, R.id.tvPurchaseDate, "field 'tvPurchaseDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryAdapter.MyViewHolder target = this.target;
    // The first unbind nulls target, so a second call reaches this check and throws rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewPAckage = null;
    target.tvInvoice = null;
    target.tvPurchaseDate = null;
    target.tvAmount = null;
  }
}
