/*
 * Copies seven views of a SubjectSelectionActivity's layout into its fields and clears them again.
 * Each view is found by id under the given root, cast to the field's type and written straight
 * into the activity's fields. unbind drops the held activity first and then nulls every field, so
 * a second call throws.
 */
package com.ralverio.edutech.activities.NewChanges;

import android.view.View;
import android.widget.RelativeLayout;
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

public class SubjectSelectionActivity_ViewBinding implements Unbinder {
  private SubjectSelectionActivity target;

  @UiThread
  public SubjectSelectionActivity_ViewBinding(SubjectSelectionActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubjectSelectionActivity_ViewBinding(SubjectSelectionActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an exception naming the field instead of
    // leaving the field null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    // The layout id tabs fills tabLayout, and viewpager fills viewPager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectSelectionActivity target = this.target;
    // A null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvErrorMessage = null;
    target.tabLayout = null;
    target.progressbarview = null;
    target.mainLayout = null;
    target.viewPager = null;
  }
}
