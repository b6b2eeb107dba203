/*
 * Connects the four views of a HeaderNotesAdapter row holder to the widgets in its row layout, and
 * clears them again. The constructor looks each id up under source with an optional lookup, so a
 * view missing from the layout leaves its field null instead of throwing. unbind nulls every field
 * and may run only once per binding.
 */
package com.ralverio.edutech.recyclerView.notes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class HeaderNotesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HeaderNotesAdapter.MyViewHolder target;

  @UiThread
  public HeaderNotesAdapter$MyViewHolder_ViewBinding(HeaderNotesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvChapterName = Utils.findOptionalViewAsType(source, R.id.tvChapterName, "field 'tvChapterName'", TextView.class);
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.expandableView = Utils.findOptionalViewAsType(source, R.id.expandableView, "field 'expandableView'", LinearLayout.class);
    target.imgExpandCollaopseView = Utils.findOptionalViewAsType(source, R.id.imgExpandCollaopseView, "field 'imgExpandCollaopseView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderNotesAdapter.MyViewHolder target = this.target;
    // Because the first call sets target to null, a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChapterName = null;
    target.recyclerView = null;
    target.expandableView = null;
    target.imgExpandCollaopseView = null;
  }
}
