/*
 * Wires the views of one installment row into PurchaseHistoryInstallmentsAdapter.MyViewHolder and
 * later lets them go. The constructor fills five typed fields plus one plain View for the divider.
 * unbind nulls all six fields and succeeds only once per instance, because it clears target first.
 */
package com.ralverio.edutech.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class PurchaseHistoryInstallmentsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchaseHistoryInstallmentsAdapter.MyViewHolder target;

  @UiThread
  public PurchaseHistoryInstallmentsAdapter$MyViewHolder_ViewBinding(PurchaseHistoryInstallmentsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw if the row layout lacks the id or holds a different view type there,
    // so a mismatched layout fails when the holder is built.
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notificationTitle, "field 'notificationTitle'", TextView.class);
    target.tvValidityTimeTime = Utils.findRequiredViewAsType(source, R.id.tvValidityTimeTime, "field 'tvValidityTimeTime'", TextView.class);
    target.tvPurchaseDate = Utils.findRequiredViewAsType(source, R.id.tvPurchaseDate, "field 'tvPurchaseDate'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tvInvoice, "field 'tvInvoice'", ImageView.class);
    // The divider is looked up without a type check because the holder keeps it as a plain View,
    // and the adapter only changes its visibility.
    target.diviewrView = Utils.findRequiredView(source, R.id.diviewrView, "field 'diviewrView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryInstallmentsAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationTitle = null;
    target.tvValidityTimeTime = null;
    target.tvPurchaseDate = null;
    target.tvAmount = null;
    target.tvInvoice = null;
    target.diviewrView = null;
  }
}
