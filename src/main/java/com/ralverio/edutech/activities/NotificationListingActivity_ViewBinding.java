/*
 * Attaches NotificationListingActivity's six @BindView fields to their views and clears them
 * again. None of these views gets a click handler, so the constructor only looks up each id under
 * the source view, checks its type and stores it, and unbind only nulls the fields. A second
 * unbind throws.
 */
package com.ralverio.edutech.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.ProgressBarView;

public class NotificationListingActivity_ViewBinding implements Unbinder {
  private NotificationListingActivity target;

  @UiThread
  public NotificationListingActivity_ViewBinding(NotificationListingActivity target) {
    // Looks up views from the decor view, which is why onCreate binds only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationListingActivity_ViewBinding(NotificationListingActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here with the field named in the message, so the
    // layout must declare all six views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call fails the check above and throws.
    this.target = null;

    target.toolbar = null;
    target.tvErrorMessage = null;
    target.progressbarview = null;
    target.toolbarTitle = null;
    target.recyclerView = null;
    target.mainLayout = null;
  }
}
