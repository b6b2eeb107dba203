package com.ralverio.edutech.activities.Phase3;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.GetVideoQuestionsDetailsActivity;
import com.ralverio.edutech.activities.LoadWebViewActivity;
import com.ralverio.edutech.activities.NotificationListingActivity;
import com.ralverio.edutech.activities.ProfileActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.EventCallBack;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.Login.LoginData;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Base of every screen: the stored login, the video database, the progress dialog, image picking
 * and camera capture, storage permission, image loading, push routing and the end of a session.
 */
public class ParentActivity extends AppCompatActivity {

    /**
     * Request codes for the gallery, the camera and the question-suggestions screen.
     */
    public static final int SELECT_FILE = 101;
    public static final int RESULT_LOAD_IMAGE = 102;
    public static final int SUBMIT_DATA = 103;
    private static final int STORAGE_PERMISSION_REQUEST = 104;

    public LoginData loginData;
    public AppDatabase appDatabase;
    public ProgressShowDialog progressShowDialog;
    public CommonDialog commonDialog;
    /**
     * file:// Uri of the photo the camera writes, set by getCaptureImageChooserIntent.
     */
    public Uri outputFileUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appDatabase = AppDatabase.getAppDatabase(this);
        progressShowDialog = new ProgressShowDialog(this);
        loginData = new Gson().fromJson(Session.getStringPref(this, ApplicationConfig.USERIONFO), LoginData.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Other screens rewrite USERIONFO (profile, subjects), so it is read again on return.
        loginData = new Gson().fromJson(Session.getStringPref(this, ApplicationConfig.USERIONFO), LoginData.class);
    }

    /**
     * Ends the session: the stored login goes, while the walkthrough flag, the push token and the
     * remembered login form values stay. Opens RegisterLoginActivity on a cleared task.
     */
    public void sessionExpireAction() {
        SharedPreferences prefs = getSharedPreferences(ApplicationConfig.SharedPrefName, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit().clear();
        editor.putBoolean(ApplicationConfig.ISWAKTHROUGH, prefs.getBoolean(ApplicationConfig.ISWAKTHROUGH, false));
        for (String key : new String[]{ApplicationConfig.FCMTOKEN, ApplicationConfig.USERNAME, ApplicationConfig.PASSWORD, ApplicationConfig.MOBILENUMBER}) {
            editor.putString(key, prefs.getString(key, ""));
        }
        editor.commit();
        Intent intent = new Intent(this, RegisterLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The backend has no logout call, so logging out ends the session on the device.
     */
    public void synchLLogoutData() {
        sessionExpireAction();
    }

    /**
     * Storage permission is needed only before Android 10; later, downloads need none.
     */
    public boolean checkStoragePermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
    }

    /**
     * Opens the system image chooser (through PickImagesActivity); the result carries
     * "selectedImages" = ArrayList of Image with file paths, at most maxImages of them.
     */
    public Intent getPickImageChooserIntent(int maxImages) {
        return new Intent(this, PickImagesActivity.class).putExtra("maxImages", maxImages);
    }

    /**
     * Camera intent that writes the photo to a new file, whose file:// Uri is kept in
     * outputFileUri (callers read its path). The camera app gets a content Uri of the same file
     * with leave to write it, as it may not open this app's folders by path.
     */
    public Intent getCaptureImageChooserIntent() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir != null ? dir : getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
        outputFileUri = Uri.fromFile(file);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(capture, "Take a photo");
    }

    /**
     * Size of the file in KB.
     */
    public long ImageSize(String path) {
        return new File(path).length() / 1024;
    }

    /**
     * Adds (isFav 1) or removes (0) a favourite video; eventCallBack gets true only on success.
     */
    public void synchDataAddToFav(final Context context, String videoId, int isFav, final EventCallBack eventCallBack) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("task", "favourite_videos");
        body.put("studentId", Session.getStringPref(context, ApplicationConfig.USERID));
        body.put("SESSION_ID", Session.getStringPref(context, ApplicationConfig.TOKEN));
        body.put("videoId", videoId);
        body.put("isFavourite", isFav);
        progressShowDialog.show();
        new APIResponce(context, Session.getStringPref(context, ApplicationConfig.TOKEN), Urls.favourite_videos, "favourite_videos", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int code, String message, String tag, JSONObject jsonObject) {
                Loggers.D("jsonObject ", jsonObject + "");
                progressShowDialog.dismiss();
                if (code == 0) {
                    Util.ShowToast(context, message);
                    eventCallBack.getEvent(true, null);
                } else if (code == 2) {
                    Util.ShowToast(context, message);
                    eventCallBack.getEvent(false, null);
                    sessionExpireAction();
                } else {
                    eventCallBack.getEvent(false, null);
                    Util.ShowDialog(context, message);
                }
            }
        }, 1);
    }

    /**
     * Marks unfinished downloads (queued or running when the app last stopped) with status.
     */
    public void setDefaultDOwnloadStatus(int status) {
        appDatabase.videoDataDao().videoDataUpdateStatusByStatus(status, ApplicationConfig.INPROGRESS);
        appDatabase.videoDataDao().videoDataUpdateStatusByStatus(status, ApplicationConfig.INQUEUE);
    }

    /**
     * Deletes every downloaded video file (DownloadFileService keeps them in filesDir/edutech) and
     * every video row.
     */
    public void deleteAllVidesoFromDevice() {
        File[] files = new File(getFilesDir(), "edutech").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        appDatabase.videoDataDao().videoDataDeleteAll();
    }

    /**
     * Tab title view; count, when above 0, follows the title.
     */
    public View getTabView(int position, int count, String title) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(count > 0 ? title + " (" + count + ")" : title);
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        return textView;
    }

    public void openMenu(int viewId) {
        if (viewId == R.id.btnProfile) {
            startActivity(new Intent(this, ProfileActivity.class));
        }
    }

    public void terms_and_conditions() {
        Intent intent = new Intent(this, LoadWebViewActivity.class);
        intent.putExtra("urlPath", Urls.get_termsCOnsitions);
        intent.putExtra("task", "terms_and_conditions");
        intent.putExtra("title", "Terms & Conditions");
        startActivity(intent);
    }

    public void privacy_policy() {
        Intent intent = new Intent(this, LoadWebViewActivity.class);
        intent.putExtra("urlPath", Urls.get_PrivacyPolicy);
        intent.putExtra("task", "privacy_policy");
        intent.putExtra("title", "Privacy Policy");
        startActivity(intent);
    }

    public static void setImageWithGlide(Context context, String url, ImageView imageView, int placeholder) {
        setImageWithGlide(context, url, imageView, placeholder, 0);
    }

    /**
     * errorImage 0 shows the placeholder on failure as well.
     */
    public static void setImageWithGlide(Context context, String url, ImageView imageView, int placeholder, int errorImage) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholder)
                .error(errorImage == 0 ? placeholder : errorImage)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * Screen for a push notification: type 1 (a reply to a question) opens the question from the
     * extra "questionId", every other type the notification list. The push extras are passed on.
     */
    public static Intent getIntent(Context context, int type, Bundle extras, boolean fromNotification) {
        Intent intent = new Intent(context, type == ApplicationConfig.TYPE_QUESTIONCOMMENT ? GetVideoQuestionsDetailsActivity.class : NotificationListingActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("fromNotification", fromNotification);
        return intent;
    }

    public static void removeNotification(Context context, int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(id);
        }
    }

    /**
     * A plain stand-in for the host's push service, which is not part of this build: it keeps one
     * token per install, generated on the device, under Session "FCMTOKEN" (sent at login).
     */
    public class createGCMTOken extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            String token = Session.getStringPref(ParentActivity.this, ApplicationConfig.FCMTOKEN);
            return token.length() > 0 ? token : UUID.randomUUID().toString();
        }

        @Override
        protected void onPostExecute(String token) {
            Session.setStringPref(ParentActivity.this, ApplicationConfig.FCMTOKEN, token);
        }
    }

    /**
     * Runs the system image chooser for getPickImageChooserIntent and returns the picks as the
     * callers read them: "selectedImages" = ArrayList of Image, each copied to a cache file
     * because ImageCompression works on file paths and the chooser returns content Uris.
     */
    public static class PickImagesActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                pick.addCategory(Intent.CATEGORY_OPENABLE);
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra("maxImages", 1) > 1);
                startActivityForResult(Intent.createChooser(pick, "Select images"), SELECT_FILE);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            ArrayList<Uri> uris = new ArrayList<>();
            if (resultCode == RESULT_OK && data != null) {
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        uris.add(clipData.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            ArrayList<Image> images = new ArrayList<>();
            int maxImages = getIntent().getIntExtra("maxImages", 1);
            for (int i = 0; i < uris.size() && i < maxImages; i++) {
                File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + i + ".jpg");
                try (InputStream in = getContentResolver().openInputStream(uris.get(i)); OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        continue;
                    }
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    images.add(new Image(System.currentTimeMillis() + i, file.getName(), file.getPath(), true));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            setResult(images.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", images));
            finish();
        }
    }
}
