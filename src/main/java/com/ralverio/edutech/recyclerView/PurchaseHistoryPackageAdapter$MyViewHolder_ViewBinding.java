/*
 * Wires the package-name and expiry text views of a package row into
 * PurchaseHistoryPackageAdapter.MyViewHolder, and clears them again on unbind. Both lookups are
 * required and throw if the layout lacks either id or holds another view type. unbind succeeds
 * only once.
 */
package com.ralverio.edutech.recyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class PurchaseHistoryPackageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PurchaseHistoryPackageAdapter.MyViewHolder target;

  @UiThread
  public PurchaseHistoryPackageAdapter$MyViewHolder_ViewBinding(PurchaseHistoryPackageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notificationTitle, "field 'notificationTitle'", TextView.class);
    target.tvValidityTimeTime = Utils.findRequiredViewAsType(source, R.id.tvValidityTimeTime, "field 'tvValidityTimeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseHistoryPackageAdapter.MyViewHolder target = this.target;
    // target was nulled by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationTitle = null;
    target.tvValidityTimeTime = null;
  }
}
