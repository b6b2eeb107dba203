/*
 * Lets a student pick a suggestion subject and type a message, then sends both to the feedback
 * endpoint. onCreate reads the subject list from the launching Intent and initView fills the
 * spinner from that same list in the same order. Because of that, a spinner position is also an
 * index into suggestion_subjects. On submit, getViewClick checks the input, SyncData builds the
 * request with getJsonFeedback and hands it to APIResponce, and the callback closes the progress
 * dialog and acts on the returned status.
 */
package com.ralverio.edutech.activities.Phase3;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.ralverio.edutech.R;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.EverySelectesSpinner;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.models.feedbackData.FeedBackData;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends ParentActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbarTitle)
    TextView headerTitle;

    @BindView(R.id.spnrProblemType)
    EverySelectesSpinner spnrProblemType;

    @BindView(R.id.edtFeedback)
    EditText edtFeedback;

    /**
     * Replaced in onCreate by the Intent's "data" extra, which is null when the extra is absent,
     * so every reader checks for null or checks the size first.
     */
    private ArrayList<FeedBackData> suggestion_subjects = new ArrayList<>();

    ProgressShowDialog progressShow;

    int selectionType = 0;

    APIResponce getAPIResponce;
    CommonDialog commonDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView so the annotated views exist before initView touches
        // toolbar and headerTitle.
        ButterKnife.bind(this);
        // Falls back to 0 when the Intent carries no "selectionType" extra.
        selectionType = getIntent().getIntExtra("selectionType", 0);
        suggestion_subjects = (ArrayList<FeedBackData>) getIntent().getSerializableExtra("data");

        initView();
    }

    private void initView() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only because setSupportActionBar ran on the
        // previous line.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        headerTitle.setText("Suggestion");
        progressShow = new ProgressShowDialog(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Builds the spinner from the same list that getJsonFeedback later indexes, which keeps
        // spinner positions aligned with list entries.
        setImageSpinner(suggestion_subjects);
    }

    @OnClick(R.id.btnSubmit)
    public void getViewClick(View view){

        // The length is taken after trimming, so text made only of spaces is rejected like empty
        // text.
        if(edtFeedback.getText().toString().trim().length()>0) {
            // A non-empty list is required because getJsonFeedback reads the entry at the
            // spinner's selected position.
            if(suggestion_subjects!=null&&suggestion_subjects.size()>0) {
                SyncData();
            } else{
                Util.ShowDialog(FeedbackActivity.this, getString(R.string.commonerror));
            }
        } else{
            Util.ShowDialog(FeedbackActivity.this, "Enter Message");
        }
    }

    /**
     * Shows the progress dialog, then builds a body with the task name, the session's user id and
     * the JSON from getJsonFeedback. If building that JSON throws, the trace is printed and the
     * request still goes out, carrying only task and student_id.
     */
    public void SyncData() {
        progressShow.show(getSupportFragmentManager(), "");
        HashMap<String, Object> body = new HashMap<>();
        body.put("task", "save_appreciate_question_suggestion_values");
        try {
            body.put("student_id", Session.getStringPref(FeedbackActivity.this, "userid"));
            body.put("data", getJsonFeedback());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sends the body with the stored session token under the "feedback" tag, and the anonymous
        // callback receives the outcome.
        getAPIResponce = new APIResponce(this, Session.getStringPref(this, "token"), "https://www.edu-app.example/apis/get_feedback.php", "feedback", body, new getCallBackResponce() {

            @Override
            public void getCallBackResponce(int status, String message, String token, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                // The progress dialog is dismissed before branching, so it closes whatever status
                // comes back.
                progressShow.dismiss();
                if (status == 0) {
                    try {
                        // On status 0 a success dialog shows the server message; its OK button
                        // closes the dialog and finishes this screen.
                        commonDialog = new CommonDialog(FeedbackActivity.this, "Success", message,
                                null, "OK", null, R.drawable.ic_thumb_up_grey_400_48dp,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        commonDialog.dismiss();
                                        finish();
                                    }
                                },
                                null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        commonDialog.dismiss();
                                        // This other listener only clears the dialog and keeps the
                                        // user on this screen.
                                        commonDialog = null;

                                    }
                                },
                                R.color.green, R.drawable.ic_check_black_48dp);

                        commonDialog.show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Util.ShowSnackBar(toolbar, ex.getMessage());
                    }
                } else if (status == 2) {
                    // Status 2 hands over to sessionExpireAction from ParentActivity.
                    sessionExpireAction();
                } else if (status == 606) {
                    // Any other status shows the server message in a snackbar anchored to the
                    // toolbar.
                    Snackbar.make(toolbar, message, Snackbar.LENGTH_LONG).show();

                } else {
                    Snackbar.make(toolbar, message, Snackbar.LENGTH_LONG).show();

                }
            }
        }, 1);

    }

    public JSONObject getJsonFeedback() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("feedback_type", 2);//suggestion
        // Maps the spinner position to a subject id; for example, position 1 sends the vftm_id of
        // the second FeedBackData in the list.
        jsonObject.put("suggestion_id", suggestion_subjects.get(spnrProblemType.getSelectedItemPosition()).getVftm_id());
        // Sent as the two-character string "[]", not as a JSON array.
        jsonObject.put("question_reply", "[]");
        jsonObject.put("feedback", edtFeedback.getText().toString());
        Loggers.D("getJsonFeedback ", String.valueOf(jsonObject));
        return jsonObject;
    }

    /**
     * Collects each entry's getVftm_type label in list order, so label i belongs to entry i; a
     * null list gives an empty spinner.
     */
    public void setImageSpinner(final ArrayList<FeedBackData> list) {
        ArrayList<String> problemType = new ArrayList<>();
        int i=0;

        for (i=0;list!=null&&i<list.size(); i++){
            problemType.add(list.get(i).getVftm_type());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, android.R.id.text1, problemType);
        spnrProblemType.setAdapter(adapter);


        // Both callbacks are empty because the selection is read only when Submit is pressed.
        spnrProblemType.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }
}
