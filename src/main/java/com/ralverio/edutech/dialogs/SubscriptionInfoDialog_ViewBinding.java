/*
 * Connects a SubscriptionInfoDialog to its views and later disconnects it. The constructor looks
 * up tvMessage, btnSubscribe and closeIcon under the source view and stores the text view in the
 * dialog's field. It gives each button a debouncing listener that calls btnSubscribe() or
 * closeIconClick() on the dialog. The two button views are kept so that unbind can remove their
 * listeners. unbind can run only once.
 */
package com.ralverio.edutech.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class SubscriptionInfoDialog_ViewBinding implements Unbinder {
  private SubscriptionInfoDialog target;

  /**
   * This view is held only so unbind can detach its listener. closeIconView below is held for the
   * same reason.
   */
  private View btnSubscribeView;

  private View closeIconView;

  @UiThread
  public SubscriptionInfoDialog_ViewBinding(SubscriptionInfoDialog target) {
    // The search root is the window's decor view, so the dialog's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscriptionInfoDialog_ViewBinding(final SubscriptionInfoDialog target, View source) {
    this.target = target;

    View view;
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubscribe, "method 'btnSubscribe'");
    btnSubscribeView = view;
    // A debouncing listener ignores a second click until the main thread has moved on, so a fast
    // double tap calls btnSubscribe once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubscribe();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIcon, "method 'closeIconClick'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeIconClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionInfoDialog target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails here instead
    // of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    // Removing the listeners means the button views no longer hold references to the dialog.
    btnSubscribeView.setOnClickListener(null);
    btnSubscribeView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
  }
}
