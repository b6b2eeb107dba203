/*
 * Lets the user write a comment on a question, attach at most one image, and post both in one
 * multipart request. An image comes from the picker or the camera through onActivityResult, is
 * compressed in the background, added to images and shown in the view pager. The images list is
 * the shared state: new picks are only allowed while it is empty, btnSave checks its total size,
 * and creatEvent uploads it. On success the parsed CommentsList goes back to the caller through
 * setResult and the activity finishes. Camera capture first checks the permissions and, once they
 * are granted, is started again from onRequestPermissionsResult.
 */
package com.ralverio.edutech.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.customClasses.EverySelectesSpinner;
import com.ralverio.edutech.customClasses.imageCompression.ImageCompression;
import com.ralverio.edutech.customClasses.imageCompression.ImageCompressionListener;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.models.askQuestion.QuestionsData;
import com.ralverio.edutech.models.questionComments.CommentsList;
import com.ralverio.edutech.recyclerView.AskImagePagerAdapter;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects either a "questionId" string extra or a Serializable QuestionsData under "data";
 * creatEvent prefers questionId and falls back to the data's question id.
 */
public class AddCommentOnQuestionActivity extends ParentActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.txtMsgCount)
    TextView txtMsgCount;
    @BindView(R.id.edtQuestion)
    EditText edtQuestion;

    @BindView(R.id.btnSubmit)
    FloatingActionButton btnSubmit;

    @BindView(R.id.viewpager)
    ViewPager vpPager;

    @BindView(R.id.imvFile_spinner)
    EverySelectesSpinner imvFile_spinner;

    /**
     * Attached images after compression, read by btnSave, creatEvent and the pager;
     * imgProfilePicChange and onActivityResult only accept a new pick while this list is empty.
     */
    ArrayList<Image> images = new ArrayList<>();
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * All three must be granted before camera capture starts; checkPermission returns false at the
     * first one that is missing.
     */
    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    ProgressShowDialog progressShowDialog;
    HashMap<String, Object> body = new HashMap<>();
    String questionId;
    APIResponce getAPIResponce;
    QuestionsData questionsData;

    /**
     * Opens the image-source spinner only when no image is attached; the listener set in
     * setImageSpinner then starts the picker or the camera path.
     */
    @OnClick(R.id.captureImages)
    public void imgProfilePicChange() {
        if (images.size() == 0) {
            imvFile_spinner.performClick();
        } else {
            Util.ShowDialog(AddCommentOnQuestionActivity.this, "You can upload Max 1");
        }
    }



    /**
     * Runs on each text change and once from onCreate, so the button starts gray for empty text
     * and turns red once text exists; it only recolors, and btnSave makes the real empty check.
     */
    @OnTextChanged(R.id.edtQuestion)
    public void buttonColor() {
        if (edtQuestion.getText().toString().length() == 0) {
            btnSubmit.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray)));
        } else {
            btnSubmit.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.redappcolor)));
        }
    }

    /**
     * Empty text shows a prompt; otherwise the ImageSize values of all attached images are summed,
     * and the upload starts only when the total is below 5000.
     */
    @OnClick(R.id.btnSubmit)
    public void btnSave() {
        try {
            if (edtQuestion.getText().toString().length() == 0) {
                Util.ShowDialog(AddCommentOnQuestionActivity.this, "Enter Question");
            } else {
                // With no image attached the total stays 0, so a text-only comment passes the size
                // check.
                long imageTotalSizxe = 0;
                for (int i = 0; i < images.size(); i++) {
                    imageTotalSizxe = imageTotalSizxe + ImageSize(images.get(i).getPath());
                }

                Loggers.D("imageTotalSizxe ", "" + imageTotalSizxe);
                if (imageTotalSizxe < 5000) {


                    creatEvent();
                } else {
                    Util.ShowDialog(AddCommentOnQuestionActivity.this, "Max file limit size is 5 MB");
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the ask-question layout; the title, label and hint set below relabel it for
        // comments.
        setContentView(R.layout.activity_ask_question);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbarTitle.setText("Add Comment");
        txtMsgCount.setText("Please add your comments below.");
        progressShowDialog = new ProgressShowDialog(AddCommentOnQuestionActivity.this);


        // Either extra may be missing; creatEvent reads questionsData only when questionId is
        // null.
        questionsData = (QuestionsData) getIntent().getSerializableExtra("data");
        questionId = getIntent().getStringExtra("questionId");
        edtQuestion.setHint("Add your Comment");


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The spinner needs its adapter and listener before captureImages can open it.
        setImageSpinner();
        buttonColor();

    }


    /**
     * Handles two request codes inherited from the parent class: SELECT_FILE brings picked images
     * under "selectedImages", and RESULT_LOAD_IMAGE means the camera wrote to outputFileUri.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK && data != null) {
            // A new dialog is created for this batch; onStart shows it only if it is not already
            // showing, so several compressions share one dialog.
            progressShowDialog = new ProgressShowDialog(AddCommentOnQuestionActivity.this);

            // This local list shadows the field, which is reached below through
            // AddCommentOnQuestionActivity.this.images.
            ArrayList<Image> images = data.getParcelableArrayListExtra("selectedImages");

            // The empty check runs once before the compressions start, and each compression adds
            // its result only when it finishes.
            if (this.images.size() == 0) {
                for (int i = 0; i < images.size(); i++) {

                    new ImageCompression(AddCommentOnQuestionActivity.this, images.get(i).getPath(), new ImageCompressionListener() {
                        @Override
                        public void onStart() {
                            if (!progressShowDialog.isShowing()) {
                                progressShowDialog.show();
                            }
                        }

                        @Override
                        public void onCompressed(String filePath, Image image) {
                            // The compressed path replaces the original so the upload sends the
                            // compressed file, and the pager is rebuilt from the whole list after
                            // each addition.
                            if (image != null) {
                                image.setPath(filePath);
                            }
                            AddCommentOnQuestionActivity.this.images.add(image);
                            vpPager.removeAllViews();
                            setUpViewPager(AddCommentOnQuestionActivity.this.images);

                            progressShowDialog.dismiss();
                        }
                    }, images.get(i)).execute();
                }
            } else {
                Util.ShowDialog(AddCommentOnQuestionActivity.this, "You can upload Max 1");

            }

        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && outputFileUri != null) {

            // Wraps the camera file in an Image keyed by the current time, with an empty name that
            // is filled in from the compressed path.
            Image image = new Image(System.currentTimeMillis(), "", outputFileUri.getPath().toString(), false);
            if (images.size() == 0) {
                new ImageCompression(AddCommentOnQuestionActivity.this, image.getPath(), new ImageCompressionListener() {
                    @Override
                    public void onStart() {
                        if (!progressShowDialog.isShowing()) {
                            progressShowDialog.show();
                        }
                    }

                    @Override
                    public void onCompressed(String filePath, Image image) {
                        if (image != null) {
                            image.setPath(filePath);
                            // The name is the text after the last slash; for example,
                            // /x/y/IMG_1.jpg gives IMG_1.jpg.
                            String name = (filePath.substring(filePath.lastIndexOf("/") + 1));
                            image.setName(name);
                        }
                        AddCommentOnQuestionActivity.this.images.add(image);

                        progressShowDialog.dismiss();
                        vpPager.removeAllViews();
                        setUpViewPager(AddCommentOnQuestionActivity.this.images);
                    }
                }, image).execute();

            } else {
                Util.ShowDialog(this, "You can upload Max 1");
            }
        }
    }


    /**
     * Builds the add_comments multipart request from the session token and user id, the question
     * id, the comment text and the images, then sends it asynchronously; the callback handles the
     * whole result.
     */
    void creatEvent() throws JSONException {
        if (Util.isNetworkConnected(AddCommentOnQuestionActivity.this)) {

            progressShowDialog.show(getSupportFragmentManager(), "");
            ArrayList<MultipartBody.Part> msgImage = new ArrayList<>();


            for (int i = 0; i < images.size(); i++) {
                // Entries with a null or empty path are skipped, while images_count below is taken
                // from the full list size.
                if (images.get(i).getPath() != null && images.get(i).getPath().length() > 0) {
                    File file = new File(images.get(i).getPath());
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

                    String extension = file.getName();
                    // Part names count from 1, so the first image is sent as image_1 with the
                    // file's own name as its filename.
                    int j = i + 1;
                    msgImage.add(MultipartBody.Part.createFormData("image_" + j, extension, requestFile));
                }
            }
            RequestBody msgToken = RequestBody.create(MediaType.parse("text/plain"), Session.getStringPref(AddCommentOnQuestionActivity.this, "token"));
            RequestBody msguserid = RequestBody.create(MediaType.parse("text/plain"), Session.getStringPref(AddCommentOnQuestionActivity.this, "userid"));
            // Uses questionId when present and reads questionsData only when it is null, so one of
            // the two extras must have been supplied.
            RequestBody text = questionId == null ? RequestBody.create(MediaType.parse("text/plain"), String.valueOf(questionsData.getQuestionId())) : RequestBody.create(MediaType.parse("text/plain"), questionId);
            RequestBody commentText = RequestBody.create(MediaType.parse("text/plain"), edtQuestion.getText().toString());

            // Comments are always sent as not anonymous, and the task field selects the
            // add_comments action on the endpoint.
            RequestBody is_anonymous = RequestBody.create(MediaType.parse("text/plain"), "0");
            RequestBody msgtask = RequestBody.create(MediaType.parse("text/plain"), "add_comments");
            RequestBody msgImageCount = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(images.size()));

            Map<String, RequestBody> map = new HashMap<>();
            map.put("SESSION_ID", msgToken);
            map.put("vqc_student_id", msguserid);
            map.put("vqc_question_id", text);
            map.put("vqc_comment", commentText);
            map.put("vqc_is_anonymous", is_anonymous);
            map.put("images_count", msgImageCount);
            map.put("task", msgtask);


            Call<JsonElement> call = APIClient.getInstance().getRestAdapter().setMultipartData(
                    "https://www.api.example/apis/chat_on_doubt.php", map, msgImage);

            // On Android, Retrofit delivers both callbacks on the main thread, so dialogs and
            // finish can be called directly.
            call.enqueue(new Callback<JsonElement>() {

                @Override
                public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                    progressShowDialog.dismiss();


                    // A null body, as on a non-2xx response, leads to the generic error dialog.
                    if (response.body() != null) {

                        try {
                            JSONObject json = new JSONObject(response.body().toString());
                            // ESTATUS 0 means success: the whole JSON is mapped to CommentsList
                            // and returned to the caller under "data" with RESULT_OK.
                            if (json.getInt("ESTATUS") == 0) {
                                Gson gson = new Gson();
                                CommentsList data = gson.fromJson(json.toString(), CommentsList.class);
                                Intent intent = new Intent();
                                intent.putExtra("data", data);
                                setResult(RESULT_OK, intent);

                                finish();
                            } else {
                                Util.ShowDialog(AddCommentOnQuestionActivity.this, "Something went wrong please try again!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Util.ShowDialog(AddCommentOnQuestionActivity.this, "" + e.getMessage());
                        }
                    } else {
                        Util.ShowDialog(AddCommentOnQuestionActivity.this, "Something went wrong please try again!");
                    }
                }

                @Override
                public void onFailure(Call<JsonElement> call, Throwable t) {
                    progressShowDialog.dismiss();
                    t.printStackTrace();
                    Loggers.D("responsess  ", t.getMessage());
                    Util.ShowDialog(AddCommentOnQuestionActivity.this, "Something went wrong please try again!");

                }
            });


        } else {

            // Without a network connection no request is made and no progress dialog is shown.
            Util.ShowToast(AddCommentOnQuestionActivity.this, "eroorrrr");
        }
    }


    /**
     * Camera entry point from the spinner; it requests the permissions first, and
     * onRequestPermissionsResult calls back here once all of them are granted.
     */
    public void btnGetStarted() {
        if (!checkPermission()) {

            requestPermission();

        } else {

            startActivityForResult(getCaptureImageChooserIntent(), RESULT_LOAD_IMAGE);
        }

    }

    private boolean checkPermission() {
        int permissionCheck = 0;
        for (int i = 0; i < perms.length; i++) {
            permissionCheck = ContextCompat.checkSelfPermission(getApplicationContext(), perms[i]);


            if (permissionCheck != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }


    private void requestPermission() {

        ActivityCompat.requestPermissions(AddCommentOnQuestionActivity.this, perms, PERMISSION_REQUEST_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only this activity's request code is handled. Every permission must be granted to retry
        // capture; otherwise a dialog explains the need, and neither of its buttons does anything
        // more.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:

                // An empty result array, which Android reports when the request is cancelled, does
                // nothing.
                if (grantResults.length > 0) {
                    boolean result = true;
                    for (int x = 0; x < grantResults.length; x++) {
                        if (grantResults[x] != PackageManager.PERMISSION_GRANTED) {
                            result = false;
                        }
                    }

                    if (result) {
                        btnGetStarted();
                    } else {
                        // permission denied: only inform the user
                        showMessageOKCancel("You need to allow access to the permissions", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        return;
                    }
                }
                break;
        }
    }


    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(AddCommentOnQuestionActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }




    /* View Page */

    private void setUpViewPager(ArrayList<com.nguyenhoanglam.imagepicker.model.Image> models) {
        // A new adapter is built on every call, so any change to the list, an addition or
        // removeImage, appears by calling this again; the adapter also acts as the page
        // transformer.
        AskImagePagerAdapter adapter = new AskImagePagerAdapter(this, getSupportFragmentManager(), models);

        vpPager.setAdapter(adapter);
        vpPager.setPageTransformer(false, adapter);
        vpPager.setCurrentItem(0);

        // ViewPager raises limits below 1 to its default of 1.
        vpPager.setOffscreenPageLimit(0);


        vpPager.setPageMargin(Util.dp(this, 10));
        Util.setMargins(vpPager, 0, 0, 0, 0);


    }

    /**
     * Returns the default display's width in pixels; for example, a 1080x1920 screen gives 1080.
     */
    public int getPageWidth() {
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    /**
     * Position 0 of the imageoption array opens the picker for one image, and any other position
     * starts camera capture; the listener is registered through the spinner's
     * setOnItemSelectedEvenIfUnchangedListener.
     */
    public void setImageSpinner() {
        String[] elements = getResources().getStringArray(R.array.imageoption);
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, android.R.id.text1, elements);

        imvFile_spinner.setAdapter(adapter);

        imvFile_spinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    startActivityForResult(AddCommentOnQuestionActivity.this.getPickImageChooserIntent(1), AddCommentOnQuestionActivity.this.SELECT_FILE);

                } else {
                    AddCommentOnQuestionActivity.this.btnGetStarted();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }


        });


    }


    /**
     * Removes the image at pos and rebuilds the pager; once the list is empty, imgProfilePicChange
     * accepts a new pick again.
     */
    public void removeImage(int pos) {
        images.remove(pos);
        setUpViewPager(images);

    }


}
