/*
 * Wires DownloadDshboardFragment's five bound view fields to the inflated layout and clears them
 * again. The constructor looks up each view by id in source and casts it where a specific type is
 * needed. If a view is missing, the lookup throws an error that names the field. unbind nulls the
 * same five fields and may run only once per binding.
 */
package com.ralverio.edutech.fragments.downloadDshboard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralverio.edutech.R;

public class DownloadDshboardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private DownloadDshboardFragment target;

  @UiThread
  public DownloadDshboardFragment_ViewBinding(DownloadDshboardFragment target, View source) {
    this.target = target;

    // progressbarview needs no cast because the fragment's field is a plain View.
    target.progressbarview = Utils.findRequiredView(source, R.id.progressbarview, "field 'progressbarview'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvNoViewFavourite = Utils.findRequiredViewAsType(source, R.id.tvNoViewFavourite, "field 'tvNoViewFavourite'", TextView.class);
    target.tabLayoutSemister = Utils.findRequiredViewAsType(source, R.id.tabLayoutSemister, "field 'tabLayoutSemister'", TabLayout.class);
    target.tabLayoutSubjects = Utils.findRequiredViewAsType(source, R.id.tabLayoutSubjects, "field 'tabLayoutSubjects'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadDshboardFragment target = this.target;
    // A second call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds on
    // to the fragment.
    this.target = null;

    target.progressbarview = null;
    target.viewpager = null;
    target.tvNoViewFavourite = null;
    target.tabLayoutSemister = null;
    target.tabLayoutSubjects = null;
  }
}
