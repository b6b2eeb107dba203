/*
 * Connects the fragment's three annotated view fields to the views in its inflated layout, and
 * clears them again on unbind. The constructor looks up each view by id and type and fails if a
 * view is absent or of another type. unbind then sets the fields to null, so the views must not be
 * used after that call.
 */
package com.ralverio.edutech.activities.NewChanges.Payments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class PaymentSubjectSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null on unbind, which is how a repeated unbind is
   * detected.
   */
  private PaymentSubjectSelectionFragment target;

  @UiThread
  public PaymentSubjectSelectionFragment_ViewBinding(PaymentSubjectSelectionFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSubjectSelectionFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mainLayout = null;
    target.tvErrorMessage = null;
  }
}
