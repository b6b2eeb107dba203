/*
 * Assigns RegisterSubStep2Fragment's list, title and message from the source view by the ids
 * recyclerView, tvTitle and tvMessage. unbind nulls all three and can run only once.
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
 * Binds RegisterSubStep2Fragment's grid, title and message from fragment_register_step2_sub_1.
 * All three are required.
 */
public class RegisterSubStep2Fragment_ViewBinding implements Unbinder {
  private RegisterSubStep2Fragment target;

  /**
   * Each lookup throws on a missing or wrongly typed view, and the ones after a failure are never
   * reached.
   */
  @UiThread
  public RegisterSubStep2Fragment_ViewBinding(RegisterSubStep2Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSubStep2Fragment target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields are cleared so the fragment holds no view references once unbound.
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvMessage = null;
  }
}
