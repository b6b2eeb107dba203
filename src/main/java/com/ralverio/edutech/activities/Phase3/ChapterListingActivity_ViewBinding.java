/*
 * Looks up the five views ChapterListingActivity marks with @BindView in its layout and assigns
 * them to its fields. unbind() nulls those fields and clears the target, and it throws if the
 * bindings were already cleared.
 */
package com.ralverio.edutech.activities.Phase3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralverio.edutech.R;

public class ChapterListingActivity_ViewBinding implements Unbinder {
  private ChapterListingActivity target;

  @UiThread
  public ChapterListingActivity_ViewBinding(ChapterListingActivity target) {
    // Uses the window's decor view, so the layout must be set first or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChapterListingActivity_ViewBinding(ChapterListingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.tabLayoutSemister = Utils.findRequiredViewAsType(source, R.id.tabLayoutSemister, "field 'tabLayoutSemister'", TabLayout.class);
    target.tabLayoutSubjects = Utils.findRequiredViewAsType(source, R.id.tabLayoutSubjects, "field 'tabLayoutSubjects'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterListingActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tabLayoutSemister = null;
    target.tabLayoutSubjects = null;
    target.viewPager = null;
  }
}
