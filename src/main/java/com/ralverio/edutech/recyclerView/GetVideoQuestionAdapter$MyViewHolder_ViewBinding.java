/*
 * Finds the six views of one question row inside a given root view and stores them in
 * GetVideoQuestionAdapter.MyViewHolder, then clears them on unbind. Every lookup is optional, so
 * an id missing from the layout leaves its field null instead of failing. A view of a different
 * type still fails the cast.
 */
package com.ralverio.edutech.recyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;

public class GetVideoQuestionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GetVideoQuestionAdapter.MyViewHolder target;

  @UiThread
  public GetVideoQuestionAdapter$MyViewHolder_ViewBinding(
      GetVideoQuestionAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.imgProfileTextView = Utils.findOptionalViewAsType(source, R.id.imgProfileTextView, "field 'imgProfileTextView'", TextView.class);
    target.tvTotlaReply = Utils.findOptionalViewAsType(source, R.id.tvTotlaReply, "field 'tvTotlaReply'", TextView.class);
    target.imgProfilePic = Utils.findOptionalViewAsType(source, R.id.imgProfilePic, "field 'imgProfilePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVideoQuestionAdapter.MyViewHolder target = this.target;
    // A second unbind throws because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvUserName = null;
    target.imgProfileTextView = null;
    target.tvTotlaReply = null;
    target.imgProfilePic = null;
  }
}
