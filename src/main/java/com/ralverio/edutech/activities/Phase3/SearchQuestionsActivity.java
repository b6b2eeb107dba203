/*
 * Searches the questions of one video by keyword and shows the results in a list that can grow
 * page by page. onCreate reads the video from the launching intent, sets up the list adapter and
 * wires three triggers: swipe refresh, the keyboard action and the search icon. Each trigger with
 * a non-blank keyword clears the shared list, resets PageId to 1 and calls synchData. synchData
 * posts the keyword, page and session values, and its callback appends the parsed questions and
 * advances PageId. ButterKnife must bind the views in onCreate before any of this runs.
 */
package com.ralverio.edutech.activities.Phase3;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.models.askQuestion.QuestionsData;
import com.ralverio.edutech.models.askQuestion.QuestionsList;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.recyclerView.GetVideoQuestionAdapter;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SearchQuestionsActivity extends ParentActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    /**
     * Video whose questions are searched. It is read from the "data" intent extra in onCreate and
     * is needed by the adapter and by every synchData request through getVideoId.
     */
    public VideoData videoData;
    @BindView(R.id.progressbarview)
    ProgressBarView progressbarview;
    @BindView(R.id.edtSearchQuestion)
    EditText edtSearchQuestion;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    GetVideoQuestionAdapter listingActivityAdapter;
    QuestionsList questionsList;
    APIResponce getAPIResponce;
    /**
     * Next page to request. It starts at 1, is reset to 1 by a refresh, the search icon or the
     * editor action, and advances only after a page returns at least one question.
     */
    int PageId=1;
    /**
     * Backing list handed to the adapter. Triggers clear it in place and synchData appends to it,
     * so it gathers pages until the next fresh search.
     */
    ArrayList<QuestionsData> questionsDataArrayList = new ArrayList<>();
    /**
     * Request parameters, rebuilt from scratch on each synchData call.
     */
    HashMap<String, Object> body = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_questions);
        // Must run before any bound view is touched, since setSupportActionBar below already needs
        // toolbar.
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
        toolbarTitle.setText("Search");
        // The adapter is created once over questionsDataArrayList. Later changes only notify it,
        // so that list object is cleared and refilled rather than replaced.
        listingActivityAdapter = new GetVideoQuestionAdapter(this,questionsDataArrayList,videoData);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listingActivityAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The results are cleared even when the keyword is blank; in that case no request
                // follows and the list stays empty.
                questionsDataArrayList.removeAll(questionsDataArrayList);
                listingActivityAdapter.notifyDataSetChanged();
                PageId=1;
                if(edtSearchQuestion.getText().toString().trim().length()>0){
                    synchData();
                }
            }
        });
        progressbarview.setVisibility(View.GONE);
        edtSearchQuestion.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search on hardware Enter or the keyboard's Done action
                if (((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                    if(edtSearchQuestion.getText().toString().trim().length()>0){
                        questionsDataArrayList.removeAll(questionsDataArrayList);
                        listingActivityAdapter.notifyDataSetChanged();
                        PageId=1;
                        synchData();
                    }else{
                        Util.ShowDialog(SearchQuestionsActivity.this,"Enter keyword to search");
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // for the action still runs.
                return false;
            }
        });
    }

    /**
     * Sends one search request for the current keyword and PageId. Example: a fresh search sends
     * page 1, and if it returns 10 questions they are appended and PageId becomes 2, so the next
     * call asks for page 2. If a page returns no questions, PageId stays the same and the same
     * page would be requested again.
     */
    public void synchData() {
        body = new HashMap<>();
        body.put("task", "get_searched_question");
        body.put("student_id",Session.getStringPref(SearchQuestionsActivity.this,"userid"));
        body.put("SESSION_ID",Session.getStringPref(SearchQuestionsActivity.this,"token"));
        body.put("video_id",videoData.getVideoId());
        body.put("page",PageId);
        body.put("question",edtSearchQuestion.getText().toString().trim());
        // With nothing shown yet, the full-screen progress view replaces the list and the swipe
        // spinner is hidden. With results already shown, the swipe spinner signals the load
        // instead.
        if(questionsDataArrayList.size()==0){
            progressbarview.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        }else{
            swipeRefreshLayout.setRefreshing(true);
        }
        getAPIResponce = new APIResponce(SearchQuestionsActivity.this,  Session.getStringPref(SearchQuestionsActivity.this,"token"),"https://www.learning-portal.example/apis/chat_on_doubt.php", "askQuestion", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int type, String message, String from, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                // Every response type restores the list and hides both loading indicators before
                // branching.
                progressbarview.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);
                if (type == 0) {
                    try {
                        questionsList = new Gson().fromJson(jsonObject.toString(), QuestionsList.class);
                        questionsDataArrayList.addAll(questionsList.getQuestionsData());
                        listingActivityAdapter.notifyDataSetChanged();
                        if(questionsList.getQuestionsData().size()>0) {
                            PageId=PageId+1;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Util.ShowSnackBar(progressbarview, ex.getMessage());

                    }
                    // The empty message reflects the whole accumulated list, not just the page
                    // that has just arrived.
                    if (questionsDataArrayList.size() == 0) {
                        tvErrorMessage.setVisibility(View.VISIBLE);
                    } else {
                        tvErrorMessage.setVisibility(View.GONE);
                    }

                } else if (type == 2) {
                    // Type 2 shows the server message and passes control to the parent's
                    // sessionExpireAction. Type 606 and every other non-zero type only show the
                    // message and leave the screen open.
                    Util.ShowToast(SearchQuestionsActivity.this, message);
                    sessionExpireAction();
                } else if (type == 606) {
                    Util.ShowToast(SearchQuestionsActivity.this, message);
                } else {
                    Util.ShowToast(SearchQuestionsActivity.this, message);
                }
            }
        }, 1);
    }

    /**
     * The search icon starts a fresh search from page 1, as does the editor action.
     */
    @OnClick(R.id.imgSearch)
    public void imgSearch() {
        // Uses the same guard as the editor action. A blank keyword shows a dialog and leaves the
        // current results untouched.
        if(edtSearchQuestion.getText().toString().trim().length()>0){
            questionsDataArrayList.removeAll(questionsDataArrayList);
            listingActivityAdapter.notifyDataSetChanged();
            PageId=1;
            synchData();
        }else{
            Util.ShowDialog(SearchQuestionsActivity.this,"Enter keyword to search");
        }
    }
}
