/*
 * Connects SelectLocartionActivity to its layout for ButterKnife. The constructor finds each
 * required view by id under the given root and assigns it to the activity's field. It also
 * registers a TextWatcher on the search box that forwards each text change to the activity's
 * edtSearch. unbind clears those fields and removes the watcher, and it may run only once per
 * binding.
 */
package com.ralverio.edutech.activities.Phase3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.ProgressBarView;

public class SelectLocartionActivity_ViewBinding implements Unbinder {
    private SelectLocartionActivity target;

    /**
     * Kept together with the watcher below, so that unbind can remove exactly this watcher from
     * exactly this view.
     */
    private View edtSearchView;
    private TextWatcher edtSearchTextWatcher;

    @UiThread
    public SelectLocartionActivity_ViewBinding(SelectLocartionActivity target) {
        // When no root is given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectLocartionActivity_ViewBinding(final SelectLocartionActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        View view;
        // The search box is looked up once. It serves both as the edtSearch field and as the view
        // the watcher is attached to.
        view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'edtSearch'");
        target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        edtSearchView = view;
        edtSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // Only onTextChanged forwards anything. castParam checks that the changed text is
                // an Editable, the parameter type of edtSearch, before handing it on.
                target.edtSearch(Utils.castParam(p0, "onTextChanged", 0, "edtSearch", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(edtSearchTextWatcher);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectLocartionActivity target = this.target;
        // The target is cleared first, so calling unbind twice fails here instead of touching a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.edtSearch = null;
        target.recyclerView = null;
        target.progressbarview = null;
        target.mainLayout = null;
        target.tvErrorMessage = null;

        ((TextView) edtSearchView).removeTextChangedListener(edtSearchTextWatcher);
        // With the watcher removed, typing after unbind no longer reaches the released activity.
        edtSearchTextWatcher = null;
        edtSearchView = null;
    }
}
