/*
 * Wires the six row views of a question-reply item into a QuestionsReplyAdapter.MyViewHolder and
 * later releases them. The constructor looks up each id under the given root and stores the view,
 * typed, in the holder's field; an id that isn't in the inflated layout leaves its field null
 * instead of failing. unbind may be called only once: it drops the holder reference, then nulls
 * every field it set.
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

public class QuestionsReplyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so that a second call can be detected.
   */
  private QuestionsReplyAdapter.MyViewHolder target;

  @UiThread
  public QuestionsReplyAdapter$MyViewHolder_ViewBinding(QuestionsReplyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is used only in the error raised when the view found under this
    // id is not a TextView.
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.imgProfileTextView = Utils.findOptionalViewAsType(source, R.id.imgProfileTextView, "field 'imgProfileTextView'", TextView.class);
    target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.imgVideoPic = Utils.findOptionalViewAsType(source, R.id.imgVideoPic, "field 'imgVideoPic'", ImageView.class);
    target.imgReply = Utils.findOptionalViewAsType(source, R.id.imgReply, "field 'imgReply'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionsReplyAdapter.MyViewHolder target = this.target;
    // A second unbind lands here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.imgProfileTextView = null;
    target.tvUserName = null;
    target.imgVideoPic = null;
    target.imgReply = null;
  }
}
