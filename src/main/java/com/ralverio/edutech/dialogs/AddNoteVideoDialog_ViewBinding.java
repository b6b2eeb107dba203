/*
 * Binds AddNoteVideoDialog to its layout. The constructor looks up the note field and the three
 * clickable views in a view tree. It wires the close, cancel and submit clicks to the dialog's
 * methods through debouncing listeners, and keeps the clickable views so that unbind can detach
 * them. unbind works only once; a second call throws.
 */
package com.ralverio.edutech.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class AddNoteVideoDialog_ViewBinding implements Unbinder {
  private AddNoteVideoDialog target;

  private View view2131296496;

  private View view2131296333;

  private View view2131296356;

  @UiThread
  public AddNoteVideoDialog_ViewBinding(AddNoteVideoDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoteVideoDialog_ViewBinding(final AddNoteVideoDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing, naming the field or method in the message.
    target.input_rate = Utils.findRequiredViewAsType(source, R.id.input_rate, "field 'input_rate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iconPopup, "method 'closepopup'");
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closepopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'btnCancel'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'btnSubmit'");
    view2131296356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNoteVideoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the exception above.
    this.target = null;

    target.input_rate = null;

    // Removing the listeners drops their references to the dialog.
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
    view2131296356.setOnClickListener(null);
    view2131296356 = null;
  }
}
