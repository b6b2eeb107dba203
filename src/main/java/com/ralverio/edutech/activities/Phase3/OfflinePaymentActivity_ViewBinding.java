/*
 * Connects an OfflinePaymentActivity to the views in its layout. The constructor finds each
 * required view by id and stores it in the activity's fields. It also attaches text watchers and
 * debounced click listeners that call back into the activity. The views and watchers that carry
 * listeners are kept in this object's own fields so that unbind can detach exactly what was
 * attached. unbind may run only once, after construction, and then clears both the activity's view
 * fields and those listeners.
 */
package com.ralverio.edutech.activities.Phase3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverio.edutech.R;

public class OfflinePaymentActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind, which is how a second unbind call is detected.
   */
  private OfflinePaymentActivity target;

  /**
   * Held only so unbind can remove the watcher or click listener from the same view instance.
   */
  private View edtAddressView;
  private TextWatcher edtAddressWatcher;
  private View edtNoteView;
  private TextWatcher edtNoteWatcher;
  private View btnCallToHomeView;
  private View btnCallToLocationView;

  @UiThread
  public OfflinePaymentActivity_ViewBinding(OfflinePaymentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflinePaymentActivity_ViewBinding(final OfflinePaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string becomes part of that
    // error message.
    view = Utils.findRequiredView(source, R.id.input_address, "field 'edtAddress' and method 'setErrorDisable'");
    target.edtAddress = Utils.castView(view, R.id.input_address, "field 'edtAddress'", TextInputEditText.class);
    edtAddressView = view;
    // Only onTextChanged does work: each edit to the address field calls setErrorDisable, while
    // the before and after callbacks stay empty.
    edtAddressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setErrorDisable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtAddressWatcher);
    target.tvNoViewLocations = Utils.findRequiredViewAsType(source, R.id.tvNoViewLocations, "field 'tvNoViewLocations'", TextView.class);
    // Same pattern as the address field; both text fields share the single setErrorDisable
    // callback.
    view = Utils.findRequiredView(source, R.id.input_note, "field 'edtNote' and method 'setErrorDisable'");
    target.edtNote = Utils.castView(view, R.id.input_note, "field 'edtNote'", TextInputEditText.class);
    edtNoteView = view;
    edtNoteWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.setErrorDisable();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(edtNoteWatcher);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.input_layout_note = Utils.findRequiredViewAsType(source, R.id.input_layout_note, "field 'input_layout_note'", TextInputLayout.class);
    target.input_layout_address = Utils.findRequiredViewAsType(source, R.id.input_layout_address, "field 'input_layout_address'", TextInputLayout.class);
    target.tvMonthName = Utils.findRequiredViewAsType(source, R.id.tvMonthName, "field 'tvMonthName'", TextView.class);
    target.recycklerViewDates = Utils.findRequiredViewAsType(source, R.id.recycklerViewDates, "field 'recycklerViewDates'", RecyclerView.class);
    target.recycklerViewTime = Utils.findRequiredViewAsType(source, R.id.recycklerViewTime, "field 'recycklerViewTime'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // The btnCallToHome view is wired to the activity's btnRegister method, not a method named
    // after the button.
    view = Utils.findRequiredView(source, R.id.btnCallToHome, "method 'btnRegister'");
    btnCallToHomeView = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCallToLocation, "method 'btnCallToLocation'");
    btnCallToLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCallToLocation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflinePaymentActivity target = this.target;
    // Checking and nulling target first makes a repeated unbind fail with IllegalStateException
    // instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the view tree be released independently of the
    // activity.
    target.edtAddress = null;
    target.tvNoViewLocations = null;
    target.edtNote = null;
    target.recyclerView = null;
    target.input_layout_note = null;
    target.input_layout_address = null;
    target.tvMonthName = null;
    target.recycklerViewDates = null;
    target.recycklerViewTime = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    ((TextView) edtAddressView).removeTextChangedListener(edtAddressWatcher);
    // After removal, edits to the address field no longer trigger setErrorDisable.
    edtAddressWatcher = null;
    edtAddressView = null;
    ((TextView) edtNoteView).removeTextChangedListener(edtNoteWatcher);
    edtNoteWatcher = null;
    edtNoteView = null;
    // The anonymous listeners capture target, so clearing them stops the views from keeping the
    // activity reachable.
    btnCallToHomeView.setOnClickListener(null);
    btnCallToHomeView = null;
    btnCallToLocationView.setOnClickListener(null);
    btnCallToLocationView = null;
  }
}
