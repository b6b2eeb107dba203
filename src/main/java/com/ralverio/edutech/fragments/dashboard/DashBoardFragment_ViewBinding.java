/*
 * Connects DashBoardFragment's eight view fields and its add-subject click to the inflated layout,
 * and undoes both. The constructor finds each view by id in source and casts it to the field's
 * type. It then attaches a debouncing click listener to tvSubjectAdd that calls clicktvSubjectAdd.
 * unbind clears the fields, removes that listener and drops both held references, throwing if it
 * is called a second time.
 */
package com.ralverio.edutech.fragments.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.indicator.PageIndicatorView;

public class DashBoardFragment_ViewBinding implements Unbinder {
  private DashBoardFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view7f090297;

  @UiThread
  public DashBoardFragment_ViewBinding(final DashBoardFragment target, View source) {
    this.target = target;

    View view;
    target.pagerBanner = Utils.findRequiredViewAsType(source, R.id.pagerBanner, "field 'pagerBanner'", ViewPager.class);
    target.tvNoViewFavourite = Utils.findRequiredViewAsType(source, R.id.tvNoViewFavourite, "field 'tvNoViewFavourite'", TextView.class);
    target.tvNoContinueWatch = Utils.findRequiredViewAsType(source, R.id.tvNoContinueWatch, "field 'tvNoContinueWatch'", TextView.class);
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ConstraintLayout.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageIndicatorView, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.recyclerSubject = Utils.findRequiredViewAsType(source, R.id.recyclerSubject, "field 'recyclerSubject'", RecyclerView.class);
    target.recyclerViewContinuewatch = Utils.findRequiredViewAsType(source, R.id.recyclerViewContinuewatch, "field 'recyclerViewContinuewatch'", RecyclerView.class);
    target.recyclerViewFavourite = Utils.findRequiredViewAsType(source, R.id.recyclerViewFavourite, "field 'recyclerViewFavourite'", RecyclerView.class);
    // Looked up without a cast because only setOnClickListener is needed on it.
    view = Utils.findRequiredView(source, R.id.tvSubjectAdd, "method 'clicktvSubjectAdd'");
    view7f090297 = view;
    // The debouncing listener routes the tap through doClick, which forwards to the fragment's
    // click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktvSubjectAdd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerBanner = null;
    target.tvNoViewFavourite = null;
    target.tvNoContinueWatch = null;
    target.progressbarview = null;
    target.pageIndicatorView = null;
    target.recyclerSubject = null;
    target.recyclerViewContinuewatch = null;
    target.recyclerViewFavourite = null;

    // Removing the listener stops later taps from reaching a fragment whose bindings are already
    // cleared.
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
  }
}
