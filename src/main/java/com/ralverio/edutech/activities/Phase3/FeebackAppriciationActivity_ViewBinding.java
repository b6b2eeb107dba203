/*
 * Binds FeebackAppriciationActivity's views: the constructor looks up each required view by id
 * under a root view and assigns it to the activity's fields. It forwards text changes in the
 * comment box to edtFeedback() and clicks on btnLogin to btnRegister(), and unbind undoes all of
 * that.
 */
package com.ralverio.edutech.activities.Phase3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.ratingbar.SmileRating;

public class FeebackAppriciationActivity_ViewBinding implements Unbinder {
    private FeebackAppriciationActivity target;

    /**
     * Views and watcher are kept only so unbind can detach the exact listeners attached here.
     */
    private View edtFeedbackView;
    private TextWatcher edtFeedbackTextWatcher;
    private View btnLoginView;

    @UiThread
    public FeebackAppriciationActivity_ViewBinding(FeebackAppriciationActivity target) {
        // Uses the window's decor view as the search root, so the activity must set its content
        // view before binding, as onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeebackAppriciationActivity_ViewBinding(final FeebackAppriciationActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.edtFeedback, "field 'edtFeedback' and method 'edtFeedback'");
        target.edtFeedback = Utils.castView(view, R.id.edtFeedback, "field 'edtFeedback'", EditText.class);
        edtFeedbackView = view;
        // Only onTextChanged forwards to the activity, so edtFeedback() runs on every edit; the
        // other two callbacks do nothing.
        edtFeedbackTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.edtFeedback();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(edtFeedbackTextWatcher);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'headerTitle'", TextView.class);
        target.lyQuestionLayout = Utils.findRequiredViewAsType(source, R.id.lyQuestionLayout, "field 'lyQuestionLayout'", LinearLayout.class);
        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
        target.appCompatRatingBar = Utils.findRequiredViewAsType(source, R.id.appCompatRatingBar, "field 'appCompatRatingBar'", SmileRating.class);
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'btnRegister'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", FloatingActionButton.class);
        btnLoginView = view;
        // Debounced: a second click that arrives before the listener re-enables itself on the main
        // thread is ignored, so a quick double tap does not run btnRegister twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnRegister();
            }
        });
        target.nonClickable = Utils.findRequiredView(source, R.id.nonClickable, "field 'nonClickable'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FeebackAppriciationActivity target = this.target;
        // A second unbind fails here; the target reference is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.edtFeedback = null;
        target.headerTitle = null;
        target.lyQuestionLayout = null;
        target.mViewFlipper = null;
        target.appCompatRatingBar = null;
        target.btnLogin = null;
        target.nonClickable = null;

        ((TextView) edtFeedbackView).removeTextChangedListener(edtFeedbackTextWatcher);
        edtFeedbackTextWatcher = null;
        edtFeedbackView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
    }
}
