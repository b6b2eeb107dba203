/*
 * Connects AskQuestionActivity's annotated fields and handlers to its layout: it looks up each
 * view by id, stores it on the activity and attaches listeners that forward to buttonColor,
 * btnSave and imgProfilePicChange. The views that carry listeners and the text watcher are kept in
 * fields so unbind can detach them and clear the activity's view references. Binding has to happen
 * before those fields are used, and unbind may run only once per binding.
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

public class AskQuestionActivity_ViewBinding implements Unbinder {
  private AskQuestionActivity target;

  private View edtQuestionView;
  private TextWatcher edtQuestionTextWatcher;
  private View btnSubmitView;
  private View captureImagesView;

  @UiThread
  public AskQuestionActivity_ViewBinding(AskQuestionActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AskQuestionActivity_ViewBinding(final AskQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // findRequiredView throws with this description when the id is absent from the layout, which
    // makes a missing view fail at bind time.
    view = Utils.findRequiredView(source, R.id.edtQuestion, "field 'edtQuestion' and method 'buttonColor'");
    target.edtQuestion = Utils.castView(view, R.id.edtQuestion, "field 'edtQuestion'", EditText.class);
    edtQuestionView = view;
    // Only onTextChanged does work, calling buttonColor on each edit; the other two methods are
    // required by TextWatcher.
    edtQuestionTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(edtQuestionTextWatcher);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'btnSave'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", FloatingActionButton.class);
    btnSubmitView = view;
    // The debouncing listener ignores a second tap that comes right after the first, so a quick
    // double tap does not call btnSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSave();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vpPager'", ViewPager.class);
    target.imvFile_spinner = Utils.findRequiredViewAsType(source, R.id.imvFile_spinner, "field 'imvFile_spinner'", EverySelectesSpinner.class);
    // captureImages has no field on the activity; only its click is bound, and the view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.captureImages, "method 'imgProfilePicChange'");
    captureImagesView = view;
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
    AskQuestionActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.edtQuestion = null;
    target.btnSubmit = null;
    target.toolbar = null;
    target.vpPager = null;
    target.imvFile_spinner = null;

    ((TextView) edtQuestionView).removeTextChangedListener(edtQuestionTextWatcher);
    // The watcher has just been removed through the saved view, so both references can be dropped.
    edtQuestionTextWatcher = null;
    edtQuestionView = null;
    // Clearing the click listeners stops taps from reaching the activity after unbind.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    captureImagesView.setOnClickListener(null);
    captureImagesView = null;
  }
}
