/*
 * Connects GetSuggestionQuestionsActivity's view fields and its two button handlers to the views
 * in its layout, and disconnects them again in unbind. The two-argument constructor looks up each
 * view under source, assigns the six fields, and attaches click listeners that call btnCancel and
 * creatEvent; the one-argument form uses the activity window's decor view as that root. The two
 * button views are kept in fields so unbind can remove their listeners.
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

public class GetSuggestionQuestionsActivity_ViewBinding implements Unbinder {
    private GetSuggestionQuestionsActivity target;

    private View view7f09004d;
    private View view7f090064;

    @UiThread
    public GetSuggestionQuestionsActivity_ViewBinding(GetSuggestionQuestionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetSuggestionQuestionsActivity_ViewBinding(final GetSuggestionQuestionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the field name in the message if the id is absent or
        // the view is of another type, so the layout must contain all six views.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'btnCancel'");
        view7f09004d = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'creatEvent'");
        view7f090064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.creatEvent();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GetSuggestionQuestionsActivity target = this.target;
        // target is set to null by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields and removing the listeners drops every reference to the views once
        // the screen is gone.
        target.toolbar = null;
        target.recyclerView = null;
        target.progressbarview = null;
        target.toolbarTitle = null;
        target.swipeRefreshLayout = null;
        target.tvErrorMessage = null;

        view7f09004d.setOnClickListener(null);
        view7f09004d = null;
        view7f090064.setOnClickListener(null);
        view7f090064 = null;
    }
}
