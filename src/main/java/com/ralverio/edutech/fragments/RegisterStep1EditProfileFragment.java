/*
 * Shows and edits the first registration step's profile: name, mobile, email, location and profile
 * picture, all prefilled from the login record kept as JSON in the session under "USERIONFO". The
 * host must be NewRegisterationActivity. Its isUpdate flag decides whether name and email can be
 * edited, and whether the continue button saves to the server before moving to the next tab.
 * Results from the location picker, the gallery picker and the camera all come back through
 * onActivityResult. Images are compressed, their path is kept in filePath, and creatEvent then
 * uploads them as multipart. Successful saves and uploads write the changed fields back into the
 * session record.
 */
package com.ralverio.edutech.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.nguyenhoanglam.imagepicker.model.Image;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.NewRegisterationActivity;
import com.ralverio.edutech.activities.Phase3.SelectLocartionActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.EverySelectesSpinner;
import com.ralverio.edutech.customClasses.imageCompression.ImageCompression;
import com.ralverio.edutech.customClasses.imageCompression.ImageCompressionListener;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.Login.DataObject;
import com.ralverio.edutech.models.Login.LoginData;
import com.ralverio.edutech.models.locations.LocationData;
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
 * Implementing ApplicationConfig and Urls brings their constants into scope without qualification.
 */
public class RegisterStep1EditProfileFragment extends Fragment implements ApplicationConfig, Urls {
    /**
     * Request code for the runtime permission prompt. Its result arrives through
     * onRequestPermissionsResult, not onActivityResult, so it is handled apart from the 200 used
     * for the location picker.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;


    @BindView(R.id.input_fullname)
    EditText input_username;
    @BindView(R.id.input_mobile)
    EditText input_mobile;
    @BindView(R.id.input_emailId)
    EditText input_email;
    @BindView(R.id.input_location)
    EditText input_location;
    /**
     * Bound as optional, so it is left null when the layout has no view with this id.
     */
    @BindView(R.id.imgProfilePic)
    @Nullable
    ImageView imgProfilePic;
    @BindView(R.id.imgProfileTextView)
    @Nullable
    TextView imgProfileTextView;
    /**
     * Selecting position 0 opens the gallery chooser; any other position starts the camera flow.
     */
    @BindView(R.id.imvFile_spinner)
    EverySelectesSpinner imvFile_spinner;

    /**
     * Host activity, set in onCreate; it holds the isUpdate flag, the step flag, the request codes
     * and the chooser intents used here.
     */
    NewRegisterationActivity parentActivity;
    ProgressShowDialog progressShowDialog;
    /**
     * Location sent by synchProfileData. It is seeded from the stored login record in update mode,
     * or replaced by the location picker's result.
     */
    LocationData locationData;

    APIResponce getAPIResponce;
    LoginData loginData;
    /**
     * Images returned by the gallery picker; only the first one is compressed and uploaded.
     */
    ArrayList<Image> images = new ArrayList<>();
    /**
     * Path of the last compressed image. creatEvent reads this field, so it must be assigned
     * before that call.
     */
    String filePath = null;
    /**
     * Every entry must be granted before the camera chooser is opened.
     */
    String[] perms = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    /**
     * Form fields for the profile update; rebuilt as a fresh map on each save so keys from an
     * earlier call do not carry over.
     */
    HashMap<String, Object> body = new HashMap<>();


    public RegisterStep1EditProfileFragment() {
        // Required empty public constructor
    }



    /**
     * Creates the fragment with val stored in its arguments under the key "val".
     */
    public static RegisterStep1EditProfileFragment init(int val) {
        RegisterStep1EditProfileFragment truitonList = new RegisterStep1EditProfileFragment();
        // Supply val input as an argument.
        Bundle args = new Bundle();
        args.putInt("val", val);
        truitonList.setArguments(args);
        return truitonList;
    }

    /**
     * In update mode the save runs first, and moving to tab 1 waits for its success callback.
     * Otherwise the step is marked complete and the next tab opens at once.
     */
    @OnClick(R.id.btnLogin)
    public void btnLogin() {
        if (parentActivity.isUpdate) {
            synchProfileData();
            return;
        } else {
            parentActivity.clickTabs(1);
            parentActivity.ISSTEP_1_ISCOMPLETED = true;
        }

    }

    /**
     * The cast fails with ClassCastException if the fragment is attached to any other activity.
     * The login record is parsed here, before onViewCreated dereferences its DATA, so the session
     * must already hold valid JSON under "USERIONFO".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentActivity = ((NewRegisterationActivity) getActivity());
        Gson gson = new Gson();
        loginData = gson.fromJson(com.ralverio.edutech.utils.Session.getStringPref(getActivity(), "USERIONFO"), LoginData.class);
        progressShowDialog = new ProgressShowDialog(parentActivity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_step1_edit_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any field access below, because the view fields stay null until binding.
        ButterKnife.bind(this, view);
        input_username.setText(Util.nullyFyString(loginData.getDATA().getVasFirstname()));
        input_mobile.setText(loginData.getDATA().getVasMobile());
        input_email.setText(loginData.getDATA().getVasEmail());
        // Shows name and city joined by a comma, e.g. location name "North" and city "Eastville"
        // give "North, Eastville".
        input_location.setText(loginData.getDATA().getLocation_name() + ", " + loginData.getDATA().getCity());
        // Name and email can be edited only in update mode; the mobile field is left as the layout
        // sets it.
        input_username.setEnabled(parentActivity.isUpdate);
        input_username.setClickable(parentActivity.isUpdate);
        input_email.setEnabled(parentActivity.isUpdate);
        input_email.setClickable(parentActivity.isUpdate);

        // Seeds locationData with the stored id, so saving without picking a new location resends
        // the current one. A stored id that is not numeric makes parseInt throw.
        if (parentActivity.isUpdate) {
            locationData = new LocationData();
            if (loginData.getDATA().getLocation_id() != null)
                locationData.setLocation_id(Integer.parseInt(loginData.getDATA().getLocation_id()));
        }



        // A non-empty image name is loaded with Glide; otherwise the initials view is shown
        // instead of the picture.
        if (loginData.getDATA().getImage_name() != null && loginData.getDATA().getImage_name().length() > 0) {
            Glide.with(parentActivity)
                    .load(loginData.getDATA().getImage_name())
                    .centerCrop()
                    .error(R.drawable.userprofile)
                    .placeholder(R.drawable.userprofile)
                    .dontAnimate()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // On load failure, swaps to the initials view. Returning false lets Glide
                        // still apply the error drawable to the image view.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            imgProfileTextView.setVisibility(View.VISIBLE);
                            imgProfilePic.setVisibility(View.GONE);
                            Util.printInitials(loginData.getDATA().getVasFirstname(), imgProfileTextView);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(imgProfilePic);
            // These run as soon as the load is queued, before any listener callback, so a later
            // failure reverses them.
            imgProfileTextView.setVisibility(View.GONE);
            imgProfilePic.setVisibility(View.VISIBLE);
        } else {
            imgProfileTextView.setVisibility(View.VISIBLE);
            imgProfilePic.setVisibility(View.GONE);
            Util.printInitials(loginData.getDATA().getVasFirstname(), imgProfileTextView);
        }

        // Runs after binding because it sets an adapter on the bound spinner.
        setImageSpinner();
    }


    /**
     * Opens the location picker; its OK result is handled by the final branch of onActivityResult.
     */
    @OnClick(R.id.locationView)
    public void getLocation() {
        Intent intent = new Intent(parentActivity, SelectLocartionActivity.class);
        startActivityForResult(intent, 200);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {

            // Everything is skipped once the fragment is detached, because the handlers touch
            // views and the host.
            if (isAdded()) {
                super.onActivityResult(requestCode, resultCode, data);
                // A resultCode of -1 is Activity.RESULT_OK. For a gallery pick, the first image in
                // "selectedImages" is compressed.
                if (requestCode == parentActivity.SELECT_FILE && resultCode == -1 && null != data) {
                    images = data.getParcelableArrayListExtra("selectedImages");
                    if (images.size() > 0) {
                        new ImageCompression(parentActivity, images.get(0).getPath(), new ImageCompressionListener() {
                            @Override
                            public void onStart() {
                                if (progressShowDialog != null && !progressShowDialog.isShowing()) {
                                    progressShowDialog.show();
                                }
                            }

                            @Override
                            public void onCompressed(String filepath, Image image) {
                                if (image != null)
                                    image.setPath(filepath);

                                if (progressShowDialog != null && isAdded()) {
                                    progressShowDialog.dismiss();
                                }
                                // Assigned before creatEvent because the upload reads the field,
                                // not the callback argument.
                                filePath = filepath;

                                try {
                                    creatEvent();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }

                        }, images.get(0)).execute();
                    }
                } else if (requestCode == parentActivity.RESULT_LOAD_IMAGE && resultCode == -1 && parentActivity.outputFileUri != null) {

                    // Camera capture compresses the file at the URI the host prepared before
                    // launching the camera. No picker Image exists here, so null is passed.
                    new ImageCompression(parentActivity, parentActivity.outputFileUri.getPath().toString(), new ImageCompressionListener() {
                        @Override
                        public void onStart() {
                            if (progressShowDialog != null && !progressShowDialog.isShowing()) {
                                progressShowDialog.show();
                            }
                        }

                        @Override
                        public void onCompressed(String filepath, Image image) {
                            if (progressShowDialog != null && isAdded()) {
                                progressShowDialog.dismiss();
                            }
                            filePath = filepath;

                            try {
                                creatEvent();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, null).execute();
                } else if (resultCode == -1) {
                    // Any other OK result is treated as the location picker's, so its Intent must
                    // carry a LocationData under "data".
                    locationData = (LocationData) data.getSerializableExtra("data");
                    input_location.setText(locationData.getLocation_name() + ", " + locationData.getCity());
                }
            }
        } catch (Exception e) {
        }

    }


    /**
     * Sends the student id from the session with the name, email and location id as typed. It
     * needs locationData to be set; onViewCreated does this in update mode, the only mode in which
     * btnLogin calls here.
     */
    public void synchProfileData() {
        body = new HashMap<>();
        body.put("task", "update_profile");
        body.put("student_id", com.ralverio.edutech.utils.Session.getStringPref(parentActivity, "userid"));
        body.put("vas_email", input_email.getText().toString());
        body.put("fullname", input_username.getText().toString());
        // The id goes out as its string form, e.g. 12 becomes "12".
        body.put("vas_location", locationData.getLocation_id() + "".trim());
        progressShowDialog.show();
        getAPIResponce = new APIResponce(parentActivity, com.ralverio.edutech.utils.Session.getStringPref(parentActivity, "token"), "https://api.example/apis/profile.php", "register", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int satuts, String message, String data, JSONObject jsonObject) {

                Loggers.D("jsonObject ", "" + jsonObject);
                if (progressShowDialog != null && isAdded())
                    progressShowDialog.dismiss();
                if (satuts == 0) {
                    try {
                        // Only the first element of the response's "data" array is read. Its name,
                        // email and location fields are copied into the cached record.
                        DataObject requestData = new Gson().fromJson(jsonObject.getJSONArray("data").get(0).toString(), DataObject.class);
                        loginData.getDATA().setVasFirstname(requestData.getVasFirstname());
                        loginData.getDATA().setVasEmail(requestData.getVasEmail());
                        loginData.getDATA().setLocation_id(requestData.getLocation_id());
                        loginData.getDATA().setLocation_name(requestData.getLocation_name());
                        loginData.getDATA().setCity(requestData.getCity());

                        // Persists the updated record so later screens and the next onCreate see
                        // the new values.
                        com.ralverio.edutech.utils.Session.setStringPref(getActivity(), "USERIONFO", new Gson().toJson(loginData));

                        parentActivity.clickTabs(1);
                        parentActivity.ISSTEP_1_ISCOMPLETED = true;

                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(input_mobile, e.getMessage());

                    }


                } else if (satuts == 2) {
                    parentActivity.sessionExpireAction();
                } else if (satuts == 606) {
                    Util.ShowDialog(parentActivity, message);
                } else {

                    Util.ShowDialog(parentActivity, message);
                }
            }
        }, 1);


    }


    /**
     * Forwards the tap to the spinner, so the spinner's own click handling presents the image
     * options.
     */
    @OnClick(R.id.imgProfilePicChange)
    public void imgProfilePicChange() {
        imvFile_spinner.performClick();
    }


    public void setImageSpinner() {
        // Options come from R.array.imageoption. Their order must match the position check below,
        // where 0 means gallery.
        String[] items = getResources().getStringArray(R.array.imageoption);
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(parentActivity, android.R.layout.simple_list_item_1, android.R.id.text1, items);
        imvFile_spinner.setAdapter(spinnerArrayAdapter);
        imvFile_spinner.setOnItemSelectedEvenIfUnchangedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    startActivityForResult(parentActivity.getPickImageChooserIntent(1), parentActivity.SELECT_FILE);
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
     * Does nothing when the fragment is detached or there is no network. Otherwise it sends the
     * session token, student id and task as text parts. The image goes in a part named
     * "profile_image", added only when filePath is non-empty, so without a path the request
     * carries just the text fields.
     */
    void creatEvent() throws JSONException {


        if (isAdded()) {
            if (Util.isNetworkConnected(parentActivity)) {

                progressShowDialog.show();
                MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
                ArrayList<MultipartBody.Part> imageParts = new ArrayList<>();
                if (filePath != null && filePath.length() > 0) {
                    File file = new File(filePath);
                    RequestBody imagePart = RequestBody.create(MEDIA_TYPE_JPEG, file);
                    imageParts.add(MultipartBody.Part.createFormData("profile_image", file.getName(), imagePart));
                }
                RequestBody sessionId = RequestBody.create(MediaType.parse("text/plain"), com.ralverio.edutech.utils.Session.getStringPref(parentActivity, "token"));
                RequestBody studentId = RequestBody.create(MediaType.parse("text/plain"), com.ralverio.edutech.utils.Session.getStringPref(parentActivity, "userid"));
                RequestBody task = RequestBody.create(MediaType.parse("text/plain"), "update_profile_photo");

                Map<String, RequestBody> map = new HashMap<String, RequestBody>();
                map.put("SESSION_ID", sessionId);
                map.put("student_id", studentId);
                map.put("task", task);

                APIClient.getInstance().getRestAdapter().setMultipartData("https://api.example/apis/profile.php", map, imageParts).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                        // Response handling is skipped entirely if the fragment detached while the
                        // request was in flight.
                        if (isAdded()) {
                            progressShowDialog.dismiss();
                            if (response.body() != null) {


                                try {
                                    JSONObject jsonObject = new JSONObject(response.body().toString());
                                    // On ESTATUS 0 the record is reloaded from the session before
                                    // the change, so changes saved elsewhere since onCreate are
                                    // kept. The local file path is then stored as the image name,
                                    // so later loads in onViewCreated read the picture from that
                                    // path.
                                    if (jsonObject.getInt("ESTATUS") == 0) {
                                        Util.ShowToast(parentActivity, "Profile pic uploaded succesfully!!!");
                                        loginData = new Gson().fromJson(com.ralverio.edutech.utils.Session.getStringPref(parentActivity, "USERIONFO"), LoginData.class);
                                        loginData.getDATA().setImage_name(filePath);
                                        com.ralverio.edutech.utils.Session.setStringPref(parentActivity, "USERIONFO", new Gson().toJson(loginData));
                                        parentActivity.setImageWithGlide(parentActivity, filePath, imgProfilePic, R.drawable.userprofile);
                                        imgProfileTextView.setVisibility(View.GONE);
                                        imgProfilePic.setVisibility(View.VISIBLE);
                                    } else {
                                        Util.ShowToast(parentActivity, "Something went wrong please try again!");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Util.ShowToast(parentActivity, "" + e.getMessage());
                                }

                            } else {
                                Util.ShowToast(parentActivity, "Something went wrong please try again!");
                            }

                        }
                    }

                    // Only closes the progress dialog and logs; no message is shown to the user.
                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {

                        if (isAdded()) {
                            progressShowDialog.dismiss();
                            t.printStackTrace();
                            Loggers.D("responsess  ", t.getMessage());

                        }
                    }
                });
            }

        }
    }

    /**
     * Entry point of the camera flow: it asks for permissions first and opens the capture chooser
     * only when all are held.
     */
    public void btnGetStarted() {
        if (!checkPermission()) {
            requestPermission();
        } else {
            startActivityForResult(parentActivity.getCaptureImageChooserIntent(), parentActivity.RESULT_LOAD_IMAGE);
        }
    }


    /**
     * Returns false at the first entry of perms that is not granted.
     */
    private boolean checkPermission() {
        for (int i = 0; i < perms.length; i++) {
            if (ContextCompat.checkSelfPermission(parentActivity, perms[i]) !=
                    PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;

    }


    private void requestPermission() {

        ActivityCompat.requestPermissions(parentActivity, perms, PERMISSION_REQUEST_CODE);
    }


    /**
     * An empty grantResults array does nothing. Any denial shows a notice whose OK does nothing.
     * If all are granted, btnGetStarted runs again, checks once more and opens the camera chooser.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0) {
            boolean p = true;
            for (int j = 0; j < grantResults.length; ++j) {
                if (grantResults[j] != PackageManager.PERMISSION_GRANTED) {
                    p = false;
                }
            }

            if (p) {
                btnGetStarted();
            } else {
                showMessageOKCancel("You need to allow access to the permissions", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }

        }
    }


    /**
     * Cancel has no listener, so both buttons just dismiss the dialog.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(parentActivity)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }
}
