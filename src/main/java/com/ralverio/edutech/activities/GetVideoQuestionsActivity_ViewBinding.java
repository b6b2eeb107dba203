/*
 * Connects GetVideoQuestionsActivity to its layout for Butter Knife. The constructor looks up each
 * view by id, stores it in the activity's fields and routes two taps to the activity's methods;
 * unbind reverses all of that. The binding keeps the activity and the two clickable views so that
 * unbind can clear both the fields and the listeners. A second unbind throws.
 */
package com.ralverio.edutech.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.ProgressBarView;

/**
 * Binds the views of GetVideoQuestionsActivity and routes the ask button and the search card to
 * their handlers.
 */
public class GetVideoQuestionsActivity_ViewBinding implements Unbinder {
    private GetVideoQuestionsActivity target;

    private View btnAskQuestionView;

    private View crdViewSearchQuestionView;

    @UiThread
    public GetVideoQuestionsActivity_ViewBinding(GetVideoQuestionsActivity target) {
        // Given only the activity, lookups start from its window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetVideoQuestionsActivity_ViewBinding(final GetVideoQuestionsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an IllegalStateException naming the field when the id is
        // missing or the view has the wrong type. A layout change therefore fails at bind time
        // instead of surfacing later as a null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
        // The ask button is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.btnAskQuestion, "field 'btnAskQuestion' and method 'btnAskQuestion'");
        target.btnAskQuestion = Utils.castView(view, R.id.btnAskQuestion, "field 'btnAskQuestion'", TextView.class);
        btnAskQuestionView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnAskQuestion();
            }
        });
        // The search card is bound for its click only; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.crdViewSearchQuestion, "method 'crdViewSearchQuestion'");
        crdViewSearchQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.crdViewSearchQuestion();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GetVideoQuestionsActivity target = this.target;
        // Clearing target first makes a second call fail here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressbarview = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.swipeRefreshLayout = null;
        target.tvErrorMessage = null;
        target.btnAskQuestion = null;

        // Removing the listeners stops these views from holding the activity after unbinding.
        btnAskQuestionView.setOnClickListener(null);
        btnAskQuestionView = null;
        crdViewSearchQuestionView.setOnClickListener(null);
        crdViewSearchQuestionView = null;
    }
}
