/*
 * Binds FeebackSuggestionsActivity's views: it looks up the toolbar, title, option texts and icons
 * by id under a root view and assigns them to the activity's fields. It then sets debounced click
 * listeners that send btnLogin clicks to btnRegister and taps on either option layout to
 * selectOption with the tapped view. unbind reverses this.
 */
package com.ralverio.edutech.activities.Phase3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class FeebackSuggestionsActivity_ViewBinding implements Unbinder {
    private FeebackSuggestionsActivity target;

    /**
     * The three clickable views are kept only so unbind can remove their listeners; btnLogin is
     * bound for its click alone and has no field in the activity.
     */
    private View btnLoginView;
    private View lyAppriciationView;
    private View lySugestionView;

    @UiThread
    public FeebackSuggestionsActivity_ViewBinding(FeebackSuggestionsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeebackSuggestionsActivity_ViewBinding(final FeebackSuggestionsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.headerTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'headerTitle'", TextView.class);
        target.tvAppriciation = Utils.findRequiredViewAsType(source, R.id.tvAppriciation, "field 'tvAppriciation'", TextView.class);
        target.imgAppriciation = Utils.findRequiredViewAsType(source, R.id.imgAppriciation, "field 'imgAppriciation'", ImageView.class);
        target.tvSuggestion = Utils.findRequiredViewAsType(source, R.id.tvSuggestion, "field 'tvSuggestion'", TextView.class);
        target.imgSuggestion = Utils.findRequiredViewAsType(source, R.id.imgSuggestion, "field 'imgSuggestion'", ImageView.class);
        target.imgProgres = Utils.findRequiredViewAsType(source, R.id.imgProgres, "field 'imgProgres'", ImageView.class);
        // findRequiredView throws if the id is missing from the layout, naming the method in its
        // message.
        view = Utils.findRequiredView(source, R.id.btnLogin, "method 'btnRegister'");
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnRegister();
            }
        });
        // Both option layouts call the same selectOption and pass the clicked view, so it can tell
        // them apart by id.
        view = Utils.findRequiredView(source, R.id.lyAppriciation, "method 'selectOption'");
        lyAppriciationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOption(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lySugestion, "method 'selectOption'");
        lySugestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectOption(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeebackSuggestionsActivity target = this.target;
        // A second unbind throws; clearing the target first marks the binding as released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.headerTitle = null;
        target.tvAppriciation = null;
        target.imgAppriciation = null;
        target.tvSuggestion = null;
        target.imgSuggestion = null;
        target.imgProgres = null;

        // Detaching the listeners stops the views from calling into the activity after unbind.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        lyAppriciationView.setOnClickListener(null);
        lyAppriciationView = null;
        lySugestionView.setOnClickListener(null);
        lySugestionView = null;
    }
}
