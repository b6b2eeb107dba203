/*
 * Lets the user choose between appreciation and suggestion feedback and opens the matching
 * follow-up screen. onCreate starts getTypes, which fetches both lists from the feedback API and
 * parses them into feedBackList. selectOption records the choice in selectionType and highlights
 * it. btnRegister then hands the chosen list and the choice to FeebackAppriciationActivity or
 * FeedbackActivity through intent extras. A failed load ends in a dialog that either calls
 * getTypes again or closes the screen.
 */
package com.ralverio.edutech.activities.Phase3;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.models.feedbackData.FeedBackList;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeebackSuggestionsActivity extends ParentActivity {
    /**
     * Set only by a successful getTypes response; btnRegister reads the question or subject list
     * from it.
     */
    FeedBackList feedBackList;
    APIResponce getAPIResponce;
    ProgressShowDialog progressShow;
    /**
     * -1 until an option is tapped; selectOption sets 0 for appreciation and 1 for suggestion, and
     * btnRegister dispatches on these values.
     */
    int selectionType = -1;
    //VARIABLE XML
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView headerTitle;
    @BindView(R.id.tvAppriciation)
    TextView tvAppriciation;
    @BindView(R.id.imgAppriciation)
    ImageView imgAppriciation;
    @BindView(R.id.tvSuggestion)
    TextView tvSuggestion;
    @BindView(R.id.imgSuggestion)
    ImageView imgSuggestion;
    @BindView(R.id.imgProgres)
    ImageView imgProgres;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_suggestions);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        headerTitle.setText("Feedback");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Created before getTypes so the request can show it straight away.
        progressShow = new ProgressShowDialog(this);
        getTypes();
    }

    /**
     * 0 opens the appreciation questions and 1 the suggestion subjects, each under the "data" and
     * "selectionType" extras that FeebackAppriciationActivity reads. With nothing chosen yet (-1),
     * it asks the user to pick a type.
     */
    @OnClick(R.id.btnLogin)
    public void btnRegister() {
        if (selectionType == 0) {
            Intent intent = new Intent(FeebackSuggestionsActivity.this, FeebackAppriciationActivity.class);
            intent.putExtra("selectionType", selectionType);
            intent.putExtra("data", feedBackList.getAppreciate_queston());
            startActivity(intent);
        } else if (selectionType == 1) {
            Intent intent = new Intent(FeebackSuggestionsActivity.this, FeedbackActivity.class);
            intent.putExtra("selectionType", selectionType);
            intent.putExtra("data", feedBackList.getSuggestion_subjects());
            startActivity(intent);
        } else {
            Util.ShowDialog(this, "Please select feedback type");
        }
    }

    /**
     * Resets both options to the light text colour with no icon tint, then highlights only the
     * tapped one and swaps the illustration, so exactly one option looks selected. Any id other
     * than lyAppriciation is treated as the suggestion option; only these two views are wired to
     * it.
     */
    @OnClick({R.id.lyAppriciation, R.id.lySugestion})
    public void selectOption(View view) {
        imgSuggestion.clearColorFilter();
        imgAppriciation.clearColorFilter();
        tvAppriciation.setTextColor(ContextCompat.getColor(this, R.color.textlightBlackColor));
        tvSuggestion.setTextColor(ContextCompat.getColor(this, R.color.textlightBlackColor));
        if (view.getId() == R.id.lyAppriciation) {
            selectionType = 0;
            tvAppriciation.setTextColor(ContextCompat.getColor(this, R.color.color_blue_app));
            imgAppriciation.setColorFilter(ContextCompat.getColor(this, R.color.color_blue_app), PorterDuff.Mode.MULTIPLY);
            imgProgres.setImageResource(R.drawable.feedback_balance_happy);
        } else {
            selectionType = 1;
            tvSuggestion.setTextColor(ContextCompat.getColor(this, R.color.color_blue_app));
            imgSuggestion.setColorFilter(ContextCompat.getColor(this, R.color.color_blue_app), PorterDuff.Mode.MULTIPLY);
            imgProgres.setImageResource(R.drawable.feedback_balance_sugession);
        }
    }

    /**
     * Shows the progress dialog, then posts the fetch task; the callback dismisses the dialog
     * before handling the result. Code 0 parses the DATA object into FeedBackList and calls
     * offerRetry if that object is missing. Code 2 runs session-expiry handling, 606 toasts the
     * message and closes, and any other code offers a retry with the server's message.
     */
    public void getTypes() {
        progressShow.show(getSupportFragmentManager(), "");
        HashMap<String, Object> body = new HashMap<>();
        body.put("task", "get_appreciate_queston_suggestions_values");
        getAPIResponce = new APIResponce(FeebackSuggestionsActivity.this, Session.getStringPref(this, "token"), "https://api.school.example/apis/get_feedback.php", "feedback", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responce, String msg, String cMethodCode, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShow.dismiss();
                if (responce == 0) {
                    try {
                        feedBackList = new Gson().fromJson(jsonObject.getJSONObject("DATA").toString(), FeedBackList.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        offerRetry("Unable to load feedback types");
                    }
                } else if (responce == 2) {
                    sessionExpireAction();
                } else if (responce == 606) {
                    Util.ShowToast(FeebackSuggestionsActivity.this, msg);
                    finish();
                } else {
                    offerRetry(msg);
                }

            }
        }, 1);
    }

    /**
     * Shows the message with Retry, which runs getTypes again, and a second button that closes
     * the screen.
     */
    private void offerRetry(String message) {
        Util.ShowDialog(FeebackSuggestionsActivity.this, message, "Retry", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTypes();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
