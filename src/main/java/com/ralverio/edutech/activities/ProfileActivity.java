/*
 * Shows the signed-in student's profile, lets the student edit and save it, and uploads a new
 * profile photo. On create it fetches the profile with get_profile and fills the fields. It then
 * caches the raw JSON under USERIONFO, loads the education level and branch catalogue, and
 * switches to read-only mode; the Edit menu item toggles between read-only and editable. Saving
 * validates the form, posts update_profile with ids looked up through selectedEducationLevel and
 * selectedBranch, then refetches the profile, which returns the screen to read-only. A photo goes
 * from the image-option spinner to the gallery or camera, through ImageCompression in
 * onActivityResult, to a multipart upload in creatEvent.
 */
package com.ralverio.edutech.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.EverySelectesSpinner;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.customClasses.imageCompression.ImageCompression;
import com.ralverio.edutech.customClasses.imageCompression.ImageCompressionListener;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.models.Login.DataObject;
import com.ralverio.edutech.models.Login.LoginData;
import com.ralverio.edutech.models.branch.BranchData;
import com.ralverio.edutech.models.educationLevel.EducationLevelData;
import com.ralverio.edutech.models.educationLevel.EducationLevelList;
import com.ralverio.edutech.restApi.APIClient;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The APIResponce callbacks below treat responceCode 0 as success and 2 as an expired session.
 * They share isEnable, loginData, educationLevelList and the two selection indices with the click
 * handlers.
 */
public class ProfileActivity extends ParentActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.nestedScrollview)
    ScrollView nestedScrollview;
    @BindView(R.id.progressbarview)
    ProgressBarView progressbarview;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.imgProfilePic)
    ImageView imgProfilePic;
    /**
     * Chooser holding the image options, opened by imgProfilePicChange; its selected position
     * decides between gallery and camera in setImageSpinner.
     */
    @BindView(R.id.imvFile_spinner)
    EverySelectesSpinner imvFile_spinner;
    @BindView(R.id.spnrQualityType)
    EverySelectesSpinner spnrQualityType;
    @BindView(R.id.imgProfilePicChange)
    ImageView imgProfilePicChange;

    @BindView(R.id.spnrEducationLevel)
    EverySelectesSpinner spnrEducationLevel;
    @BindView(R.id.spnrBranch)
    EverySelectesSpinner spnrBranch;

    /**
     * Tap area around spnrEducationLevel; clicks here open that spinner only while isEnable is
     * true.
     */
    @BindView(R.id.rlEducationlevel)
    RelativeLayout rlEducationlevel;
    @BindView(R.id.rl_Branch)
    RelativeLayout rl_Branch;

    @BindView(R.id.input_username)
    EditText input_username;
    @BindView(R.id.input_schooladdress)
    EditText input_schooladdress;
    @BindView(R.id.input_schoolname)
    EditText input_schoolname;
    @BindView(R.id.input_mobile)
    EditText input_mobile;
    @BindView(R.id.input_email)
    EditText input_email;
    @BindView(R.id.input_address)
    EditText input_address;
    @BindView(R.id.input_city)
    EditText input_city;
    @BindView(R.id.input_state)
    EditText input_state;
    @BindView(R.id.input_pincode)
    EditText input_pincode;
    /**
     * Shows the chosen education level's name; the spinner listeners write here and into
     * input_branch, and setValues restores both from the profile.
     */
    @BindView(R.id.input_educationlevel)
    EditText input_educationlevel;
    @BindView(R.id.input_branch)
    EditText input_branch;

    /**
     * One dialog shared by the profile update, the image compression callbacks and the photo
     * upload, so each path dismisses it when its work ends.
     */
    ProgressShowDialog progressShowDialog;
    APIResponce getAPIResponce;
    /**
     * Profile from the last get_profile, or rebuilt from USERIONFO after a photo upload.
     * setEnableDisable restores the fields from it. The spinner builders and the save callback
     * read its stored education and branch ids, so they need a loaded profile.
     */
    LoginData loginData;

    ArrayList<Image> images = new ArrayList<>();
    /**
     * Path of the compressed photo; onCompressed stores it before calling creatEvent, which reads
     * it to build the image part.
     */
    String filePath = null;
    /**
     * All three must be granted before the camera intent starts; checkPermission stops at the
     * first one that is not.
     */
    String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Request parameters; syncData, synchupdate_profile and getEducationData each replace it with
     * a new map before filling it, so no keys carry over between requests.
     */
    HashMap<String, Object> body = new HashMap<>();

    /**
     * Opens the image-option spinner. The icon is visible only in editable mode, so photos can be
     * changed only while editing.
     */
    @OnClick(R.id.imgProfilePicChange)
    public void imgProfilePicChange() {
        imvFile_spinner.performClick();
    }

    /**
     * Save goes ahead only if vaidateData passes, because synchupdate_profile indexes the
     * catalogue with selectedEducationLevel and selectedBranch and needs both to be set.
     */
    @OnClick(R.id.btnSave)
    public void btnSave() {
        if (vaidateData()) {
            synchupdate_profile();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Binding must come before any field annotated with BindView is touched, including the
        // toolbar passed to setSupportActionBar on the next line.
        ButterKnife.bind(ProfileActivity.this);
        setSupportActionBar(toolbar);
        toolbarTitle.setText("Profile");
        progressShowDialog = new ProgressShowDialog(ProfileActivity.this);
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
        // The profile request is only queued here; setImageSpinner wires the photo chooser
        // straight away, without waiting for the response.
        syncData();
        setImageSpinner();
    }

    /**
     * Loads the profile and drives the rest of the start-up chain from its callback. On success it
     * fills the fields, caches the JSON, sets the quality spinner, starts the catalogue request
     * and toggles edit mode, in that order. On any code other than 0 or 2, it closes the screen.
     */
    public void syncData() {
        body = new HashMap<String, Object>();
        body.put("task", "get_profile");
        body.put("student_id", Session.getStringPref(ProfileActivity.this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(ProfileActivity.this, "token"));
        // Loading state: the form stays hidden until getEducationData's callback reverses these
        // two calls.
        progressbarview.setVisibility(View.VISIBLE);
        nestedScrollview.setVisibility(View.GONE);
        getAPIResponce = new APIResponce(ProfileActivity.this, Session.getStringPref(ProfileActivity.this, "token"),
                "https://www.learnapp.example/apis/profile.php", "profile", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responceCode, String error, String roleId, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                if (responceCode == 0) {
                    try {
                        loginData = new Gson().fromJson(jsonObject.toString(), LoginData.class);
                        if (loginData != null && loginData.getDATA() != null) {
                            setValues(loginData.getDATA());
                            // Both branches show the same prompt, so it appears when either the
                            // education name or the branch name is null or empty.
                            if (loginData.getDATA().getEducation_name() == null || loginData.getDATA().getEducation_name().length() == 0) {
                                Util.ShowDialog(ProfileActivity.this, "Please Update Education Level & Branch information");
                            } else if (loginData.getDATA().getBrach_name() == null || loginData.getDATA().getBrach_name().length() == 0) {
                                Util.ShowDialog(ProfileActivity.this, "Please Update Education Level & Branch information");
                            }
                        }
                        // The raw response is cached so creatEvent can later rebuild the profile
                        // from it without a new request.
                        Session.setStringPref(ProfileActivity.this, "USERIONFO", jsonObject.toString());
                        setVideoQualitySpinner(loginData.getDATA().getVideo_quality());
                        getEducationData();
                        // isEnable is true before the first load, so this toggle makes the screen
                        // read-only. After a save it is also true (the user was editing), so the
                        // refetch again leaves the screen read-only.
                        setEnableDisable();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Util.ShowSnackBar(progressbarview, ex.getMessage());
                    }
                } else if (responceCode == 2) {
                    sessionExpireAction();
                } else if (responceCode == 606) {
                    // Codes 606 and any other failure both toast the server message and close the
                    // screen, since there is no profile to show.
                    Util.ShowToast(ProfileActivity.this, error);
                    finish();
                } else {
                    Util.ShowToast(ProfileActivity.this, error);
                    finish();
                }
            }
        }, 1);
    }

    /**
     * Checks run in this order and stop at the first failure, each showing its own toast. Text is
     * trimmed first, so a name of "   " fails with "Enter Valide Name". Address, city, state and
     * pincode are not checked and may be sent empty.
     */
    public boolean vaidateData() {
        if (input_username.getText().toString().trim().length() == 0) {
            Util.ShowToast(ProfileActivity.this, "Enter Valide Name");
            return false;
        }
        if (input_mobile.getText().toString().trim().length() == 0) {
            Util.ShowToast(ProfileActivity.this, "Enter Valide Mobile Number");
            return false;
        }
        if (input_email.getText().toString().trim().length() == 0) {
            Util.ShowToast(ProfileActivity.this, "Enter Valide Emnail Id");
            return false;
        }
        // -1 means no level or branch was matched from the profile or picked by the user.
        if (selectedEducationLevel == -1) {
            Util.ShowToast(ProfileActivity.this, "Select Education Level");
            return false;
        }
        if (selectedBranch == -1) {
            Util.ShowToast(ProfileActivity.this, "Select Branch");
            return false;
        }
        if (input_schoolname.getText().toString().trim().length() == 0) {
            Util.ShowToast(ProfileActivity.this, "Enter School/Collage Name");
            return false;
        }
        if (input_schooladdress.getText().toString().trim().length() == 0) {
            Util.ShowToast(ProfileActivity.this, "Enter School/Collage Address");
            return false;
        }

        return true;
    }

    /**
     * Sends the edited form as update_profile. The education and branch ids are not read from text
     * fields; they are looked up in educationLevelList through the two selection indices. On
     * success it refetches the profile with syncData.
     */
    public void synchupdate_profile() {
        body = new HashMap<String, Object>();
        body.put("task", "update_profile");
        body.put("student_id", Session.getStringPref(ProfileActivity.this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(ProfileActivity.this, "token"));
        body.put("fullname", input_username.getText().toString().trim());
        body.put("vas_college_name", input_schoolname.getText().toString().trim());
        body.put("vas_college_address", input_schooladdress.getText().toString().trim());
        body.put("vas_mobile", input_mobile.getText().toString().trim());
        body.put("vas_email", input_email.getText().toString().trim());
        body.put("vas_address_line1", input_address.getText().toString().trim());
        body.put("vas_city", input_city.getText().toString().trim());
        body.put("vas_state", input_state.getText().toString().trim());
        body.put("vas_pincode", input_pincode.getText().toString().trim());
        // Example: with selectedEducationLevel 1 and selectedBranch 0, the branch id is that of
        // the first branch listed under the second education level. The education id on the next
        // line comes from the same level entry.
        body.put("vas_branch_id", educationLevelList.getDATA().get(selectedEducationLevel).getBranch_list().get(selectedBranch).getBranchId());
        body.put("vas_education_id", educationLevelList.getDATA().get(selectedEducationLevel).getVaelId());
        // Sends the selected string from the videoQuality array as shown in the spinner.
        body.put("vas_video_quality", spnrQualityType.getSelectedItem());
        progressShowDialog.show();
        getAPIResponce = new APIResponce(ProfileActivity.this, Session.getStringPref(ProfileActivity.this, "token"),
                "https://www.learnapp.example/apis/profile.php", "profile", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responceCode, String error, String roleId, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                // The dialog is dismissed before the code is checked, so every outcome leaves it
                // closed.
                progressShowDialog.dismiss();
                if (responceCode == 0) {
                    // a profile without a stored branch counts as a changed branch
                    String oldBranchId = loginData.getDATA().getVas_branch_id();
                    // Example: stored branch "12" and chosen branch 15 clears
                    // SELECTEDEDUCATIONLEVEL; stored "12" and chosen 12 keeps it. The stored id is
                    // parsed with Integer.parseInt, so "012" also counts as 12.
                    if (oldBranchId == null || oldBranchId.length() == 0
                            || educationLevelList.getDATA().get(selectedEducationLevel).getBranch_list().get(selectedBranch).getBranchId() != Integer.parseInt(oldBranchId)) {
                        Session.setStringPref(ProfileActivity.this, "SELECTEDEDUCATIONLEVEL", "");
                    }
                    // Refetching reloads the saved values from the server and, through
                    // setEnableDisable, returns the screen to read-only.
                    syncData();
                } else if (responceCode == 2) {
                    sessionExpireAction();
                } else if (responceCode == 606) {
                    // Unlike syncData, failures here only show the message in a dialog; the screen
                    // stays open with the edits in place so the user can retry.
                    Util.ShowDialog(ProfileActivity.this, error);
                } else {
                    Util.ShowDialog(ProfileActivity.this, error);
                }
            }
        }, 1);
    }

    /**
     * Starts true so that the toggle at the end of the first profile load makes the screen
     * read-only.
     */
    boolean isEnable = true;

    /**
     * Flips between editable and read-only and applies the new state to the inputs, the photo
     * icon, the save button and the menu title. It then reloads the fields from loginData, so
     * choosing Cancel throws away unsaved text edits.
     */
    public void setEnableDisable() {
        isEnable = !isEnable;
        input_username.setEnabled(isEnable);
        input_schooladdress.setEnabled(isEnable);
        input_schoolname.setEnabled(isEnable);
        // The mobile number is never editable, in either mode.
        input_mobile.setEnabled(false);
        input_email.setEnabled(isEnable);
        input_address.setEnabled(isEnable);
        input_city.setEnabled(isEnable);
        input_state.setEnabled(isEnable);
        input_pincode.setEnabled(isEnable);
        input_educationlevel.setEnabled(isEnable);
        input_branch.setEnabled(isEnable);
        spnrQualityType.setEnabled(isEnable);


        input_username.setClickable(isEnable);
        input_schooladdress.setClickable(isEnable);
        input_schoolname.setClickable(isEnable);
        input_mobile.setClickable(false);
        input_email.setClickable(isEnable);
        input_address.setClickable(isEnable);
        input_city.setClickable(isEnable);
        input_state.setClickable(isEnable);
        input_pincode.setClickable(isEnable);
        input_educationlevel.setClickable(isEnable);
        input_branch.setClickable(isEnable);
        spnrQualityType.setClickable(isEnable);
        // The photo icon is removed from the layout while the save button only becomes invisible
        // and keeps its space.
        if (isEnable) {
            imgProfilePicChange.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
        } else {
            imgProfilePicChange.setVisibility(View.GONE);
            btnSave.setVisibility(View.INVISIBLE);
        }
        // isEdit stays null until onCreateOptionsMenu runs, which may happen after the first
        // profile load; the title is then left as the menu defines it.
        if (isEdit != null) {
            if (isEnable) {
                isEdit.setTitle("Cancel");
            } else {
                isEdit.setTitle("Edit");
            }
        }
        if (loginData != null && loginData.getDATA() != null) {
            setValues(loginData.getDATA());
        }
    }

    /**
     * Copies one profile record into the form and loads its photo. setValues is called after each
     * profile load and on each edit toggle.
     */
    public void setValues(DataObject dataObject) {
        input_username.setText(dataObject.getVasFirstname());
        input_schoolname.setText(dataObject.getVasCollegName());
        input_schooladdress.setText(dataObject.getVasCollegAddress());
        input_mobile.setText(dataObject.getVasMobile());
        input_email.setText(dataObject.getVasEmail());
        // Example: line1 "12 Main St" and line2 "Block B" give "12 Main St Block B"; with line2
        // null only line1 is shown.
        input_address.setText(dataObject.getVas_address_line1() + (dataObject.getVas_address_line2() != null ? " " + dataObject.getVas_address_line2() : ""));
        input_city.setText(dataObject.getVas_city());
        input_state.setText(dataObject.getVas_state());
        // A pincode of four characters or fewer is shown as empty. For example, "0" or "1234"
        // displays blank, while "560001" is shown as is.
        if (dataObject.getVas_pincode() == null || dataObject.getVas_pincode().length() <= 4) {
            input_pincode.setText("");
        } else {
            input_pincode.setText(dataObject.getVas_pincode());
        }
        input_educationlevel.setText(dataObject.getEducation_name());
        input_branch.setText(dataObject.getBrach_name());
        // Loads through the setImageWithGlide helper inherited from ParentActivity, with the
        // userprofile drawable as the fallback image.
        setImageWithGlide(ProfileActivity.this, dataObject.getImage_name(), imgProfilePic, R.drawable.userprofile);
    }

    /**
     * Handle to the first menu item, kept so setEnableDisable can switch its title between Edit
     * and Cancel.
     */
    MenuItem isEdit;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        isEdit = menu.getItem(0);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_edit:
                // Each tap toggles the mode, so the same item both starts and cancels editing.
                setEnableDisable();
                break;
            case R.id.action_purchaseHistory:
                startActivity(new Intent(ProfileActivity.this, PurchaseHistoryActivity.class));
                break;
        }

        // Both handled cases still pass the item on and return the parent's result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the two photo sources started from the image chooser. Gallery results use request
     * code SELECT_FILE and camera results use RESULT_LOAD_IMAGE, both inherited from
     * ParentActivity. Either way the image is compressed, shown, stored in filePath and uploaded
     * by creatEvent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK && data != null) {
            // The picker returns its selection under "selectedImages"; only the first image is
            // used.
            images = data.getParcelableArrayListExtra("selectedImages");
            if (images.size() > 0) {
                new ImageCompression(ProfileActivity.this, images.get(0).getPath(), new ImageCompressionListener() {
                    @Override
                    public void onStart() {
                        if (!progressShowDialog.isShowing()) {
                            progressShowDialog.show();
                        }
                    }

                    @Override
                    public void onCompressed(String filePath, Image image) {
                        if (image != null) {
                            // Points the picker's image model at the compressed file instead of
                            // the original.
                            image.setPath(filePath);
                        }
                        setImageWithGlide(ProfileActivity.this, filePath, imgProfilePic, R.drawable.userprofile);
                        progressShowDialog.dismiss();
                        // The path must be stored before creatEvent runs, because creatEvent reads
                        // the field, not the callback argument.
                        ProfileActivity.this.filePath = filePath;
                        try {
                            creatEvent();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, images.get(0)).execute();
            }
        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK) {
            // The camera writes to outputFileUri, inherited from ParentActivity; if it is null,
            // nothing is compressed or uploaded.
            if (outputFileUri != null) {
                new ImageCompression(ProfileActivity.this, outputFileUri.getPath().toString(), new ImageCompressionListener() {
                    @Override
                    public void onStart() {
                        if (!progressShowDialog.isShowing()) {
                            progressShowDialog.show();
                        }
                    }

                    @Override
                    public void onCompressed(String filePath, Image image) {
                        setImageWithGlide(ProfileActivity.this, filePath, imgProfilePic, R.drawable.userprofile);
                        progressShowDialog.dismiss();
                        ProfileActivity.this.filePath = filePath;
                        try {
                            creatEvent();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, null).execute();
            }
        }
    }

    /**
     * Fills the image-option spinner from the imageoption array and reacts to a choice. Position 0
     * opens the picker through getPickImageChooserIntent(1) with SELECT_FILE, and any other
     * position goes through btnGetStarted to the camera.
     */
    public void setImageSpinner() {
        String[] operation_status_arr = getResources().getStringArray(R.array.imageoption);
        final ArrayAdapter<String> state_info_adapter = new ArrayAdapter<String>(ProfileActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1, operation_status_arr);
        imvFile_spinner.setAdapter(state_info_adapter);
        imvFile_spinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                if (position == 0) {
                    startActivityForResult(getPickImageChooserIntent(1), SELECT_FILE);

                } else {
                    btnGetStarted();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Uploads the compressed photo as multipart form data to the profile endpoint with task
     * update_profile_photo. If the upload succeeds, it writes the local path into the cached
     * profile.
     */
    void creatEvent() throws JSONException {
        // Without a network connection it shows a toast and returns before opening the progress
        // dialog or building a request.
        if (!Util.isNetworkConnected(ProfileActivity.this)) {
            Util.ShowToast(ProfileActivity.this, "eroorrrr");
            return;
        }
        progressShowDialog.show(getSupportFragmentManager(), "");
        ArrayList<MultipartBody.Part> list = new ArrayList<>();
        // With no file path, only the three text parts are sent and no profile_image part.
        if (filePath != null && filePath.length() > 0) {
            File file = new File(filePath);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/jpeg"), file);
            list.add(MultipartBody.Part.createFormData("profile_image", file.getName(), requestFile));
        }
        RequestBody SESSION_ID =
                RequestBody.create(MediaType.parse("text/plain"), Session.getStringPref(ProfileActivity.this, "token"));
        RequestBody student_id =
                RequestBody.create(MediaType.parse("text/plain"), Session.getStringPref(ProfileActivity.this, "userid"));
        RequestBody task =
                RequestBody.create(MediaType.parse("text/plain"), "update_profile_photo");

        Map<String, RequestBody> map = new HashMap<>();
        map.put("SESSION_ID", SESSION_ID);
        map.put("student_id", student_id);
        map.put("task", task);
        Call<JsonElement> call1 = APIClient.getInstance().getRestAdapter().
                setMultipartData("https://www.learnapp.example/apis/profile.php", map, list);
        call1.enqueue(new retrofit2.Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressShowDialog.dismiss();
                // A null body covers responses that carry no parsable JSON element, and it gets
                // the same toast as a non-zero ESTATUS.
                if (response.body() != null) {
                    try {
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getInt("ESTATUS") == 0) {
                            Util.ShowToast(ProfileActivity.this, "Profile pic uploaded succesfully!!!");
                            // The profile is rebuilt from the cached USERIONFO, not from the
                            // current loginData, and is given the local compressed path as its
                            // image name. Screens reading the cache see that local path until the
                            // next get_profile overwrites it.
                            loginData = new Gson().fromJson(Session.getStringPref(ProfileActivity.this, "USERIONFO"), LoginData.class);
                            loginData.getDATA().setImage_name(filePath);
                            Session.setStringPref(ProfileActivity.this, "USERIONFO", new Gson().toJson(loginData));
                        } else {
                            Util.ShowToast(ProfileActivity.this, "Something went wrong please try again!");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Util.ShowToast(ProfileActivity.this, "" + e.getMessage());
                    }

                } else {
                    Util.ShowToast(ProfileActivity.this, "Something went wrong please try again!");
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network failures only close the dialog and log the error; the user gets no
                // message.
                progressShowDialog.dismiss();
                t.printStackTrace();
                Loggers.D("responsess  ", t.getMessage());
            }
        });
    }

    /**
     * Starts the camera only once every entry in perms is granted; otherwise it asks for them, and
     * onRequestPermissionsResult calls this method again after a grant.
     */
    public void btnGetStarted() {
        if (!checkPermission()) {
            requestPermission();
        } else {
            startActivityForResult(getCaptureImageChooserIntent(), RESULT_LOAD_IMAGE);
        }
    }

    private boolean checkPermission() {
        for (int i = 0; i < perms.length; i++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), perms[i]) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, perms, PERMISSION_REQUEST_CODE);
    }

    /**
     * Continues to the camera only when every requested permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array, as after an interrupted request, is ignored without a
            // message.
            if (grantResults.length > 0) {
                boolean PerSet = true;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        PerSet = PerSet && false;
                    }
                }
                if (PerSet) {
                    // Re-entering btnGetStarted checks the permissions again before launching the
                    // camera intent.
                    btnGetStarted();
                } else {
                    // After a denial the dialog's OK does nothing, so the user has to choose the
                    // camera option again to be asked once more.
                    showMessageOKCancel("You need to allow access to the permissions",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                }
            }
        }
    }

    /**
     * Both buttons close the dialog; only OK runs the given listener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(ProfileActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();

    }

    /**
     * Positions into educationLevelList.getDATA() and into that level's branch list. Both stay -1
     * until matched from the profile or picked by the user.
     */
    int selectedEducationLevel = -1, selectedBranch = -1;
    /**
     * Catalogue of education levels, each with its branches; it stays null until getEducationData
     * succeeds.
     */
    EducationLevelList educationLevelList;

    @OnClick(R.id.rlEducationlevel)
    public void clickspnrEducationLevel() {
        if (isEnable) {
            // If the catalogue has not loaded yet, this tap only fetches it; the spinner does not
            // open, and the user must tap again.
            if (educationLevelList == null) {
                getEducationData();
            } else {
                spnrEducationLevel.performClick();
            }
        }
    }

    @OnClick(R.id.rl_Branch)
    public void clickspnrBranch() {
        if (isEnable) {
            // The branch spinner has an adapter only after setBranchSpinner has run for some
            // level.
            spnrBranch.performClick();
        }
    }

    /**
     * Fetches the education level and branch catalogue from the master endpoint and builds the
     * level spinner from it. Its callback also ends the loading state begun in syncData, whatever
     * the outcome.
     */
    public void getEducationData() {
        body = new HashMap<String, Object>();
        body.put("task", "get_education_branch_semister");
        getAPIResponce = new APIResponce(ProfileActivity.this, Session.getStringPref(ProfileActivity.this, "token"),
                "https://www.learnapp.example/apis/apis_master.php", "get_education_branch_semister", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responceCode, String error, String roleId, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarview.setVisibility(View.GONE);
                nestedScrollview.setVisibility(View.VISIBLE);
                if (responceCode == 0) {
                    educationLevelList = new Gson().fromJson(jsonObject.toString(), EducationLevelList.class);
                    setEducationLevelSpinner(educationLevelList.getDATA());
                } else if (responceCode == 2) {
                    sessionExpireAction();
                } else if (responceCode == 606) {
                    Util.ShowDialog(ProfileActivity.this, error);
                    // Only code 606 closes the screen; other failures leave the form usable
                    // without the catalogue.
                    finish();
                } else {
                    Util.ShowDialog(ProfileActivity.this, error);
                }
            }
        }, 1);
    }

    /**
     * Builds the level spinner from the catalogue and preselects nothing on the widget. It only
     * sets selectedEducationLevel to the entry whose id equals the profile's stored education id,
     * and builds that level's branch list.
     */
    public void setEducationLevelSpinner(ArrayList<EducationLevelData> list) {
        List<String> filterList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EducationLevelData modelFilter1 = list.get(i);
            filterList.add(modelFilter1 != null ? modelFilter1.getVaelName().toString() : null);
            // Ids are compared as parsed integers, so "05" matches "5". If several entries match,
            // the last one wins.
            if (loginData.getDATA().getVas_education_id() != null && loginData.getDATA().getVas_education_id().length() > 0 &&
                    Integer.parseInt(modelFilter1.getVaelId()) == Integer.parseInt(loginData.getDATA().getVas_education_id())) {
                selectedEducationLevel = i;
                // Building the branch spinner here lets setBranchSpinner restore selectedBranch
                // from the profile's stored branch id.
                setBranchSpinner(educationLevelList.getDATA().get(selectedEducationLevel).getBranch_list());
            }
        }
        final ArrayAdapter<String> state_info_adapter = new ArrayAdapter<String>(ProfileActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1, filterList);
        spnrEducationLevel.setAdapter(state_info_adapter);
        spnrEducationLevel.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                selectedEducationLevel = position;
                input_educationlevel.setText("" + educationLevelList.getDATA().get(selectedEducationLevel).getVaelName());
                // The branch list is rebuilt before selectedBranch is reset to -1. This order
                // means a new level always needs a branch pick, even if its list contains the
                // previously stored branch.
                setBranchSpinner(educationLevelList.getDATA().get(selectedEducationLevel).getBranch_list());
                selectedBranch = -1;
                input_branch.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Builds the branch spinner for one level and sets selectedBranch to the position whose
     * numeric id equals the profile's stored branch id, if any.
     */
    public void setBranchSpinner(ArrayList<BranchData> list) {
        List<String> filterList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BranchData modelFilter1 = list.get(i);
            filterList.add(modelFilter1 != null ? modelFilter1.getBranchName().toString() : null);
            if (loginData.getDATA().getVas_branch_id() != null && loginData.getDATA().getVas_branch_id().length() > 0 &&
                    modelFilter1.getBranchId() == Integer.parseInt(loginData.getDATA().getVas_branch_id())) {
                selectedBranch = i;
            }
        }
        final ArrayAdapter<String> state_info_adapter = new ArrayAdapter<String>(ProfileActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1, filterList);
        spnrBranch.setAdapter(state_info_adapter);
        spnrBranch.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                selectedBranch = position;
                // The branch is looked up under the current selectedEducationLevel, which the
                // level listener or setEducationLevelSpinner sets before this list is built.
                input_branch.setText("" + educationLevelList.getDATA().get(selectedEducationLevel).getBranch_list().get(selectedBranch).getBranchName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills the quality spinner from the videoQuality array and selects the entry matching the
     * profile's value.
     */
    public void setVideoQualitySpinner(String qulity) {
        String[] operation_status_arr = getResources().getStringArray(R.array.videoQuality);
        final ArrayAdapter<String> state_info_adapter = new ArrayAdapter<String>(ProfileActivity.this, android.R.layout.simple_list_item_1, android.R.id.text1, operation_status_arr);
        spnrQualityType.setAdapter(state_info_adapter);
        // Matching ignores case. If no entry matches, including when the value is null, the
        // spinner keeps its first item, and that item is what a save sends.
        for (int i = 0; i < operation_status_arr.length; i++) {
            if (operation_status_arr[i].equalsIgnoreCase(qulity)) {
                spnrQualityType.setSelection(i);
                break;
            }
        }
    }
}
