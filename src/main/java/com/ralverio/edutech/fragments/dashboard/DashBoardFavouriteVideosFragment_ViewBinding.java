/*
 * Wires the five favourite-videos dashboard views into the fragment's fields and clears them
 * again. The constructor finds each view by id inside the given source view and casts it to the
 * field's type. unbind sets the same fields and the held target to null, so each binding can be
 * undone exactly once.
 */
package com.ralverio.edutech.fragments.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralverio.edutech.R;

public class DashBoardFavouriteVideosFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs and null afterwards, which is how a second unbind is detected.
   */
  private DashBoardFavouriteVideosFragment target;

  @UiThread
  public DashBoardFavouriteVideosFragment_ViewBinding(DashBoardFavouriteVideosFragment target,
      View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvNoViewFavourite = Utils.findRequiredViewAsType(source, R.id.tvNoViewFavourite, "field 'tvNoViewFavourite'", TextView.class);
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ConstraintLayout.class);
    target.tabLayoutSemister = Utils.findRequiredViewAsType(source, R.id.tabLayoutSemister, "field 'tabLayoutSemister'", TabLayout.class);
    target.tabLayoutSubjects = Utils.findRequiredViewAsType(source, R.id.tabLayoutSubjects, "field 'tabLayoutSubjects'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashBoardFavouriteVideosFragment target = this.target;
    // A second unbind finds target already null and throws at once instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tvNoViewFavourite = null;
    target.progressbarview = null;
    target.tabLayoutSemister = null;
    target.tabLayoutSubjects = null;
  }
}
