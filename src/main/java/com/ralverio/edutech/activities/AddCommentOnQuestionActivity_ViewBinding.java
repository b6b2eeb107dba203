/*
 * Connects AddCommentOnQuestionActivity's annotated fields and handlers to its views. The
 * constructor looks up each required view by id, stores it in the activity, and attaches a text
 * watcher and click listeners that forward to buttonColor, btnSave and imgProfilePicChange. unbind
 * reverses this a single time: it clears the activity fields and detaches the listeners through
 * the views kept in this object's fields.
 */
package com.ralverio.edutech.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.EverySelectesSpinner;

public class AddCommentOnQuestionActivity_ViewBinding implements Unbinder {
    private AddCommentOnQuestionActivity target;

    /**
     * These views are kept only so that unbind can detach the listeners attached to them.
     */
    private View view7f090064;

    private View view7f0900b4;

    private TextWatcher view7f0900b4TextWatcher;

    private View view7f090071;

    @UiThread
    public AddCommentOnQuestionActivity_ViewBinding(AddCommentOnQuestionActivity target) {
        // Searches from the window's decor view, so the layout must already be set; onCreate calls
        // setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCommentOnQuestionActivity_ViewBinding(final AddCommentOnQuestionActivity target,
        View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
        target.txtMsgCount = Utils.findRequiredViewAsType(source, R.id.txtMsgCount, "field 'txtMsgCount'", TextView.class);
        // A required lookup fails with an error naming the field or method when the id is missing
        // from the layout.
        view = Utils.findRequiredView(source, R.id.edtQuestion, "field 'edtQuestion' and method 'buttonColor'");
        target.edtQuestion = Utils.castView(view, R.id.edtQuestion, "field 'edtQuestion'", EditText.class);
        view7f0900b4 = view;
        // Only onTextChanged forwards, so every edit recolors the submit button.
        view7f0900b4TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.buttonColor();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f0900b4TextWatcher);
        view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSave'");
        target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", FloatingActionButton.class);
        view7f090064 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, which limits double submits of
        // btnSave.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSave();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vpPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpPager'", ViewPager.class);
        target.imvFile_spinner = Utils.findRequiredViewAsType(source, R.id.imvFile_spinner, "field 'imvFile_spinner'", EverySelectesSpinner.class);
        view = Utils.findRequiredView(source, R.id.captureImages, "method 'imgProfilePicChange'");
        view7f090071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.imgProfilePicChange();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCommentOnQuestionActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.txtMsgCount = null;
        target.edtQuestion = null;
        target.btnSubmit = null;
        target.toolbar = null;
        target.vpPager = null;
        target.imvFile_spinner = null;

        ((TextView) view7f0900b4).removeTextChangedListener(view7f0900b4TextWatcher);
        view7f0900b4TextWatcher = null;
        view7f0900b4 = null;
        view7f090064.setOnClickListener(null);
        view7f090064 = null;
        view7f090071.setOnClickListener(null);
        view7f090071 = null;
    }
}
