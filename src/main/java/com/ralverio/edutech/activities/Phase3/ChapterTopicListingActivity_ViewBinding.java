/*
 * Assigns the activity's six annotated view fields. The one-argument constructor looks up the
 * views in the window's decor view, and the two-argument one looks up each id in the given source
 * view with a required-type check. unbind nulls the same fields and the target reference, so a
 * second call throws.
 */
package com.ralverio.edutech.activities.Phase3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.ProgressBarView;

public class ChapterTopicListingActivity_ViewBinding implements Unbinder {
  private ChapterTopicListingActivity target;

  @UiThread
  public ChapterTopicListingActivity_ViewBinding(ChapterTopicListingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterTopicListingActivity_ViewBinding(ChapterTopicListingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // field description is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayoutSemister = Utils.findRequiredViewAsType(source, R.id.tabLayoutSemister, "field 'tabLayoutSemister'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterTopicListingActivity target = this.target;
    // The target is cleared on the first unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mainLayout = null;
    target.progressbarview = null;
    target.toolbarTitle = null;
    target.viewpager = null;
    target.tabLayoutSemister = null;
  }
}
