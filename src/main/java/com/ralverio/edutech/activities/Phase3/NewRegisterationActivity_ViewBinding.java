/*
 * Connects NewRegisterationActivity's pager and three step labels to views looked up in a layout,
 * and routes clicks on each label to setTabPage through a DebouncingOnClickListener, which ignores
 * rapid repeat clicks. The label views are also kept in private fields so that unbind can detach
 * their listeners and null the activity's view fields. unbind may run only once.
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
import com.ralverio.edutech.customClasses.ViewPagerNoSwipe;

public class NewRegisterationActivity_ViewBinding implements Unbinder {
  private NewRegisterationActivity target;

  private View view7f090294;

  private View view7f090295;

  private View view7f090296;

  @UiThread
  public NewRegisterationActivity_ViewBinding(NewRegisterationActivity target) {
    // With no source view given, lookups run from the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRegisterationActivity_ViewBinding(final NewRegisterationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has the wrong type.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPagerNoSwipe.class);
    view = Utils.findRequiredView(source, R.id.tvStep1, "field 'tvStep1' and method 'setTabPage'");
    target.tvStep1 = Utils.castView(view, R.id.tvStep1, "field 'tvStep1'", TextView.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTabPage(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStep2, "field 'tvStep2' and method 'setTabPage'");
    target.tvStep2 = Utils.castView(view, R.id.tvStep2, "field 'tvStep2'", TextView.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTabPage(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStep3, "field 'tvStep3' and method 'setTabPage'");
    target.tvStep3 = Utils.castView(view, R.id.tvStep3, "field 'tvStep3'", TextView.class);
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setTabPage(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRegisterationActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;

    // Detaching the listeners drops the clicks' path back to the activity through target.
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
  }
}
