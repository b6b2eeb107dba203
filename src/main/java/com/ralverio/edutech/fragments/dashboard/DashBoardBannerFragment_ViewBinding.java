/*
 * Connects DashBoardBannerFragment's annotated fields to views in its inflated layout and sends
 * the action button's clicks to btnActionClick. The constructor fills every field from the given
 * root view. unbind clears those fields and removes the click listener, and it may be called only
 * once per binding.
 */
package com.ralverio.edutech.fragments.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class DashBoardBannerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private DashBoardBannerFragment target;

  private View btnActionView;

  @UiThread
  public DashBoardBannerFragment_ViewBinding(final DashBoardBannerFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and the
    // message names the field involved.
    target.imgBanner = Utils.findRequiredViewAsType(source, R.id.imgBanner, "field 'imgBanner'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btnAction, "field 'btnAction' and method 'btnActionClick'");
    target.btnAction = Utils.castView(view, R.id.btnAction, "field 'btnAction'", Button.class);
    // Kept so unbind can detach the listener from this exact view.
    btnActionView = view;
    // The debouncing listener filters out rapid repeat taps before calling btnActionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnActionClick();
      }
    });
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardBannerFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBanner = null;
    target.imageView2 = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.btnAction = null;
    target.progressbarview = null;

    // Removing the listener drops the view's reference back to the fragment through the listener.
    btnActionView.setOnClickListener(null);
    btnActionView = null;
  }
}
