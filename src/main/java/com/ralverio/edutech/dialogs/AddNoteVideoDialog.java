/*
 * Full-screen dialog for editing the note stored on a video. onCreate inflates the layout, binds
 * the views, creates the progress dialog and pre-fills the text box with the current note. Submit
 * sends the trimmed text to the update-notes endpoint. On code 0 it shows a success message, calls
 * the caller's updateData with 0 and closes; code 2 does nothing, and any other code shows the
 * server message. The close icon and cancel button only dismiss.
 */
package com.ralverio.edutech.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralverio.edutech.R;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.callBacks.updateData;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

public class AddNoteVideoDialog extends Dialog implements ApplicationConfig, Urls {

    Context context;
    VideoData videoData;
    updateData updateData;
    APIResponce getAPIResponce;
    ProgressShowDialog progressShowDialog;
    /**
     * One map reused across submits; each submit overwrites the same five keys, so no stale
     * entries build up.
     */
    HashMap<String, Object> body = new HashMap<>();

    @BindView(R.id.input_rate)
    EditText input_rate;

    @OnClick(R.id.iconPopup)
    public void closepopup() {
        dismiss();
    }

    @OnClick(R.id.btnCancel)
    public void btnCancel() {
        dismiss();
    }

    @OnClick(R.id.btnSubmit)
    public void btnSubmit() {
        synchData();
    }

    public AddNoteVideoDialog(@NonNull Context context, VideoData videoData, com.ralverio.edutech.callBacks.updateData updateData) {
        super(context, android.R.style.Theme_Material_Wallpaper_NoTitleBar);
        this.context = context;
        this.videoData = videoData;
        this.updateData = updateData;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_note_video_dialog);
        ButterKnife.bind(this);
        progressShowDialog = new ProgressShowDialog(context);
        // The stored note is shown as-is; the user edits it in place.
        input_rate.setText(videoData.getStudent_video_note());
    }

    /**
     * Needs onCreate to have run first, because it uses the bound input_rate and the progress
     * dialog that onCreate creates.
     */
    public void synchData() {
        body.put("task", "update_notes");
        body.put("student_id", Session.getStringPref(context, "userid"));
        body.put("SESSION_ID", Session.getStringPref(context, "token"));
        body.put("video_id", videoData.getVideoId());
        // Trimmed, so leading and trailing spaces never reach the server.
        body.put("notes", input_rate.getText().toString().trim());

        // Shown before the request and dismissed at the start of the callback, whatever the
        // response code.
        progressShowDialog.show();

        // The session token is sent twice: in the body as SESSION_ID and as a constructor
        // argument.
        getAPIResponce = new APIResponce(context, Session.getStringPref(context, "token"), "https://www.learning.example/apis/update_notes.php", "update_notes", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responseCode, String responseMessage, String responseData, JSONObject jsonObject) {
                Loggers.D("jsonObject ", jsonObject + "");
                progressShowDialog.dismiss();
                switch (responseCode) {
                    case 0:
                        Util.ShowSuccessDialog(context, responseMessage);
                        // The caller is notified before the dialog closes.
                        updateData.upodateData(0);
                        dismiss();
                        break;
                    // Code 2 leaves the dialog open without any message.
                    case 2:
                        break;
                    case 606:
                        Util.ShowDialog(context, responseMessage);
                        break;
                    default:
                        Util.ShowDialog(context, responseMessage);
                        break;
                }
            }
        }, 1);
    }
}
