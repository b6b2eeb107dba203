/*
 * Wires a RegisterStep2Fragment's view fields to views found by id in the inflated layout, and
 * sends taps on the login button to the fragment's btnLogin method. The constructor does every
 * lookup at once. unbind reverses the work by nulling each field and detaching the click listener,
 * and it may run only once per binding.
 */
package com.ralverio.edutech.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralverio.edutech.R;
import com.ralverio.edutech.VerticalViewPager;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.customClasses.indicator.PageIndicatorView;

public class RegisterStep2Fragment_ViewBinding implements Unbinder {
  private RegisterStep2Fragment target;

  /**
   * Holds the button view separately so that unbind can still remove its listener after the
   * fragment's own field has been cleared.
   */
  private View btnLoginView;

  @UiThread
  public RegisterStep2Fragment_ViewBinding(final RegisterStep2Fragment target, View source) {
    this.target = target;

    target.stepper_form = Utils.findRequiredViewAsType(source, R.id.stepper_form, "field 'stepper_form'", VerticalViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
    // The required lookup throws if the layout has no view with this id, so a missing button fails
    // at bind time and not on the first tap.
    View view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'btnLogin'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", FloatingActionButton.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep2Fragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stepper_form = null;
    target.pageIndicatorView = null;
    target.progressbarview = null;
    target.btnLogin = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
