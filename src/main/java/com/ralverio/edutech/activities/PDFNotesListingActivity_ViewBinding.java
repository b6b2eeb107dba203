/*
 * Assigns PDFNotesListingActivity's annotated view fields from the layout and clears them again in
 * unbind. Each lookup fails with the quoted field description if the id is missing or the view has
 * the wrong type.
 */
package com.ralverio.edutech.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralverio.edutech.R;

public class PDFNotesListingActivity_ViewBinding implements Unbinder {
  private PDFNotesListingActivity target;

  @UiThread
  public PDFNotesListingActivity_ViewBinding(PDFNotesListingActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PDFNotesListingActivity_ViewBinding(PDFNotesListingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvNoViewFavourite = Utils.findRequiredViewAsType(source, R.id.tvNoViewFavourite, "field 'tvNoViewFavourite'", TextView.class);
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ConstraintLayout.class);
    target.tabLayoutSemister = Utils.findRequiredViewAsType(source, R.id.tabLayoutSemister, "field 'tabLayoutSemister'", TabLayout.class);
    target.tabLayoutSubjects = Utils.findRequiredViewAsType(source, R.id.tabLayoutSubjects, "field 'tabLayoutSubjects'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PDFNotesListingActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.viewpager = null;
    target.tvNoViewFavourite = null;
    target.progressbarview = null;
    target.tabLayoutSemister = null;
    target.tabLayoutSubjects = null;
  }
}
