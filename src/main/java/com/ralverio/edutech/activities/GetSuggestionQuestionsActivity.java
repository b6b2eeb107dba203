/*
 * Shows a student questions already asked on a video that are like the one they are about to post,
 * then posts the new question with its images. onCreate reads the video, the image list and the
 * question text from the launching Intent, sets up the list, and calls synchData. synchData sends
 * a get_suggestions request and appends any matches to questionsDataArrayList, which the adapter
 * displays. creatEvent uploads the question as a multipart save_question request. It runs when the
 * submit button is tapped, or on its own when no suggestions come back, and after a successful
 * post it returns RESULT_OK to the caller and closes.
 */
package com.ralverio.edutech.activities;

import android.app.Activity;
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
import com.google.gson.JsonElement;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.models.askQuestion.QuestionsData;
import com.ralverio.edutech.models.askQuestion.QuestionsList;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.recyclerView.GetVideoQuestionAdapter;
import com.ralverio.edutech.restApi.APIClient;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class GetSuggestionQuestionsActivity extends ParentActivity {

    public VideoData videoData;
    QuestionsList questionsList;
    int PageId = 1;
    /**
     * Given to the adapter in onCreate; each change to this list is followed by
     * notifyDataSetChanged so the RecyclerView redraws.
     */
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
    /**
     * Both of these defaults are replaced in onCreate by the Intent extras; getStringExtra gives
     * null for question if that extra is absent.
     */
    ArrayList<Image> images = new ArrayList<>();
    String question = "";

    HashMap<String, Object> body = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_video_questions_suggestion);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // videoData is used without a null check below (title, adapter, request body), so the
        // launching Intent must carry a VideoData under "data".
        videoData = (VideoData) getIntent().getSerializableExtra("data");
        // creatEvent walks this list by size, so the caller is expected to pass an "images" extra,
        // even an empty one.
        images = getIntent().getParcelableArrayListExtra("images");
        question = getIntent().getStringExtra("question");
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

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first makes synchData see an empty list, so it shows the full-screen
                // progress bar instead of the swipe spinner during the reload.
                questionsDataArrayList.removeAll(questionsDataArrayList);
                listingActivityAdapter.notifyDataSetChanged();
                synchData();
            }
        });

        synchData();

    }


    public void synchData() {
        // A new map on each call keeps keys from an earlier request from carrying over; the
        // question text goes with the video id so suggestions relate to what the student typed.
        body = new HashMap<>();
        body.put("task", "get_suggestions");
        body.put("student_id", Session.getStringPref(this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(this, "token"));
        body.put("video_id", videoData.getVideoId());
        body.put("question", question);
        // Choosing the indicator: with an empty list the progress bar covers a hidden
        // RecyclerView; with rows already shown only the swipe spinner runs.
        if (questionsDataArrayList.size() == 0) {
            progressbarview.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }
        // APIResponce makes the call and reports back through getCallBackResponce with a status
        // value; the callback hides every loading indicator first so none stays on screen,
        // whatever the outcome.
        getAPIResponce = new APIResponce(this, Session.getStringPref(this, "token"), "https://api.learning.example/apis/chat_on_doubt.php", "askQuestion", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int value, String message, String methodName, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setRefreshing(false);

                // The server message is set on every response, but it is only visible while the
                // list is empty, and the success branch hides it again.
                tvErrorMessage.setText(message);
                if (questionsDataArrayList.size() == 0) {
                    tvErrorMessage.setVisibility(View.VISIBLE);
                } else {
                    tvErrorMessage.setVisibility(View.GONE);
                }

                // Status 0 is success: Gson maps the whole JSON onto QuestionsList and its entries
                // are appended to the shared list.
                if (value == 0) {
                    tvErrorMessage.setVisibility(View.GONE);
                    try {
                        Gson gson = new Gson();
                        questionsList = gson.fromJson(jsonObject.toString(), QuestionsList.class);
                        // If parsing fails or a missing field makes these lines throw, the catch
                        // below shows the error in a snackbar and the list is left unchanged.
                        questionsDataArrayList.addAll(questionsList.getQuestionsData());
                        listingActivityAdapter.notifyDataSetChanged();

                        // No similar questions found: post the question right away
                        if (questionsDataArrayList.size() == 0) {
                            creatEvent();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(progressbarview, e.getMessage());
                    }


                } else if (value == 2) {
                    // Status 2 shows the message and then runs sessionExpireAction from
                    // ParentActivity; 606 and every other non-zero status only show the message.
                    Util.ShowToast(GetSuggestionQuestionsActivity.this, message);
                    sessionExpireAction();
                } else if (value == 606) {
                    Util.ShowToast(GetSuggestionQuestionsActivity.this, message);
                } else {
                    Util.ShowToast(GetSuggestionQuestionsActivity.this, message);
                }
            }
        }, 1);
    }

    @OnClick(R.id.btnCancel)
    void btnCancel() {
        onBackPressed();
    }

    @OnClick(R.id.btnSubmit)
    void creatEvent() {
        // The progress dialog is shown only on the connected path, so each dismiss in the
        // callbacks below pairs with this show.
        if (Util.isNetworkConnected(this)) {
            progressShowDialog.show(getSupportFragmentManager(), "");
            ArrayList<MultipartBody.Part> parts = new ArrayList<>();
            // Each image with a non-empty path becomes a part named image_N, where N is its index
            // plus one. Example: three images with the second path empty give parts image_1 and
            // image_3, while images_count below still sends 3.
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).getPath() != null && images.get(i).getPath().length() > 0) {
                    File file = new File(images.get(i).getPath());
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                    String filename = file.getName();

                    parts.add(MultipartBody.Part.createFormData("image_" + (i + 1), filename, requestFile));
                }
            }


            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), Session.getStringPref(this, "token"));
            RequestBody student_id = RequestBody.create(MediaType.parse("text/plain"), Session.getStringPref(this, "userid"));
            RequestBody video_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(videoData.getVideoId()));
            // this.question is needed because the local RequestBody named question shadows the
            // field from here on.
            RequestBody question = RequestBody.create(MediaType.parse("text/plain"), this.question.toString());
            // Questions posted from this screen are always sent with the anonymous flag set to 0.
            RequestBody vvq_is_anonymous = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(0));
            RequestBody task = RequestBody.create(MediaType.parse("text/plain"), "save_question");


            RequestBody imagesCount = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(images.size()));

            Map<String, RequestBody> map = new HashMap<>();
            map.put("SESSION_ID", token);
            map.put("vvq_student_id", student_id);
            map.put("vvq_video_id", video_id);
            map.put("vvq_question", question);
            map.put("vvq_is_anonymous", vvq_is_anonymous);
            map.put("images_count", imagesCount);
            map.put("task", task);


            // The text fields go as a map of plain-text parts next to the image parts, in one
            // multipart request to the same endpoint used for suggestions.
            Call<JsonElement> call = APIClient.getInstance().getRestAdapter().setMultipartData("https://api.learning.example/apis/chat_on_doubt.php", map, parts);
            call.enqueue(new Callback<JsonElement>() {
                @Override
                public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
                    // Dismissed before anything else so the dialog closes on every response path.
                    progressShowDialog.dismiss();
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            // ESTATUS 0 counts as success; getInt throws if the key is missing or
                            // not a number, and the catch turns that into a dialog showing the
                            // exception message.
                            if (jsonObject.getInt("ESTATUS") == 0) {
                                // Both click listeners passed here do the same steps: dismiss,
                                // return RESULT_OK with an empty Intent, and finish, so whichever
                                // one fires, the caller learns the post went through.
                                commonDialog = new CommonDialog(GetSuggestionQuestionsActivity.this, "Thank you", "Your Question Successfully Posted", null, "Ok", null, R.drawable.payment_success_check_icon, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        commonDialog.dismiss();
                                        Intent returnIntent = new Intent();
                                        setResult(Activity.RESULT_OK, returnIntent);
                                        finish();
                                    }
                                }, null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        commonDialog.dismiss();
                                        Intent returnIntent = new Intent();
                                        setResult(Activity.RESULT_OK, returnIntent);
                                        finish();
                                    }
                                });

                                commonDialog.show();
                            } else {
                                Util.ShowDialog(GetSuggestionQuestionsActivity.this, "Something went wrong please try again!");

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Util.ShowDialog(GetSuggestionQuestionsActivity.this, "" + e.getMessage());
                        }
                    } else {
                        // Retrofit leaves body null for non-2xx responses, so server errors also
                        // end here with the generic message.
                        Util.ShowDialog(GetSuggestionQuestionsActivity.this, "Something went wrong please try again!");

                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    // Reached when the request could not complete or the response could not be
                    // converted; the dialog is dismissed before the error is shown.
                    progressShowDialog.dismiss();
                    t.printStackTrace();
                    Loggers.D("responsess  ", t.getMessage());
                    Util.ShowDialog(GetSuggestionQuestionsActivity.this, "Something went wrong please try again!");
                }


            });
        } else {
            // Offline: no request is built and no progress dialog appears, only this toast.
            Util.ShowToast(this, "eroorrrr");
        }

    }

}
