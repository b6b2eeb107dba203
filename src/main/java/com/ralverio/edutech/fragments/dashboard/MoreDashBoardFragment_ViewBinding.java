/*
 * Attaches and detaches MoreDashBoardFragment's four views. The constructor looks up each id in
 * the source view with an optional lookup, which leaves a field null when that view is absent.
 * unbind later clears the fields again, so the fragment drops its view references.
 */
package com.ralverio.edutech.fragments.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.ralverio.edutech.R;

public class MoreDashBoardFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null once unbind runs; that null is how a second unbind is detected.
     */
    private MoreDashBoardFragment target;

    @UiThread
    public MoreDashBoardFragment_ViewBinding(MoreDashBoardFragment target, View source) {
        this.target = target;

        target.imgProfilePic = Utils.findOptionalViewAsType(source, R.id.imgProfilePic, "field 'imgProfilePic'", ImageView.class);
        target.imgProfileTextView = Utils.findOptionalViewAsType(source, R.id.imgProfileTextView, "field 'imgProfileTextView'", TextView.class);
        target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.nav_view_more = Utils.findOptionalViewAsType(source, R.id.nav_view_more, "field 'nav_view_more'", NavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreDashBoardFragment target = this.target;
        // A second call to unbind throws rather than quietly clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgProfilePic = null;
        target.imgProfileTextView = null;
        target.tvUserName = null;
        target.nav_view_more = null;
    }
}
