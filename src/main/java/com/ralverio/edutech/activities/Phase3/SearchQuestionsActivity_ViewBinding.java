/*
 * Connects SearchQuestionsActivity to its layout for ButterKnife. The constructor looks up each
 * required view by id under the given root, stores it in the matching activity field, and routes
 * the search icon's click to imgSearch. unbind reverses this by clearing the fields and the
 * listener, and it may run only once per binding.
 */
package com.ralverio.edutech.activities.Phase3;

import android.view.View;
import android.widget.EditText;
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

public class SearchQuestionsActivity_ViewBinding implements Unbinder {
    private SearchQuestionsActivity target;

    private View imgSearchView;

    @UiThread
    public SearchQuestionsActivity_ViewBinding(SearchQuestionsActivity target) {
        // When no root is given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchQuestionsActivity_ViewBinding(final SearchQuestionsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.edtSearchQuestion = Utils.findRequiredViewAsType(source, R.id.edtSearchQuestion, "field 'edtSearchQuestion'", EditText.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imgSearch, "method 'imgSearch'");
        imgSearchView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a quick double tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchQuestionsActivity target = this.target;
        // The target is cleared first, so a second unbind fails here instead of writing to an
        // already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.progressbarview = null;
        target.toolbarTitle = null;
        target.edtSearchQuestion = null;
        target.swipeRefreshLayout = null;
        target.tvErrorMessage = null;

        // Detaching the listener stops a later tap from calling imgSearch on the released
        // activity.
        imgSearchView.setOnClickListener(null);
        imgSearchView = null;
    }
}
