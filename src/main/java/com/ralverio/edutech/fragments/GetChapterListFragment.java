/*
 * Loads the chapter list for one subject through a server request and shows it in a RecyclerView.
 * onCreate reads the subject, branch and semester ids and the Subject object from the arguments.
 * onViewCreated binds the views and then calls synchData, which empties the current list, builds a
 * request body with the stored user id and token, and shows the progress bar while the request
 * runs. The callback maps the response code to one of four outcomes: the list is shown, the
 * session-expired action runs, a toast alone is shown, or an inline error message appears.
 * chapterDataArrayList is shared between reloads and the adapter, so it is emptied before each
 * request.
 */
package com.ralverio.edutech.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.chapterdata.ChapterData;
import com.ralverio.edutech.models.chapterdata.ChapterList;
import com.ralverio.edutech.models.subjects.Subject;
import com.ralverio.edutech.recyclerView.ChapterListingActivityAdapter;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class GetChapterListFragment extends Fragment implements ApplicationConfig, Urls {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    ParentActivity parentActivity;
    ChapterListingActivityAdapter listingActivityAdapter;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    String subject_id, branch_id, semester_id;
    Subject subjectData;
    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;
    @BindView(R.id.progressbarview)
    ProgressBarView progressbarview;

    public GetChapterListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentActivity = (ParentActivity) getActivity();
        // A missing key gives null from getString, and that null is put into the request body
        // unchanged.
        subject_id = getArguments().getString("subject_id");
        branch_id = getArguments().getString("branch_id");
        semester_id = getArguments().getString("semester_id");
        // subjectData is not sent with the request; it is only handed to the adapter.
        subjectData = (Subject) getArguments().getSerializable("subjectData");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chapter_listing, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before synchData, because synchData uses tvErrorMessage,
        // progressbarview and recyclerView.
        ButterKnife.bind(this, view);
        synchData("");
    }

    APIResponce getAPIResponce;
    ArrayList<ChapterData> chapterDataArrayList = new ArrayList<>();

    public void synchData(String paperType) {
        // On the first call no adapter exists and the list is still empty; on a reload the old
        // rows are cleared and the adapter is told, so they vanish before new data arrives.
        if (listingActivityAdapter != null) {
            chapterDataArrayList.removeAll(chapterDataArrayList);
            listingActivityAdapter.notifyDataSetChanged();
        }
        tvErrorMessage.setVisibility(View.GONE);
        // The body is rebuilt on each call so the user id and token are read from Session at
        // request time.
        body = new HashMap<>();
        body.put("task", "get_chapter");
        body.put("student_id", Session.getStringPref(parentActivity, "userid"));
        body.put("subject_id", subject_id);
        body.put("branch_id", branch_id);
        body.put("semester_id", semester_id);
        body.put("SESSION_ID", Session.getStringPref(parentActivity, "token"));
        // INVISIBLE keeps the list's layout space while the progress bar is shown; the callback
        // reverses both states whatever code it receives.
        progressbarview.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        getAPIResponce = new APIResponce(parentActivity, Session.getStringPref(parentActivity, "token"), "https://www.learning.example/apis/get_chapter.php", "get_chapter", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responceCode, String message, String responce, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Code 0 is success; the chapters are appended to the shared list that was emptied
                // at the start of synchData.
                if (responceCode == 0) {
                    try {
                        // The "DATA" object is parsed into a ChapterList, and the chapters
                        // themselves come from its getDATA().
                        ChapterList data = new Gson().fromJson(jsonObject.getJSONObject("DATA").toString(), ChapterList.class);
                        if (data != null && data.getDATA() != null) {
                            chapterDataArrayList.addAll(data.getDATA());
                            // A new adapter is created on each successful load, backed by the same
                            // shared list.
                            listingActivityAdapter = new ChapterListingActivityAdapter(parentActivity, chapterDataArrayList, subjectData);
                            recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity));
                            recyclerView.setAdapter(listingActivityAdapter);
                        }
                        // A successful but empty result still shows the server message inline.
                        if (chapterDataArrayList.size() == 0) {
                            tvErrorMessage.setVisibility(View.VISIBLE);
                            tvErrorMessage.setText(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(progressbarview, e.getMessage());
                    }
                } else if (responceCode == 2) {
                    Util.ShowToast(parentActivity, message);
                    parentActivity.sessionExpireAction();
                } else if (responceCode == 606) {
                    Util.ShowToast(parentActivity, message);
                } else {
                    // Any other code shows the server message inline.
                    tvErrorMessage.setVisibility(View.VISIBLE);
                    tvErrorMessage.setText(message);
                }
            }
        }, 1);


    }

    /**
     * Initialised here but replaced with a fresh map in each synchData call.
     */
    HashMap<String, Object> body = new HashMap<>();
}
