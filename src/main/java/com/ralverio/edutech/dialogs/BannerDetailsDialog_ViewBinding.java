/*
 * Binds BannerDetailsDialog to its layout. It finds the webView field and wires the close icon to
 * closeIconClick through a debouncing listener. It keeps the close view so unbind can detach it.
 * unbind throws if the bindings were already cleared.
 */
package com.ralverio.edutech.dialogs;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class BannerDetailsDialog_ViewBinding implements Unbinder {
  private BannerDetailsDialog target;

  private View view2131296385;

  @UiThread
  public BannerDetailsDialog_ViewBinding(BannerDetailsDialog target) {
    // Uses the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerDetailsDialog_ViewBinding(final BannerDetailsDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.closeIcon, "method 'closeIconClick'");
    view2131296385 = view;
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
    BannerDetailsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    // Removing the listener drops its reference to the dialog.
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
