/*
 * Looks up recyclerView, tvTitle and tvMessage in the source view and assigns them to
 * RegisterSubStep1Fragment's fields. unbind sets all three back to null and throws if it is called
 * again.
 */
package com.ralverio.edutech.fragments.fragemntStep2Register;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

/**
 * Binds RegisterSubStep1Fragment's grid, title and message from fragment_register_step2_sub_1.
 * All three are required.
 */
public class RegisterSubStep1Fragment_ViewBinding implements Unbinder {
  private RegisterSubStep1Fragment target;

  /**
   * The lookups run in field order. The first missing or mistyped id throws and leaves the
   * remaining fields unassigned.
   */
  @UiThread
  public RegisterSubStep1Fragment_ViewBinding(RegisterSubStep1Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSubStep1Fragment target = this.target;
    // target doubles as the bound flag, so a null target here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the fragment keeps no views from a torn-down layout.
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvMessage = null;
  }
}
