/*
 * Lets the user type a question and attach up to five images, picked from the gallery or captured
 * with the camera, then hands everything to GetSuggestionQuestionsActivity. Images come back
 * through onActivityResult, where each one is compressed asynchronously, appended to the shared
 * images list and shown again in the view pager. Submitting checks the text, the network and the
 * summed image size, then starts the suggestion screen for a result; when it returns RESULT_OK
 * this activity finishes too. The camera path first runs a permission check that calls
 * btnGetStarted again once all three permissions are granted.
 */
package com.ralverio.edutech.activities;

import android.content.Context;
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
import com.nguyenhoanglam.imagepicker.model.Image;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.customClasses.EverySelectesSpinner;
import com.ralverio.edutech.customClasses.imageCompression.ImageCompression;
import com.ralverio.edutech.customClasses.imageCompression.ImageCompressionListener;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.recyclerView.AskImagePagerAdapter;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class AskQuestionActivity extends ParentActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.edtQuestion)
    EditText edtQuestion;
    @BindView(R.id.btnSubmit)
    FloatingActionButton btnSubmit;
    @BindView(R.id.viewpager)
    ViewPager vpPager;
    @BindView(R.id.imvFile_spinner)
    EverySelectesSpinner imvFile_spinner;
    /**
     * Attached images in pager order; every add path checks the cap of five, and removeImage
     * deletes by position.
     */
    ArrayList<Image> images = new ArrayList<>();
    ProgressShowDialog progressShowDialog;
    VideoData videoData;
    APIResponce getAPIResponce;
    /**
     * All three must be granted before the capture chooser opens; checkPermission returns false at
     * the first one that is not.
     */
    String[] perms = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    /**
     * Links the request made in requestPermission to its handling in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    @OnClick(R.id.captureImages)
    public void imgProfilePicChange() {
        // The spinner is the user's way to the gallery-or-camera choice; at five images it is
        // refused here, and onActivityResult checks the cap again because one gallery pick can add
        // several images.
        if (images.size() < 5)
            imvFile_spinner.performClick();
        else Util.ShowDialog(this, "You can upload Max 5");
    }

    @OnClick(R.id.btnSubmit)
    public void btnSave() {
        // Only empty text blocks submission; text made only of spaces has a length above zero and
        // passes.
        if (edtQuestion.getText().toString().length() == 0)
            Util.ShowDialog(this, "Enter Question");
        else {
            try {
                // A JSONException is only printed, so the user sees no message for it.
                creatEvent();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @OnTextChanged(value = R.id.edtQuestion, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void buttonColor(){
        // Runs on each text change and once from onCreate, so the button is grey while the
        // question is empty and red as soon as it has any character.
        if (edtQuestion.getText().toString().length()==0){
            btnSubmit.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray)));
        }
        else {
            btnSubmit.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.redappcolor)));
        }
    }
    HashMap<String, Object> body = new HashMap<>();

    boolean isEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        // Binding must follow setContentView and come before any @BindView field is used, such as
        // the toolbar just below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbarTitle.setText("Ask Question");


        progressShowDialog = new ProgressShowDialog(AskQuestionActivity.this);
        // Null when the starting intent carries no "data" extra; here it is only forwarded to the
        // next screen.
        videoData = (VideoData) getIntent().getSerializableExtra("data");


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
        setImageSpinner();

        // Sets the button tint for the initial text, before any change event has fired.
        buttonColor();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // images picked from the gallery
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK && data != null) {
            // Replaces the shared dialog; the callbacks read the field, so they show and dismiss
            // this instance.
            progressShowDialog = new ProgressShowDialog(AskQuestionActivity.this);
            ArrayList<Image> mSelected = data.getParcelableArrayListExtra("selectedImages");
            // The cap counts the whole batch: with 3 attached, picking 2 gives 5 and is accepted,
            // but picking 3 gives 6 and none of them is added.
            if (images.size() + mSelected.size() <= 5) {
                for (int i = 0; i < mSelected.size(); i++) {
                    // One compression task is started per picked image, each with its own
                    // listener.
                    new ImageCompression(this, mSelected.get(i).getPath(), new ImageCompressionListener() {


                        @Override
                        public void onStart() {

                            // Several tasks can reach onStart; the isShowing check keeps the
                            // dialog from being shown twice.
                            if (!progressShowDialog.isShowing())
                                progressShowDialog.show();


                        }

                        @Override
                        public void onCompressed(String filePath, Image image) {

                            if (image != null) {
                                image.setPath(filePath);
                            }
                            images.add(image);
                            // The pager is cleared and rebuilt from the whole list after every
                            // finished compression, so it shows the current list.
                            vpPager.removeAllViews();
                            setUpViewPager(images);

                            progressShowDialog.dismiss();


                        }
                    }, mSelected.get(i)).execute();
                }
            } else Util.ShowDialog(this, "You can upload Max 5");
        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && outputFileUri != null) {
            // Wraps the capture file path from outputFileUri in an Image, with the current time as
            // the first argument, so it can go through the same compression as gallery picks.
            Image image = new Image(System.currentTimeMillis(), "", outputFileUri.getPath().toString(), false);
            if (images.size() + 1 <= 5) {
                new ImageCompression(this, image.getPath(), new ImageCompressionListener() {


                    @Override
                    public void onStart() {
                        if (!progressShowDialog.isShowing())
                            progressShowDialog.show();
                    }

                    @Override
                    public void onCompressed(String filePath, Image image) {

                        if (image != null) {
                            image.setPath(filePath);
                            // The name is the text after the last slash, e.g.
                            // "/storage/x/img_1.jpg" gives "img_1.jpg".
                            image.setName(filePath.substring(filePath.lastIndexOf("/") + 1));
                        }
                        images.add(image);
                        progressShowDialog.dismiss();

                        vpPager.removeAllViews();
                        setUpViewPager(images);

                    }
                }, image).execute();
            } else Util.ShowDialog(this, "You can upload Max 5");
        } else if (requestCode == SUBMIT_DATA && resultCode == RESULT_OK) {
            // The suggestion screen reported success, so this screen closes as well.
            finish();

        }


    }


    void creatEvent() throws JSONException {
        if (Util.isNetworkConnected(this)) {

            long imageTotalSizxe = 0;
            // Sums ImageSize over every attached path; with no images the sum is 0 and passes the
            // check below.
            for (int i = 0; i < images.size(); i++) {
                imageTotalSizxe = imageTotalSizxe + ImageSize(images.get(i).getPath());
            }

            Loggers.D("imageTotalSizxe ", imageTotalSizxe + "");

            // The sum must be strictly below 20000; a sum of exactly 20000 shows the limit dialog
            // instead.
            if (imageTotalSizxe < 20000) {
                Intent intent = new Intent(AskQuestionActivity.this, GetSuggestionQuestionsActivity.class);
                intent.putExtra("data", videoData);
                intent.putExtra("images", images);
                intent.putExtra("question", edtQuestion.getText().toString());
                // Started for a result so that SUBMIT_DATA with RESULT_OK can close this screen in
                // onActivityResult.
                startActivityForResult(intent, SUBMIT_DATA);
            } else Util.ShowDialog(this, "Max file limit size is 20 MB");

        } else {
            Util.ShowToast(AskQuestionActivity.this, getString(R.string.nointernetmessage));
        }


    }


    public void btnGetStarted() {
        // When any permission is missing it only asks for them; onRequestPermissionsResult calls
        // this method again once all are granted, and only then is the capture chooser opened.
        if (!checkPermission()) requestPermission();
        else
            startActivityForResult(getCaptureImageChooserIntent(), RESULT_LOAD_IMAGE);


    }

    private boolean checkPermission() {
        for (int i = 0; i < perms.length; i++) {
            int result = ContextCompat.checkSelfPermission(getApplicationContext(), perms[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, perms, PERMISSION_REQUEST_CODE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty results array, as when the request is interrupted, leads to no action.
                if (grantResults.length > 0) {
                    // every requested permission has to be granted
                    boolean someAccepted = true;
                    for (int i = 0; i < grantResults.length; i++) {
                        int result = grantResults[i];
                        if (result != PackageManager.PERMISSION_GRANTED) someAccepted = false;
                    }
                    // Calling btnGetStarted again rechecks the permissions and, now that they are
                    // granted, opens the capture chooser.
                    if (someAccepted) btnGetStarted();
                    else {
                        // On any denial the user only sees this notice and has to choose the
                        // camera option again.
                        showMessageOKCancel("You need to allow access to the permissions",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                    }

                }

                break;
        }
    }

    /**
     * OK runs okListener and Cancel just closes the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(AskQuestionActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }


    private void setUpViewPager(ArrayList<Image> images) {
        // A new adapter is built over the current list each time, so any change to images shows
        // once this runs.
        AskImagePagerAdapter askImagePagerAdapter = new AskImagePagerAdapter(this, getSupportFragmentManager(), images);
        vpPager.setAdapter(askImagePagerAdapter);
        // The adapter doubles as the page transformer, and false keeps the normal drawing order of
        // pages.
        vpPager.setPageTransformer(false, askImagePagerAdapter);
        // Goes back to the first image after every rebuild.
        vpPager.setCurrentItem(0); // set current item
        vpPager.setOffscreenPageLimit(0);
        vpPager.setPageMargin(Util.dp(this, 10));
        Util.setMargins(vpPager, 0, 0, 0, 0);
    }
    /**
     * Width in pixels of the default display, read through the window manager.
     */
    public int getPageWidth() {
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public void setImageSpinner() {

        // The order of the imageoption array matters: position 0 is handled as the gallery choice
        // and any other position as the camera.
        String[] language = getResources().getStringArray(R.array.imageoption);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1,
                android.R.id.text1, language);

        imvFile_spinner.setAdapter(adapter);


        imvFile_spinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 opens the gallery chooser with 5 as its argument; any other position
                // goes through the camera permission flow.
                if (i == 0)
                    startActivityForResult(getPickImageChooserIntent(5), SELECT_FILE);
                else btnGetStarted();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    /**
     * The position must lie within the list, or remove throws; the pager is rebuilt so the removed
     * image disappears.
     */
    public void removeImage(int position) {
        images.remove(position);
        setUpViewPager(images);
    }

}
