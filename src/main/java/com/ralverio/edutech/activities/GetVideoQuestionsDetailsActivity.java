/*
 * Shows one question with its author, text, date, attached images and a paged list of replies,
 * loaded from one server endpoint that takes different "task" values. The question comes in either
 * as a serialized object in the intent or as a bare id; with only an id, getQuestionDetails
 * fetches it first. Both paths end in setQuestionDetails, which fills the header and calls
 * synchData for the first page of replies. synchData shares PageId and CommentsDataArrayList with
 * the scroll, swipe-refresh and add-comment handlers, which reset both before refetching. Back
 * navigation and deletion report to the caller through result codes, or restart from the splash
 * screen when opened from a notification.
 */
package com.ralverio.edutech.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.activities.Phase3.SplashScreenActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.models.askQuestion.QuestionsData;
import com.ralverio.edutech.models.askQuestion.QuestionsList;
import com.ralverio.edutech.models.chapterwiseVideoList.ChapterNotesList;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.models.questionComments.CommentData;
import com.ralverio.edutech.models.questionComments.CommentsList;
import com.ralverio.edutech.recyclerView.QuestionsDetailsImagesAdapter;
import com.ralverio.edutech.recyclerView.QuestionsReplyAdapter;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class GetVideoQuestionsDetailsActivity extends ParentActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressbarview)
    ProgressBarView progressbarview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scroll)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.recyclerViewImages)
    RecyclerView recyclerViewImages;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    @BindView(R.id.questionprogressbarview)
    ProgressBarView questionprogressbarview;
    @BindView(R.id.imgProfileTextView)
    @Nullable
    TextView imgProfileTextView;
    @BindView(R.id.imgProfilePic)
    @Nullable
    ImageView imgProfilePic;
    @BindView(R.id.tvUserName)
    @Nullable
    TextView tvUserName;
    @BindView(R.id.tvTitle)
    @Nullable
    TextView tvTitle;
    @BindView(R.id.tvDate)
    @Nullable
    TextView tvDate;
    @BindView(R.id.btnaddComment)
    @Nullable
    Button btnaddComment;
    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    /**
     * Next reply page to request. It starts at 1, is set back to 1 on swipe-refresh and after a
     * comment is added, and advances only after a page that returned at least one comment.
     */
    int PageId = 1;
    APIResponce getAPIResponce;
    CommentsList commentsList;
    /**
     * Backing list handed to listingActivityAdapter. It is appended to by synchData and cleared in
     * place, so the adapter always holds the same list instance.
     */
    ArrayList<CommentData> CommentsDataArrayList = new ArrayList();
    QuestionsReplyAdapter listingActivityAdapter;
    ChapterNotesList chapterNotes;
    VideoData videoData;
    QuestionsData questionsData;
    /**
     * Read from the intent; chooses between restarting the app and returning a result in
     * onBackPressed.
     */
    boolean fromNotification;
    LinearLayoutManager linearLayoutManager;
    /**
     * Request code for AddCommentOnQuestionActivity, matched again in onActivityResult.
     */
    int ADDCOMMENTREQUEST = 2;
    /**
     * Sent back as the "position" extra in both result intents so the calling list can find the
     * row that changed.
     */
    int questionPosition = -1;
    /**
     * Id from the intent extra, null if the extra is absent. It is used to fetch the question when
     * no object was passed, and it is forwarded to the add-comment screen.
     */
    String questionId = "";
    /**
     * Kept so setQuestionDetails can re-apply group visibility when the question details arrive
     * after the menu already exists.
     */
    Menu menu;
    QuestionsList questionsList;
    QuestionsDetailsImagesAdapter questionsDetailsImagesAdapter;
    /**
     * Request parameters. Each request method replaces this map with a fresh one before filling
     * it.
     */
    HashMap<String, Object> body = new HashMap<>();
    JSONObject jsonObjectData = new JSONObject();

    /**
     * Binds views, reads the launch extras and wires the list and its refresh and paging
     * listeners. It then shows the question, either directly or after fetching it by id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_video_questions_reply);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // "data" gives the video, used only for the toolbar title. "questionData" holds the full
        // question, and "questionId" is the fallback when no question object is passed.
        videoData = (VideoData) getIntent().getSerializableExtra("data");
        fromNotification = getIntent().getBooleanExtra("fromNotification", false);
        questionsData = (QuestionsData) getIntent().getSerializableExtra("questionData");
        questionId = getIntent().getStringExtra("questionId");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        if (videoData != null) {
            toolbarTitle.setText(videoData.getVideoName());
        } else {
            toolbarTitle.setText("Question Details");
        }

        // The adapter and layout manager must exist before the question is shown, because
        // setQuestionDetails calls synchData, whose callback notifies this adapter.
        listingActivityAdapter = new QuestionsReplyAdapter(GetVideoQuestionsDetailsActivity.this, CommentsDataArrayList);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(listingActivityAdapter);
        // Paging is driven by the outer NestedScrollView rather than by the RecyclerView itself,
        // so the bottom is detected from the scroll view's last child.
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // bottom has been reached while scrolling down

                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Fires once the scroll reaches the end of the content while moving down. For
                    // example, with a child 2000 px tall in an 800 px view, it fires for any
                    // scrollY of 1200 or more that is larger than the previous value.
                    if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                            scrollY > oldScrollY) {
                        //code to fetch more data for endless scrolling
                        int visibleItemCount = linearLayoutManager.getChildCount();
                        int totalItemCount = linearLayoutManager.getItemCount();
                        int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                        // The visible, first-visible and total item counts are only logged; the
                        // request depends on the position check above.
                        Loggers.D("datafadsfsdf ", visibleItemCount + " " + pastVisiblesItems + " " + totalItemCount);
                        if (questionsData != null)
                            synchData(questionsData.getQuestionId());
                    }
                }

            }
        });
        // Pull-to-refresh empties the list, notifies the adapter and restarts from page 1. The
        // clear must come first, because synchData picks its loading indicator by whether the list
        // is empty.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                CommentsDataArrayList.removeAll(CommentsDataArrayList);
                listingActivityAdapter.notifyDataSetChanged();
                PageId = 1;
                if (questionsData != null)
                    synchData(questionsData.getQuestionId());
            }
        });
        // A passed question object wins over questionId. If neither is present, the header stays
        // as laid out and no replies are requested.
        if (questionsData != null) {
            setQuestionDetails(questionsData);
        } else if (questionId != null) {
            getQuestionDetails(questionId);
        }

        // Loads the author's picture when a non-empty URL exists. If Glide reports a load failure,
        // the image is swapped for initials built from the logged-in user's first name.
        if (questionsData != null && questionsData.getStudnet_profile_image() != null && questionsData.getStudnet_profile_image().length() > 0) {
            Glide.with(this).load(questionsData.getStudnet_profile_image()).centerCrop().error(R.drawable.userprofile).placeholder(R.drawable.userprofile).dontAnimate().
                    listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            imgProfileTextView.setVisibility(View.VISIBLE);
                            imgProfilePic.setVisibility(View.GONE);
                            Util.printInitials(loginData.getDATA().getVasFirstname(), imgProfileTextView);
                            // Returning false lets Glide go on to apply the error drawable to the
                            // target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    }).into(imgProfilePic);
            // The picture is shown before the load finishes; onException reverses this on failure.
            imgProfileTextView.setVisibility(View.GONE);
            imgProfilePic.setVisibility(View.VISIBLE);

        } else {

            // With no image URL, only the initials text view is shown.
            imgProfileTextView.setVisibility(View.VISIBLE);
            imgProfilePic.setVisibility(View.GONE);
            Util.printInitials(loginData.getDATA().getVasFirstname(), imgProfileTextView);
        }
    }

    @Override
    public void onBackPressed() {
        // Opened from a notification, there is no screen beneath to return to, so the app restarts
        // at the splash screen with the old task cleared.
        if (fromNotification) {
            Intent intent = new Intent(GetVideoQuestionsDetailsActivity.this, SplashScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            // Otherwise the caller receives the position and the current question, which may have
            // been replaced by setQuestionDetails, under QUESTIONDETAILS_CHANGE.
            Intent intent = new Intent();
            intent.putExtra("position", questionPosition);
            if (questionsData != null)
                intent.putExtra("data", questionsData);
            setResult(GetVideoQuestionsActivity.QUESTIONDETAILS_CHANGE, intent);
            finish();
        }

    }

    /**
     * Requests the page of replies numbered PageId for the given question and appends them to
     * CommentsDataArrayList. Callers reset PageId and the list first when they want a fresh load.
     */
    public void synchData(String questionId) {
        body = new HashMap<>();
        body.put("task", "get_comments");
        body.put("student_id", Session.getStringPref(GetVideoQuestionsDetailsActivity.this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(GetVideoQuestionsDetailsActivity.this, "token"));
        body.put("question_id", questionId);
        body.put("page", PageId);
        // On a first or reset load, the full progress view hides the list. When rows are already
        // shown, the swipe-refresh spinner is used instead, so existing replies stay visible.
        if (CommentsDataArrayList.size() == 0) {

            progressbarview.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }

        getAPIResponce = new APIResponce(GetVideoQuestionsDetailsActivity.this, Session.getStringPref(GetVideoQuestionsDetailsActivity.this, "token"), "https://www.learning-portal.example/apis/chat_on_doubt.php", "askQuestion", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responseCode, String message, String status, JSONObject jsonObject) {
                Loggers.D("jsonObject ", jsonObject + "");
                // Every indicator is cleared before the response code is checked, so no code path
                // leaves a spinner running.
                progressbarview.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                // Code 0 is success: the JSON is mapped to CommentsList and its comments are
                // appended.
                if (responseCode == 0) {
                    try {
                        commentsList = new Gson().fromJson(jsonObject.toString(), CommentsList.class);
                        CommentsDataArrayList.addAll(commentsList.getCommentData());
                        listingActivityAdapter.notifyDataSetChanged();
                        // An empty page leaves PageId unchanged, so the next bottom scroll asks
                        // for the same page again.
                        if (commentsList.getCommentData().size() > 0)
                            PageId++;
                        // The "No reply available" text replaces the reply count only when nothing
                        // has loaded across all pages.
                        if (CommentsDataArrayList.size() == 0) {
                            tvCommentCount.setText("No reply available");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(progressbarview, e.getMessage());
                    }
                } else if (responseCode == 2) {
                    Util.ShowToast(GetVideoQuestionsDetailsActivity.this, message);
                    sessionExpireAction();
                } else if (responseCode == 606) {
                    Util.ShowToast(GetVideoQuestionsDetailsActivity.this, message);
                } else {

                    Util.ShowToast(GetVideoQuestionsDetailsActivity.this, message);
                }

            }
        }, 1);
    }

    /**
     * Opens the add-comment screen with the question object and id. The result arrives in
     * onActivityResult under ADDCOMMENTREQUEST.
     */
    @OnClick(R.id.btnaddComment)
    public void btnaddComment() {
        Intent intent = new Intent(GetVideoQuestionsDetailsActivity.this, AddCommentOnQuestionActivity.class);
        intent.putExtra("data", questionsData);
        intent.putExtra("questionId", questionId);

        startActivityForResult(intent, ADDCOMMENTREQUEST);
    }

    /**
     * After a successful add, the reply list is rebuilt from page 1 so the new comment appears in
     * server order. A cancelled add, or a missing question object, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ADDCOMMENTREQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                if (questionsData != null) {
                    CommentsDataArrayList.removeAll(CommentsDataArrayList);
                    listingActivityAdapter.notifyDataSetChanged();
                    PageId = 1;
                    if (questionsData != null)
                        synchData(questionsData.getQuestionId());
                    // The snackbar is anchored on tvDate, and its text is wrapped in HTML to
                    // render white.
                    Snackbar.make(tvDate, Html.fromHtml("<font color=\"#ffffff\">Comment added successfully</font>"), Snackbar.LENGTH_LONG)
                            .setActionTextColor(Color.WHITE).show();
                }
            }
        }
    }

    /**
     * Inflates the question menu. For the question's author, each index i from 0 to size minus 1
     * is used as a group id and made visible only while getIsApproved() parses to 0.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_video_question_details, menu);
        if (questionsData != null)
            for (int i = 0; i < menu.size(); i++) {
                // Both student ids and the approval flag must be numeric strings, because they go
                // through Integer.parseInt. For example, ids "42" and "42" with approval "0" show
                // the groups, approval "1" hides them, and differing ids leave them as inflated.
                if (questionsData != null && questionsData.getStudentId() != null && Integer.parseInt(questionsData.getStudentId()) == Integer.parseInt(loginData.getDATA().getStudentId())) {
                    menu.setGroupVisible(i, Integer.parseInt(questionsData.getIsApproved()) == 0);
                }

            }
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only the delete action is handled here, and only once a question is loaded; every item still
     * falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_delete && questionsData != null) {
            // Confirmation dialog: Ok starts the delete request, and Cancel dismisses the dialog.
            commonDialog = new CommonDialog(GetVideoQuestionsDetailsActivity.this, "Delete Question", "Are you sure you want to delete?", null, "Ok", "Cancel", R.drawable.ic_error_outline_red_400_24dp,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deleteQuestion();
                        }
                    }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonDialog.dismiss();

                }
            }, null, R.color.redcolor, R.drawable.ic_close_black_48dp);
            commonDialog.show();
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends the delete request for the loaded question. The caller must guarantee questionsData is
     * non-null, because its id is read without a check.
     */
    public void deleteQuestion() {
        // A blocking progress dialog stays up until the callback dismisses it, whatever the
        // response code.
        progressShowDialog = new ProgressShowDialog(GetVideoQuestionsDetailsActivity.this);
        progressShowDialog.show();
        body = new HashMap<>();
        body.put("task", "delete_question");
        body.put("student_id", Session.getStringPref(GetVideoQuestionsDetailsActivity.this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(GetVideoQuestionsDetailsActivity.this, "token"));
        body.put("question_id", questionsData.getQuestionId());
        getAPIResponce = new APIResponce(GetVideoQuestionsDetailsActivity.this, Session.getStringPref(GetVideoQuestionsDetailsActivity.this, "token"), "https://www.learning-portal.example/apis/chat_on_doubt.php", "askQuestion", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responseCode, String message, String status, JSONObject jsonObject) {
                Loggers.D("jsonObject ", jsonObject + "");
                progressShowDialog.dismiss();
                // On success, the caller gets QUESTIONDETAILS_REMOVE with the position and
                // question so it can drop that row, and this screen closes.
                if (responseCode == 0) {
                    Intent intent = new Intent();
                    intent.putExtra("position", questionPosition);
                    intent.putExtra("data", questionsData);
                    setResult(GetVideoQuestionsActivity.QUESTIONDETAILS_REMOVE, intent);
                    finish();
                } else if (responseCode == 2) {
                    Util.ShowToast(GetVideoQuestionsDetailsActivity.this, message);
                    sessionExpireAction();
                } else if (responseCode == 606) {
                    Util.ShowToast(GetVideoQuestionsDetailsActivity.this, message);

                } else {
                    Util.ShowToast(GetVideoQuestionsDetailsActivity.this, message);
                }


            }
        }, 1);
    }

    /**
     * Fetches a question by id when only the id was supplied. mainLayout stays invisible behind
     * the question progress view until a response arrives.
     */
    public void getQuestionDetails(String questionId) {
        body = new HashMap<>();
        body.put("task", "get_question_details");
        body.put("student_id", Session.getStringPref(GetVideoQuestionsDetailsActivity.this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(GetVideoQuestionsDetailsActivity.this, "token"));
        body.put("question_id", questionId);
        questionprogressbarview.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.INVISIBLE);
        getAPIResponce = new APIResponce(GetVideoQuestionsDetailsActivity.this, Session.getStringPref(GetVideoQuestionsDetailsActivity.this, "token"), "https://www.learning-portal.example/apis/chat_on_doubt.php", "askQuestion", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responseCode, String message, String status, JSONObject jsonObject) {
                Loggers.D("jsonObject ", jsonObject + "");
                questionprogressbarview.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                // The first entry of the returned list is taken as the question. An empty or
                // missing list throws and lands in the catch below.
                if (responseCode == 0) {
                    try {
                        questionsList = new Gson().fromJson(jsonObject.toString(), QuestionsList.class);
                        setQuestionDetails(questionsList.getQuestionsData().get(0));

                    } catch (Exception e) {
                        e.printStackTrace();
                        // With no question to display, both buttons of the error dialog close the
                        // screen.
                        Util.ShowDialog(GetVideoQuestionsDetailsActivity.this, e.getMessage(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finish();
                                    }
                                }
                        );

                    }
                } else if (responseCode == 2) {
                    Util.ShowToast(GetVideoQuestionsDetailsActivity.this, message);
                    sessionExpireAction();
                } else if (responseCode == 606) {
                    Util.ShowDialog(GetVideoQuestionsDetailsActivity.this, message, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            }
                    );

                } else {

                    Util.ShowDialog(GetVideoQuestionsDetailsActivity.this, message, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            }
                    );
                }


            }
        }, 1);
    }

    /**
     * Keeps the given question in the field, fills the header from it, then starts loading
     * replies and re-applies menu visibility. getImages() must be non-null: its
     * size decides both the attachment icon and whether the images row is shown.
     */
    public void setQuestionDetails(QuestionsData questionsData) {
        this.questionsData = questionsData;
        // Hides the question loader explicitly, because this method is also reached directly from
        // onCreate.
        questionprogressbarview.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        ParentActivity.setImageWithGlide(GetVideoQuestionsDetailsActivity.this, questionsData.getStudnet_profile_image(), imgProfilePic, R.drawable.userprofile, 0);
        // The attachment icon is drawn at the end of the author name whenever the question carries
        // at least one image.
        tvUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, questionsData.getImages().size() > 0 ? R.drawable.ic_attach_file_orange_500_18dp : 0, 0);
        tvUserName.setText(String.valueOf(questionsData.getStudnet_name()));
        tvTitle.setText(questionsData.getQuestion());
        tvDate.setText("Posted on " + questionsData.getDate());
        // The images row is rebuilt on each call from the question's image list and its base path,
        // scrolling horizontally.
        questionsDetailsImagesAdapter = new QuestionsDetailsImagesAdapter(GetVideoQuestionsDetailsActivity.this, (ArrayList) questionsData.getImages(), questionsData.getImagePath());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewImages.setLayoutManager(linearLayoutManager);
        recyclerViewImages.setAdapter(questionsDetailsImagesAdapter);
        // A null reply count is shown as "0 Reply". synchData may later replace this text when no
        // replies load.
        tvCommentCount.setText((questionsData.getComment_count() == null ? "0" : questionsData.getComment_count()) + " Reply");
        if (questionsData.getImages().size() == 0) {
            recyclerViewImages.setVisibility(View.GONE);
        } else {
            recyclerViewImages.setVisibility(View.VISIBLE);
        }
        // Only the question's author gets the add-comment button. A non-numeric id, or any other
        // failure in the comparison, hides it.
        try {
            if (Integer.parseInt(questionsData.getStudentId()) == Integer.parseInt(loginData.getDATA().getStudentId())) {
                btnaddComment.setVisibility(View.VISIBLE);
            } else {
                btnaddComment.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            btnaddComment.setVisibility(View.GONE);
        }

        // A null profile-image string throws on length() and is caught here, which leaves both
        // profile views as they were.
        try {
            if (questionsData != null && questionsData.getStudnet_profile_image().length() > 0) {
                Glide.with(this).load(questionsData.getStudnet_profile_image()).centerCrop().error(R.drawable.userprofile).placeholder(R.drawable.userprofile).dontAnimate().
                        listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                imgProfileTextView.setVisibility(View.VISIBLE);
                                imgProfilePic.setVisibility(View.GONE);
                                Util.printInitials(loginData.getDATA().getVasFirstname(), imgProfileTextView);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                return false;
                            }
                        }).into(imgProfilePic);
                imgProfileTextView.setVisibility(View.GONE);
                imgProfilePic.setVisibility(View.VISIBLE);

            } else {

                imgProfileTextView.setVisibility(View.VISIBLE);
                imgProfilePic.setVisibility(View.GONE);
                Util.printInitials(loginData.getDATA().getVasFirstname(), imgProfileTextView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Starts the first reply load for the question just set, which relies on the listing
        // adapter created in onCreate.
        if (questionsData != null)
            synchData(questionsData.getQuestionId());

        // When the details arrive after the menu was created, visibility is re-applied with the
        // same author and approval rule used in onCreateOptionsMenu.
        if (menu != null)
            for (int i = 0; i < menu.size(); i++) {
                if (questionsData != null && questionsData.getStudentId() != null && Integer.parseInt(questionsData.getStudentId()) == Integer.parseInt(loginData.getDATA().getStudentId())) {
                    menu.setGroupVisible(i, Integer.parseInt(questionsData.getIsApproved()) == 0);
                }

            }
    }
}
