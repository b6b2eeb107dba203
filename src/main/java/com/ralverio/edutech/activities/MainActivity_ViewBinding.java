/*
 * Connects MainActivity's layout to its fields and click handlers. The constructor resolves every
 * id under the source view: a view that is both a field and a click target is found once, cast,
 * stored in the activity and kept in a private reference; a view that only carries a handler is
 * kept just in the private reference; the rest are assigned straight to activity fields. unbind
 * reverses this by nulling each activity field and detaching and dropping each stored click view,
 * and it throws if the bindings were already cleared.
 */
package com.ralverio.edutech.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralverio.edutech.R;
import com.ralverio.edutech.customClasses.CircularProgressBar;
import com.ralverio.edutech.customClasses.ProgressBarView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign that it already ran.
   */
  private MainActivity target;

  /**
   * Each of the eleven ...View references holds a view whose click listener this class set, so
   * unbind can remove exactly those listeners.
   */
  private View btnPlayView;

  private View imgAddNotesView;

  private View imgDownloadView;

  private View imgRateView;

  private View txtvNotesView;

  private View imgPlayClickView;

  private View expandableTextViewView;

  private View btnProfileView;

  private View btnAskQuestionView;

  private View btnViewQuestionsView;

  private View lyCommentView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so MainActivity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so if btnPlay is missing from the
    // layout the exception message points at both uses.
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'playoauseClick'");
    // castView checks the found view against ImageButton; the same View object is then kept for
    // unbinding and given the listener.
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", ImageButton.class);
    btnPlayView = view;
    // Debouncing means a quick double tap calls playoauseClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playoauseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddNotes, "field 'imgAddNotes' and method 'imgAddNotes'");
    target.imgAddNotes = Utils.castView(view, R.id.imgAddNotes, "field 'imgAddNotes'", ImageView.class);
    imgAddNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgAddNotes();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgDownload, "field 'imgDownload' and method 'download'");
    target.imgDownload = Utils.castView(view, R.id.imgDownload, "field 'imgDownload'", ImageView.class);
    imgDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRate, "field 'imgRate' and method 'imgRate'");
    target.imgRate = Utils.castView(view, R.id.imgRate, "field 'imgRate'", ImageView.class);
    imgRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgRate();
      }
    });
    // Views with no click handler need no private reference; they are only found, type-checked and
    // assigned to the activity.
    target.rlyDownload = Utils.findRequiredViewAsType(source, R.id.rlyDownload, "field 'rlyDownload'", RelativeLayout.class);
    // Bound as a RelativeLayout; if the layout declares a different type at this id, the lookup
    // throws.
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", RelativeLayout.class);
    target.imgOfflineDownload = Utils.findRequiredViewAsType(source, R.id.imgOfflineDownload, "field 'imgOfflineDownload'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", CircularProgressBar.class);
    target.recytClerView = Utils.findRequiredViewAsType(source, R.id.recytClerView, "field 'recytClerView'", RecyclerView.class);
    target.progressbarview = Utils.findRequiredViewAsType(source, R.id.progressbarview, "field 'progressbarview'", ProgressBarView.class);
    target.progressbarviewApi = Utils.findRequiredViewAsType(source, R.id.progressbarviewApi, "field 'progressbarviewApi'", ProgressBarView.class);
    target.txtvDescription = Utils.findRequiredViewAsType(source, R.id.txtvDescription, "field 'txtvDescription'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tvVideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoBreadcrum = Utils.findRequiredViewAsType(source, R.id.tvVideoBreadcrum, "field 'tvVideoBreadcrum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtvNotes, "field 'txtvNotes' and method 'txtvNotes'");
    target.txtvNotes = Utils.castView(view, R.id.txtvNotes, "field 'txtvNotes'", TextView.class);
    txtvNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtvNotes();
      }
    });
    target.tvViewCount = Utils.findRequiredViewAsType(source, R.id.tvViewCount, "field 'tvViewCount'", TextView.class);
    target.btnQuestionCount = Utils.findRequiredViewAsType(source, R.id.btnQuestionCount, "field 'btnQuestionCount'", Button.class);
    target.mainBottomLayout = Utils.findRequiredViewAsType(source, R.id.mainBottomLayout, "field 'mainBottomLayout'", NestedScrollView.class);
    target.spnrQualityList = Utils.findRequiredViewAsType(source, R.id.spnrQualityList, "field 'spnrQualityList'", AppCompatSpinner.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    // imgPlayClick has no activity field, so only the private reference keeps this view, and
    // unbind needs it to clear the listener.
    view = Utils.findRequiredView(source, R.id.imgPlayClick, "method 'toggleMediaControls'");
    imgPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleMediaControls();
      }
    });
    view = Utils.findRequiredView(source, R.id.expandableTextView, "method 'expandableTextView'");
    expandableTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expandableTextView();
      }
    });
    // The handler-only buttons below follow the imgPlayClick pattern: find the view, keep the
    // reference, attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.btnProfile, "method 'btnProfile'");
    btnProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAskQuestion, "method 'btnAskQuestion'");
    btnAskQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAskQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnViewQuestions, "method 'btnViewQuestions'");
    btnViewQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewQuestions();
      }
    });
    // lyComment and btnViewQuestions share the handler btnViewQuestions, so tapping either runs
    // the same action; each still has its own listener and reference.
    view = Utils.findRequiredView(source, R.id.lyComment, "method 'btnViewQuestions'");
    lyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnViewQuestions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Guards against running twice: after the first call target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's view references; code in MainActivity that reads
    // these fields after unbind will get null.
    target.btnPlay = null;
    target.imgAddNotes = null;
    target.imgDownload = null;
    target.imgRate = null;
    target.rlyDownload = null;
    target.imgPlay = null;
    target.imgOfflineDownload = null;
    target.mProgressBar = null;
    target.recytClerView = null;
    target.progressbarview = null;
    target.progressbarviewApi = null;
    target.txtvDescription = null;
    target.tvVideoTitle = null;
    target.tvVideoBreadcrum = null;
    target.txtvNotes = null;
    target.tvViewCount = null;
    target.btnQuestionCount = null;
    target.mainBottomLayout = null;
    target.spnrQualityList = null;
    target.mainLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    btnPlayView.setOnClickListener(null);
    btnPlayView = null;
    imgAddNotesView.setOnClickListener(null);
    imgAddNotesView = null;
    imgDownloadView.setOnClickListener(null);
    imgDownloadView = null;
    imgRateView.setOnClickListener(null);
    imgRateView = null;
    txtvNotesView.setOnClickListener(null);
    txtvNotesView = null;
    imgPlayClickView.setOnClickListener(null);
    imgPlayClickView = null;
    expandableTextViewView.setOnClickListener(null);
    expandableTextViewView = null;
    btnProfileView.setOnClickListener(null);
    btnProfileView = null;
    btnAskQuestionView.setOnClickListener(null);
    btnAskQuestionView = null;
    btnViewQuestionsView.setOnClickListener(null);
    btnViewQuestionsView = null;
    lyCommentView.setOnClickListener(null);
    lyCommentView = null;
  }
}
