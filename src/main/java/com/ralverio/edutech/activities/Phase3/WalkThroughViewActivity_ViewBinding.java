/*
 * Stores tvCount, ivBackKey and tvTitle into WalkThroughViewActivity's fields and routes ivBackKey
 * clicks to the activity's ivBackKey method. unbind reverses both.
 */
package com.ralverio.edutech.activities.Phase3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class WalkThroughViewActivity_ViewBinding implements Unbinder {
  private WalkThroughViewActivity target;

  /**
   * Holds the clickable view so unbind can remove its listener.
   */
  private View view7f080083;

  @UiThread
  public WalkThroughViewActivity_ViewBinding(WalkThroughViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalkThroughViewActivity_ViewBinding(final WalkThroughViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    // A single lookup feeds both the field and the click binding.
    view = Utils.findRequiredView(source, R.id.ivBackKey, "field 'ivBackKey' and method 'ivBackKey'");
    target.ivBackKey = Utils.castView(view, R.id.ivBackKey, "field 'ivBackKey'", TextView.class);
    view7f080083 = view;
    // Debouncing drops rapid repeat taps, so the exit logic is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackKey();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkThroughViewActivity target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.ivBackKey = null;
    target.tvTitle = null;

    // Clearing the listener releases the anonymous class, which captures the activity.
    view7f080083.setOnClickListener(null);
    view7f080083 = null;
  }
}
