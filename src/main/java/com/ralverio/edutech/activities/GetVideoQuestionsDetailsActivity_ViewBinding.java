/*
 * Connects GetVideoQuestionsDetailsActivity to its layout. The constructor fills sixteen view
 * fields of the activity from the given root and routes taps on the add-reply button to
 * btnaddComment; unbind nulls those fields and detaches the listener. Required lookups fail at
 * once, while optional ones may leave a field null, so activity code that reads the header fields
 * has to allow for null. The binding holds the activity until unbind, which may run only once.
 */
package com.ralverio.edutech.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.ProgressBarView;

/**
 * Binds the views of GetVideoQuestionsDetailsActivity. The header fields marked @Nullable are
 * looked up optionally; the add-reply button is required because its click is bound.
 */
public class GetVideoQuestionsDetailsActivity_ViewBinding implements Unbinder {
    private GetVideoQuestionsDetailsActivity target;

    private View btnaddCommentView;

    @UiThread
    public GetVideoQuestionsDetailsActivity_ViewBinding(GetVideoQuestionsDetailsActivity target) {
        // Given only the activity, the search starts at its window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetVideoQuestionsDetailsActivity_ViewBinding(final GetVideoQuestionsDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The field name differs from the id: mNestedScrollView comes from R.id.scroll, so
        // renaming that id in the layout means changing it here too.
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mNestedScrollView'", NestedScrollView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.recyclerViewImages = Utils.findRequiredViewAsType(source, R.id.recyclerViewImages, "field 'recyclerViewImages'", RecyclerView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
        target.questionprogressbarview = Utils.findRequiredViewAsType(source, R.id.questionprogressbarview, "field 'questionprogressbarview'", ProgressBarView.class);
        // An optional lookup returns null when the id is not in the layout instead of throwing,
        // but a view with that id and the wrong type still fails the cast.
        target.imgProfileTextView = Utils.findOptionalViewAsType(source, R.id.imgProfileTextView, "field 'imgProfileTextView'", TextView.class);
        target.imgProfilePic = Utils.findOptionalViewAsType(source, R.id.imgProfilePic, "field 'imgProfilePic'", ImageView.class);
        target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        // The button is found once and then cast, since the same view backs both the field and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.btnaddComment, "field 'btnaddComment' and method 'btnaddComment'");
        target.btnaddComment = Utils.castView(view, R.id.btnaddComment, "field 'btnaddComment'", Button.class);
        btnaddCommentView = view;
        // Repeat taps that arrive before the previous one has been handled are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnaddComment();
            }
        });
        // tvCommentCount is required, so a layout without it fails binding even though the
        // button's listener is already set by this point.
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GetVideoQuestionsDetailsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.swipeRefreshLayout = null;
        target.progressbarview = null;
        target.recyclerView = null;
        target.mNestedScrollView = null;
        target.toolbarTitle = null;
        target.recyclerViewImages = null;
        target.mainLayout = null;
        target.questionprogressbarview = null;
        // Optional fields are nulled as well, whether or not they were found.
        target.imgProfileTextView = null;
        target.imgProfilePic = null;
        target.tvUserName = null;
        target.tvTitle = null;
        target.tvDate = null;
        target.btnaddComment = null;
        target.tvCommentCount = null;

        // Only the button had a listener to detach; the other views are simply released.
        btnaddCommentView.setOnClickListener(null);
        btnaddCommentView = null;
    }
}
