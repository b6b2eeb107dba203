/*
 * onCreate wires the five faces to ratings 1 to 5, the close icon and cancel to dismiss, and
 * submit to synchData, then preselects the stored rating. rating changes only through
 * selectRating, which also redraws the faces and label. synchData sends it with the student id and
 * session token to update_rating behind a blocking spinner. The reply code picks success, session
 * expiry or an error dialog.
 */
package com.ralverio.edutech.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.MainActivity;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Full-screen dialog for rating one video from 1 to 5 with the faces rate_1..rate_5, starting from
 * the rating already given. On success the player reloads the details, whose my_rating sets its
 * rating icon, and the dialog closes.
 */
public class RateVideoDialog extends Dialog implements ApplicationConfig, Urls {

    Context context;
    VideoData videoData;
    ProgressShowDialog progressShowDialog;
    ImageView[] faces;
    TextView tvRating;
    /**
     * The value synchData submits; set from my_rating on open.
     */
    int rating;

    public RateVideoDialog(@NonNull Context context, VideoData videoData) {
        super(context, android.R.style.Theme_Material_Wallpaper_NoTitleBar);
        this.context = context;
        this.videoData = videoData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_video_dialog);
        // Shown in synchData and dismissed on every reply.
        progressShowDialog = new ProgressShowDialog(context);
        tvRating = findViewById(R.id.tvRating);
        faces = new ImageView[]{findViewById(R.id.imgRate1), findViewById(R.id.imgRate2), findViewById(R.id.imgRate3),
                findViewById(R.id.imgRate4), findViewById(R.id.imgRate5)};
        for (int i = 0; i < faces.length; i++) {
            // Index i maps to rating i + 1, matching selectRating's check i + 1 == value.
            final int value = i + 1;
            faces[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectRating(value);
                }
            });
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        };
        findViewById(R.id.iconPopup).setOnClickListener(close);
        findViewById(R.id.btnCancel).setOnClickListener(close);
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                synchData();
            }
        });
        // my_rating 3 lights imgRate3 only; 0 leaves all faces dimmed.
        selectRating(videoData.getMy_rating());
    }

    /**
     * Highlights the chosen face; 0 (not rated yet) dims them all.
     */
    void selectRating(int value) {
        rating = value;
        for (int i = 0; i < faces.length; i++) {
            // For 1..5 exactly one face is opaque, and the rest are at 40%.
            faces[i].setAlpha(i + 1 == value ? 1f : 0.4f);
        }
        tvRating.setText(value > 0 ? "Your rating: " + value + " of 5" : "Tap a face to rate");
    }

    public void synchData() {
        // The body carries task, student id, session id, video id and rating; the token also goes
        // to APIResponce directly, with the tag update_rating.
        HashMap<String, Object> body = new HashMap<>();
        body.put("task", "update_rating");
        body.put("student_id", Session.getStringPref(context, USERID));
        body.put("SESSION_ID", Session.getStringPref(context, TOKEN));
        body.put("video_id", videoData.getVideoId());
        body.put("rating", rating);
        progressShowDialog.show();
        new APIResponce(context, Session.getStringPref(context, TOKEN), update_rating, "update_rating", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int code, String message, String tag, JSONObject jsonObject) {
                Loggers.D("jsonObject ", jsonObject + "");
                // Dismissed before branching, so the spinner never outlives a reply.
                progressShowDialog.dismiss();
                // Code 0 means success: a success dialog is shown, and this dialog closes once the
                // refresh has been started.
                if (code == 0) {
                    Util.ShowSuccessDialog(context, message);
                    // Only a MainActivity host reloads the video's details for this subject and
                    // chapter, which refreshes its rating icon from my_rating.
                    if (context instanceof MainActivity) {
                        ((MainActivity) context).synchData("" + videoData.getVideoId(), videoData.getSubject_id(), videoData.getChapter_id());
                    }
                    dismiss();
                } else if (code == 2) {
                    Util.ShowToast(context, message);
                    dismiss();
                    ((ParentActivity) context).sessionExpireAction();
                } else {
                    // Any other code keeps the dialog open behind an error dialog, so the user can
                    // submit again.
                    Util.ShowDialog(context, message);
                }
            }
        }, 1);
    }
}
