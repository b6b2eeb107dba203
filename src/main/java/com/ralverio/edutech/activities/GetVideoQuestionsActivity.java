/*
 * Lists, page by page, the questions students have asked about one video, and updates the list
 * when a question screen it opened returns. synchData requests the current PageId with task
 * get_question and appends the results to questionsDataArrayList, which the adapter shows.
 * Scrolling near the end calls synchData, and so does the swipe gesture after clearing the list
 * and resetting PageId to 1. The ask and search buttons open AskQuestionActivity or
 * SearchQuestionsActivity with the same request code. onActivityResult then either replaces one
 * edited item or clears the list and reloads from page 1.
 */
package com.ralverio.edutech.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.activities.Phase3.SearchQuestionsActivity;
import com.ralverio.edutech.callBacks.LoadMoreScrollListener;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.models.askQuestion.QuestionsData;
import com.ralverio.edutech.models.askQuestion.QuestionsList;
import com.ralverio.edutech.models.chapterwiseVideoList.ChapterNotesList;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.recyclerView.GetVideoQuestionAdapter;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class GetVideoQuestionsActivity extends ParentActivity {

    public VideoData videoData;
    ChapterNotesList chapterNotes;
    QuestionsList questionsList;
    /**
     * Next page to request: starts at 1, advances only after a page that returned items, and goes
     * back to 1 whenever the list is cleared.
     */
    int PageId = 1;
    ArrayList<QuestionsData> questionsDataArrayList = new ArrayList<>();
    GetVideoQuestionAdapter listingActivityAdapter;
    APIResponce getAPIResponce;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressbarview)
    ProgressBarView progressbarview;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.btnAskQuestion)
    TextView btnAskQuestion;
    HashMap<String, Object> body = new HashMap<>();
    JSONObject jsonObjectData = new JSONObject();

    /**
     * The leading zeros make these octal literals, but every digit is below 8, so the values are 1
     * to 5. QUESTIONDETAILS is the request code for both child screens; REMOVE and CHANGE are
     * result codes checked in onActivityResult.
     */
    public static int QUESTIONDETAILS = 01;
    public static int QUESTIONDETAILS_REMOVE = 02;
    public static int QUESTIONDETAILS_CHANGE = 03;
    public static int QUESTIONDETAILS_ASK = 04;
    public static int QUESTIONDETAILS_SEARCH = 05;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_video_questions);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        videoData = (VideoData) getIntent().getSerializableExtra("data");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarTitle.setText(videoData.getVideoName());
        listingActivityAdapter = new GetVideoQuestionAdapter(this, questionsDataArrayList, videoData);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(listingActivityAdapter);

        // onLoadMoreData ignores its page and totalItemsCount arguments and relies on PageId
        // instead; the hide, show and move callbacks do nothing.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(mLayoutManager) {
            @Override
            public void onLoadMoreData(int page, int totalItemsCount) {
                synchData();
            }

            @Override
            public void onHide() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onMoved(int distance) {

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clear, reset PageId, then load, in that order: page 1 is requested, and
                // synchData sees an empty list and shows the full-screen progress bar.
                questionsDataArrayList.removeAll(questionsDataArrayList);
                listingActivityAdapter.notifyDataSetChanged();
                PageId = 1;
                synchData();
            }
        });

        synchData();

    }


    public void synchData() {
        body = new HashMap<>();
        body.put("task", "get_question");
        body.put("student_id", Session.getStringPref(this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(this, "token"));
        body.put("video_id", videoData.getVideoId());
        body.put("page", PageId);
        // An empty list gets the progress bar over a hidden RecyclerView; when rows already exist,
        // as with a scroll-triggered page, only the swipe spinner shows.
        if (questionsDataArrayList.size() == 0) {
            progressbarview.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
        getAPIResponce = new APIResponce(this, Session.getStringPref(this, "token"), "https://api.learning.example/apis/chat_on_doubt.php", "askQuestion", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int value, String message, String methodName, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);

                if (value == 0) {
                    try {
                        Gson gson = new Gson();
                        questionsList = gson.fromJson(jsonObject.toString(), QuestionsList.class);
                        questionsDataArrayList.addAll(questionsList.getQuestionsData());
                        listingActivityAdapter.notifyDataSetChanged();
                        // PageId advances only when this page had items. Example: pages 1 and 2
                        // return 10 items each, leaving PageId at 3; if page 3 comes back empty
                        // PageId stays 3, and the next scroll load asks for page 3 again.
                        if (questionsList.getQuestionsData().size() > 0) {
                            PageId++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(progressbarview, e.getMessage());
                    }

                    // Checked after the try so the empty message matches the list even when
                    // parsing failed; non-zero statuses leave its visibility as it was.
                    if (questionsDataArrayList.size() == 0) {
                        tvErrorMessage.setVisibility(View.VISIBLE);
                    } else {
                        tvErrorMessage.setVisibility(View.GONE);
                    }
                } else if (value == 2) {
                    // Status 2 ends the session through ParentActivity after the toast; 606 and
                    // every other code only show the message.
                    Util.ShowToast(GetVideoQuestionsActivity.this, message);
                    sessionExpireAction();
                } else if (value == 606) {
                    Util.ShowToast(GetVideoQuestionsActivity.this, message);
                } else {
                    Util.ShowToast(GetVideoQuestionsActivity.this, message);
                }
            }
        }, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both child screens are started with QUESTIONDETAILS, so this branch handles results from
        // either one.
        if (requestCode == QUESTIONDETAILS) {
            if (resultCode == QUESTIONDETAILS_REMOVE) {
                questionsDataArrayList.removeAll(questionsDataArrayList);
                listingActivityAdapter.notifyDataSetChanged();

                PageId = 1;
                synchData();
            } else if (resultCode == QUESTIONDETAILS_CHANGE) {

                // A position of -1 means none was sent, and the list is left alone; otherwise the
                // item at that index is replaced by the returned copy, so the index must still be
                // valid in the current list.
                int position = data.getIntExtra("position", -1);

                if (position != -1) {
                    QuestionsData ansData = (QuestionsData) data.getSerializableExtra("data");
                    questionsDataArrayList.set(position, ansData);

                    listingActivityAdapter.notifyDataSetChanged();
                }

            } else {
                // Any other result, including RESULT_OK (-1) and RESULT_CANCELED (0), reloads from
                // page 1 the same way as REMOVE.
                questionsDataArrayList.removeAll(questionsDataArrayList);
                listingActivityAdapter.notifyDataSetChanged();

                PageId = 1;
                synchData();
            }
        }
    }

    @OnClick(R.id.btnAskQuestion)
    public void btnAskQuestion() {
        // No screen opens without a video to pass on; the outcome comes back through
        // onActivityResult under QUESTIONDETAILS.
        if (videoData != null) {
            Intent intent = new Intent(this, AskQuestionActivity.class);
            intent.putExtra("data", videoData);
            startActivityForResult(intent, QUESTIONDETAILS);
        }
    }


    @OnClick(R.id.crdViewSearchQuestion)
    public void crdViewSearchQuestion() {
        if (videoData != null) {
            Intent intent = new Intent(this, SearchQuestionsActivity.class);
            intent.putExtra("data", videoData);
            startActivityForResult(intent, QUESTIONDETAILS);
        }
    }

}
