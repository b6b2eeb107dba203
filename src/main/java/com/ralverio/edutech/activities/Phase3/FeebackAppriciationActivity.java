/*
 * Shows a list of appreciation questions, each with its own smiley rating, then a second page with
 * a comment box under an overall rating, and posts everything to the feedback API. The question
 * list comes in through the launching intent. The per-question listeners write star rates into it,
 * and getJsonFeedback serialises it as the payload. pageNo tracks which ViewFlipper child is
 * showing: btnRegister moves from 0 to 1 and sends on 1, while onBackPressed steps back from 1 to
 * 0 before leaving the screen. buttonColor re-tints the action button after every rating and text
 * change.
 */
package com.ralverio.edutech.activities.Phase3;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ratingbar.SmileRating;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.models.feedbackData.FeedBackData;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeebackAppriciationActivity extends ParentActivity {
    /**
     * Filled from the "data" intent extra in onCreate; the rating listeners store each answer back
     * into these entries, and the list is serialised as it stands when sending.
     */
    private ArrayList<FeedBackData> appreciate_queston = new ArrayList<>();
    /**
     * Kept as a field, so a Retry reuses it and each put in syncData replaces the previous value
     * for that key.
     */
    HashMap<String, Object> body = new HashMap<>();
    CommonDialog commonDialog;
    APIResponce getAPIResponce;
    int selectionType = 0;
    /**
     * 0 while the question page is shown, 1 while the comment page is shown; btnRegister and
     * onBackPressed are the only places that change it.
     */
    int pageNo = 0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edtFeedback)
    EditText edtFeedback;
    //VARIABLE XML
    @BindView(R.id.toolbarTitle)
    TextView headerTitle;
    @BindView(R.id.lyQuestionLayout)
    LinearLayout lyQuestionLayout;
    @BindView(R.id.viewFlipper)
    ViewFlipper mViewFlipper;
    @BindView(R.id.appCompatRatingBar)
    SmileRating appCompatRatingBar;
    @BindView(R.id.btnLogin)
    FloatingActionButton btnLogin;
    @BindView(R.id.nonClickable)
    View nonClickable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_appriciations);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        headerTitle.setText("Appreciate Questions");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        selectionType = getIntent().getIntExtra("selectionType", 0);
        // The sender must put an ArrayList of FeedBackData under "data"; setUIQuestions reads it
        // right after.
        appreciate_queston = (ArrayList<FeedBackData>) getIntent().getSerializableExtra("data");
        setUIQuestions();
        buttonColor();

        // The overall rating on the second page is display-only; btnRegister sets it from the
        // question average.
        appCompatRatingBar.setClickable(false);
        appCompatRatingBar.setEnabled(false);
        appCompatRatingBar.setOnTouchListener(null);

        // Swallow clicks so the overall rating underneath cannot be changed
        nonClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Does nothing until at least one question has a positive rate. On the first page it slides to
     * the comment page and shows the average as the overall smiley, subtracting 1 to turn the rate
     * back into the listener's level. Example: rates 4 and 2 average to 3, so smile 2 is selected.
     * On the comment page it sends the feedback.
     */
    @OnClick(R.id.btnLogin)
    public void btnRegister() {
        if (isRatedAll()) {
            if (pageNo == 0) {
                mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_right));
                mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_from_left));
                pageNo = 1;
                mViewFlipper.showNext();
                appCompatRatingBar.setSelectedSmile(getAvaerateRate() - 1);
            } else {
                syncData();
            }
        }
    }

    /**
     * On the comment page, Back slides back to the questions with animations mirrored from
     * btnRegister instead of closing the screen; the toolbar arrow also routes here.
     */
    @Override
    public void onBackPressed() {
        if (pageNo == 1) {
            mViewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_from_left));
            mViewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_from_right));
            mViewFlipper.showPrevious();
            pageNo = 0;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the object sent under "data". It holds a fixed feedback_type of 1 and the full
     * question list as a JSON array produced by Gson, star rates included. It also holds the
     * comment text as typed.
     */
    public JSONObject getJsonFeedback() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("feedback_type", 1);
        object.put("suggestion_id", "");
        Gson gson = new Gson();
        object.put("question_reply", new JSONArray(gson.toJson(appreciate_queston)));
        object.put("feedback", edtFeedback.getText().toString());
        Loggers.D("getJsonFeedback ", String.valueOf(object));
        return object;
    }

    /**
     * Sends the student id and the built feedback under the save task, showing the progress dialog
     * until the callback dismisses it. Code 0 shows a success dialog, 2 runs session-expiry
     * handling, and 606 toasts the message and closes. Any other code shows the message with
     * Retry, which calls syncData again with the current ratings and text, and a second button
     * that closes the screen.
     */
    public void syncData() {
        body.put("task", "save_appreciate_question_suggestion_values");
        try {
            body.put("student_id", Session.getStringPref(this, "userid"));
            body.put("data", getJsonFeedback());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        progressShowDialog.show();
        getAPIResponce = new APIResponce(this, Session.getStringPref(this, "token"), "https://api.school.example/apis/get_feedback.php", "lost_phone", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responce, String msg, String cMethodCode, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                if (responce == 0) {
                    try {
                        // The first listener dismisses the dialog and finishes the activity; the
                        // second only dismisses it and clears the field, leaving the user on the
                        // comment page.
                        commonDialog = new CommonDialog(FeebackAppriciationActivity.this, "Success", msg, null, "OK", null, R.drawable.ic_thumb_up_grey_400_48dp, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonDialog.dismiss();
                                finish();
                            }
                        }, null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonDialog.dismiss();
                                commonDialog = null;
                            }
                        }, R.color.green, R.drawable.ic_check_black_48dp);
                        commonDialog.show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (responce == 2) {
                    sessionExpireAction();
                } else if (responce == 606) {
                    Util.ShowToast(FeebackAppriciationActivity.this, msg);
                    finish();
                } else {
                    Util.ShowDialog(FeebackAppriciationActivity.this, msg, "Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            syncData();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                }
            }
        }, 1);
    }

    /**
     * Rebuilds the question page from scratch: it clears the container, then inflates one row per
     * question with its text and a smiley rating. Selecting a smiley writes level + 1 into that
     * question's star rate and re-tints the button. Example: picking level 3 on the third row
     * stores 4 in entry 2.
     */
    public void setUIQuestions() {
        lyQuestionLayout.removeAllViews();
        for (int i = 0; i < appreciate_queston.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.feedback_appriciation_container, null);
            FeedBackData data = appreciate_queston.get(i);
            SmileRating rating = view.findViewById(R.id.appCompatRatingBar);
            TextView qustion = view.findViewById(R.id.tvQuestion);
            qustion.setText(data.getVftm_type());
            // The view id holds the question's position in the list
            rating.setId(i);
            rating.setOnSmileySelectionListener(new SmileRating.OnSmileySelectionListener() {
                @Override
                public void onSmileySelected(int level, boolean reselected, View smile) {
                    int position = smile.getId();
                    appreciate_queston.get(position).setStarRate(level + 1);
                    Loggers.D("position ", "" + position);
                    buttonColor();
                }
            });
            lyQuestionLayout.addView(view);
        }
    }

    @OnTextChanged(R.id.edtFeedback)
    public void edtFeedback() {
        buttonColor();
    }

    /**
     * True when at least one question has a rate above 0; an empty list or all-zero rates give
     * false. It gates both btnRegister and the button tint.
     */
    public boolean isRatedAll() {
        boolean isAll = false;
        for (int i = 0; i < appreciate_queston.size(); i++) {
            FeedBackData feedBackData = appreciate_queston.get(i);
            if (feedBackData.getStarRate() > 0) {
                isAll = true;
            }
        }

        return isAll;
    }

    /**
     * Grey while isRatedAll is false and the app red once it is true, so the colour matches
     * whether btnRegister will act.
     */
    public void buttonColor() {
        if (!isRatedAll()) {
            btnLogin.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray)));
        } else {
            btnLogin.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.redappcolor)));
        }
    }

   /**
    * Truncated integer mean of all stored rates, with unrated questions counted as 0 but still in
    * the divisor. Example: rates 5, 4 and 0 sum to 9, and 9 / 3 gives 3. The division runs only on
    * a positive total, so an empty list returns 0 instead of dividing by zero; a negative total
    * becomes 1.
    */
   public int getAvaerateRate() {
        int totalReted = 0;
        for (int i = 0; i < appreciate_queston.size(); i++) {
            FeedBackData feedBackData = appreciate_queston.get(i);
            totalReted = totalReted + feedBackData.getStarRate();
        }

        if (totalReted > 0) {
            totalReted = totalReted / appreciate_queston.size();
        }
        return totalReted < 0 ? 1 : totalReted;
    }

}
