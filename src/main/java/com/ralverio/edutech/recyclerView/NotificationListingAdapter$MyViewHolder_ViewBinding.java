/*
 * Binds the notification row holder's seven view fields to views found by id inside the row view,
 * and nulls them again on unbind. The constructor stores the holder first so that unbind can later
 * find it. Each lookup uses Utils.findRequiredViewAsType, which throws instead of returning null
 * when an id is absent or the view has another type. A broken row layout therefore fails as soon
 * as the holder is built, not later when a field is used.
 */
package com.ralverio.edutech.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.LabelView;

public class NotificationListingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it is set to null by the first unbind and acts as
   * the marker that bindings are still live.
   */
  private NotificationListingAdapter.MyViewHolder target;

  @UiThread
  public NotificationListingAdapter$MyViewHolder_ViewBinding(NotificationListingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notificationTitle, "field 'notificationTitle'", TextView.class);
    target.notificationDescription = Utils.findRequiredViewAsType(source, R.id.notificationDescription, "field 'notificationDescription'", TextView.class);
    target.notificationTime = Utils.findRequiredViewAsType(source, R.id.notificationTime, "field 'notificationTime'", TextView.class);
    target.imgNotificationType = Utils.findRequiredViewAsType(source, R.id.imgNotificationType, "field 'imgNotificationType'", ImageView.class);
    target.imgDescriptionNotificatiopn = Utils.findRequiredViewAsType(source, R.id.imgDescriptionNotificatiopn, "field 'imgDescriptionNotificatiopn'", ImageView.class);
    target.crdViewImage = Utils.findRequiredViewAsType(source, R.id.crdViewImage, "field 'crdViewImage'", CardView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.labelView, "field 'labelView'", LabelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListingAdapter.MyViewHolder target = this.target;
    // Unbinding is allowed once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that any later unbind call fails at the null check
    // above instead of nulling fields twice.
    this.target = null;

    target.notificationTitle = null;
    target.notificationDescription = null;
    target.notificationTime = null;
    target.imgNotificationType = null;
    target.imgDescriptionNotificatiopn = null;
    target.crdViewImage = null;
    target.labelView = null;
  }
}
