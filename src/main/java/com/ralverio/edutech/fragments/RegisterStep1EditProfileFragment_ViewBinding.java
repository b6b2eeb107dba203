/*
 * ButterKnife binder for RegisterStep1EditProfileFragment. Its constructor looks up each view by
 * id in the fragment's layout, assigns it to the matching field, then attaches click listeners
 * that call btnLogin, getLocation and imgProfilePicChange. unbind reverses this by nulling the
 * fields and detaching the listeners. It may run only once.
 */
package com.ralverio.edutech.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.EverySelectesSpinner;

public class RegisterStep1EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private RegisterStep1EditProfileFragment target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View view7f090054;

  private View view7f090160;

  private View view7f090111;

  @UiThread
  public RegisterStep1EditProfileFragment_ViewBinding(final RegisterStep1EditProfileFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view is of another type.
    target.input_username = Utils.findRequiredViewAsType(source, R.id.input_fullname, "field 'input_username'", EditText.class);
    target.input_mobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'input_mobile'", EditText.class);
    target.input_email = Utils.findRequiredViewAsType(source, R.id.input_emailId, "field 'input_email'", EditText.class);
    target.input_location = Utils.findRequiredViewAsType(source, R.id.input_location, "field 'input_location'", EditText.class);
    // Optional lookups leave the field null instead of throwing.
    target.imgProfilePic = Utils.findOptionalViewAsType(source, R.id.imgProfilePic, "field 'imgProfilePic'", ImageView.class);
    target.imgProfileTextView = Utils.findOptionalViewAsType(source, R.id.imgProfileTextView, "field 'imgProfileTextView'", TextView.class);
    target.imvFile_spinner = Utils.findRequiredViewAsType(source, R.id.imvFile_spinner, "field 'imvFile_spinner'", EverySelectesSpinner.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnLogin'");
    view7f090054 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not start two saves or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.locationView, "method 'getLocation'");
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgProfilePicChange, "method 'imgProfilePicChange'");
    view7f090111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgProfilePicChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep1EditProfileFragment target = this.target;
    // A second call throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_username = null;
    target.input_mobile = null;
    target.input_email = null;
    target.input_location = null;
    target.imgProfilePic = null;
    target.imgProfileTextView = null;
    target.imvFile_spinner = null;

    // Removing the listeners stops clicks from reaching a fragment whose fields are now null.
    view7f090054.setOnClickListener(null);
    view7f090054 = null;
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090111.setOnClickListener(null);
    view7f090111 = null;
  }
}
