/*
 * Assigns ProfileActivity's annotated view fields from the layout and attaches four click handlers
 * that call target methods. Each view that has both a field and a handler is also kept in a
 * private field, so unbind can null the activity's fields and then remove those listeners. The
 * one-argument constructor uses the window's decor view, so the layout must already be set.
 */
package com.ralverio.edutech.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.EverySelectesSpinner;
import com.ralverio.edutech.customClasses.ProgressBarView;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Kept only so unbind can detach the click listener; the same holds for the three fields below.
   */
  private View imgProfilePicChangeView;

  private View btnSaveView;

  private View rlEducationlevelView;

  private View rlBranchView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a click handler.
    View view;
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
    target.nestedScrollview = Utils.findRequiredViewAsType(source, R.id.nestedScrollview, "field 'nestedScrollview'", ScrollView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.imgProfilePic = Utils.findRequiredViewAsType(source, R.id.imgProfilePic, "field 'imgProfilePic'", ImageView.class);
    // Looked up untyped first, so the same view can be cast into the field and also given the
    // listener; the error text names both the field and the method.
    view = Utils.findRequiredView(source, R.id.imgProfilePicChange, "field 'imgProfilePicChange' and method 'imgProfilePicChange'");
    target.imgProfilePicChange = Utils.castView(view, R.id.imgProfilePicChange, "field 'imgProfilePicChange'", ImageView.class);
    imgProfilePicChangeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runnable on the
    // main thread has run, so a double tap calls imgProfilePicChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgProfilePicChange();
      }
    });
    target.input_username = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'input_username'", EditText.class);
    target.input_schoolname = Utils.findRequiredViewAsType(source, R.id.input_schoolname, "field 'input_schoolname'", EditText.class);
    target.input_schooladdress = Utils.findRequiredViewAsType(source, R.id.input_schooladdress, "field 'input_schooladdress'", EditText.class);
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", EditText.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'input_email'", EditText.class);
    target.input_address = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'input_address'", EditText.class);
    target.input_city = Utils.findRequiredViewAsType(source, R.id.input_city, "field 'input_city'", EditText.class);
    target.input_state = Utils.findRequiredViewAsType(source, R.id.input_state, "field 'input_state'", EditText.class);
    target.input_pincode = Utils.findRequiredViewAsType(source, R.id.input_pincode, "field 'input_pincode'", EditText.class);
    // Save clicks go through the same debouncing, so a quick double tap calls btnSave once.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'btnSave'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSave();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imvFile_spinner = Utils.findRequiredViewAsType(source, R.id.imvFile_spinner, "field 'imvFile_spinner'", EverySelectesSpinner.class);
    // The click is taken on the enclosing RelativeLayout, not on spnrEducationLevel, so tapping
    // anywhere in the row calls clickspnrEducationLevel.
    view = Utils.findRequiredView(source, R.id.rlEducationlevel, "field 'rlEducationlevel' and method 'clickspnrEducationLevel'");
    target.rlEducationlevel = Utils.castView(view, R.id.rlEducationlevel, "field 'rlEducationlevel'", RelativeLayout.class);
    rlEducationlevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickspnrEducationLevel();
      }
    });
    target.input_educationlevel = Utils.findRequiredViewAsType(source, R.id.input_educationlevel, "field 'input_educationlevel'", EditText.class);
    target.spnrEducationLevel = Utils.findRequiredViewAsType(source, R.id.spnrEducationLevel, "field 'spnrEducationLevel'", EverySelectesSpinner.class);
    // As with the education level row, the RelativeLayout receives the click and forwards it to
    // clickspnrBranch.
    view = Utils.findRequiredView(source, R.id.rl_Branch, "field 'rl_Branch' and method 'clickspnrBranch'");
    target.rl_Branch = Utils.castView(view, R.id.rl_Branch, "field 'rl_Branch'", RelativeLayout.class);
    rlBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickspnrBranch();
      }
    });
    target.input_branch = Utils.findRequiredViewAsType(source, R.id.input_branch, "field 'input_branch'", EditText.class);
    target.spnrBranch = Utils.findRequiredViewAsType(source, R.id.spnrBranch, "field 'spnrBranch'", EverySelectesSpinner.class);
    target.spnrQualityType = Utils.findRequiredViewAsType(source, R.id.spnrQualityType, "field 'spnrQualityType'", EverySelectesSpinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws at the check above.
    this.target = null;

    target.progressbarview = null;
    target.nestedScrollview = null;
    target.toolbarTitle = null;
    target.imgProfilePic = null;
    target.imgProfilePicChange = null;
    target.input_username = null;
    target.input_schoolname = null;
    target.input_schooladdress = null;
    target.input_mobile = null;
    target.input_email = null;
    target.input_address = null;
    target.input_city = null;
    target.input_state = null;
    target.input_pincode = null;
    target.btnSave = null;
    target.toolbar = null;
    target.imvFile_spinner = null;
    target.rlEducationlevel = null;
    target.input_educationlevel = null;
    target.spnrEducationLevel = null;
    target.rl_Branch = null;
    target.input_branch = null;
    target.spnrBranch = null;
    target.spnrQualityType = null;

    // The listeners hold the final target captured in the constructor, so removing them lets the
    // views stop referencing the activity.
    imgProfilePicChangeView.setOnClickListener(null);
    imgProfilePicChangeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    rlEducationlevelView.setOnClickListener(null);
    rlEducationlevelView = null;
    rlBranchView.setOnClickListener(null);
    rlBranchView = null;
  }
}
