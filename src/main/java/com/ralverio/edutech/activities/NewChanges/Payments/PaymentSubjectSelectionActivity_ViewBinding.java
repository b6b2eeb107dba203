/*
 * Connects the activity's view fields to the views in its layout and routes taps on the floating
 * button to btnCLick; unbind undoes both. A constructor must run before the activity reads those
 * fields, and unbind may run only once.
 */
package com.ralverio.edutech.activities.NewChanges.Payments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.ProgressBarView;

public class PaymentSubjectSelectionActivity_ViewBinding implements Unbinder {
  private PaymentSubjectSelectionActivity target;

  private View btnCLickView;

  @UiThread
  public PaymentSubjectSelectionActivity_ViewBinding(PaymentSubjectSelectionActivity target) {
    // With no explicit root view, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSubjectSelectionActivity_ViewBinding(PaymentSubjectSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCLick, "field 'btnCLick' and method 'btnCLick'");
    target.btnCLick = Utils.castView(view, R.id.btnCLick, "field 'btnCLick'", FloatingActionButton.class);
    btnCLickView = view;
    // DebouncingOnClickListener ignores a tap that follows too quickly, so a double tap starts the
    // confirmation screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCLick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSubjectSelectionActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvErrorMessage = null;
    target.tabLayout = null;
    target.progressbarview = null;
    target.mainLayout = null;
    target.btnCLick = null;
    target.viewPager = null;

    // Removing the listener stops the button from holding on to this binding and its activity.
    btnCLickView.setOnClickListener(null);
    btnCLickView = null;
  }
}
