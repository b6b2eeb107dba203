/*
 * Connects FeedbackActivity to its layout by assigning the toolbar, title, feedback field and
 * spinner by id and routing Submit clicks to getViewClick. unbind undoes all of this and can run
 * only once per binding.
 */
package com.ralverio.edutech.activities.Phase3;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.EverySelectesSpinner;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View view7f090064;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root under which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an id is missing from the layout or its view has a different
    // class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'headerTitle'", TextView.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edtFeedback, "field 'edtFeedback'", EditText.class);
    target.spnrProblemType = Utils.findRequiredViewAsType(source, R.id.spnrProblemType, "field 'spnrProblemType'", EverySelectesSpinner.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'getViewClick'");
    view7f090064 = view;
    // The debouncing listener drops clicks that arrive in quick succession, which limits repeated
    // calls to getViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.headerTitle = null;
    target.edtFeedback = null;
    target.spnrProblemType = null;

    // Detaches the Submit listener so the button no longer holds a path back to the activity.
    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
