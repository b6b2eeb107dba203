/*
 * Wires the location, pin and city text views of a location row into
 * SelectLocationAdapter.MyViewHolder and releases them on unbind. Each id is looked up under the
 * given root, and a missing id leaves its field null. unbind clears the holder reference first, so
 * a second call fails with IllegalStateException, then nulls the three fields.
 */
package com.ralverio.edutech.recyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class SelectLocationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SelectLocationAdapter.MyViewHolder target;

  @UiThread
  public SelectLocationAdapter$MyViewHolder_ViewBinding(SelectLocationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvLocation = Utils.findOptionalViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvPin = Utils.findOptionalViewAsType(source, R.id.tvPin, "field 'tvPin'", TextView.class);
    target.tvCity = Utils.findOptionalViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocation = null;
    target.tvPin = null;
    target.tvCity = null;
  }
}
