/*
 * Shows the first registration step, pre-filling name, mobile, email and location from the
 * LoginData JSON stored under the "USERIONFO" preference, and making name and email editable only
 * in update mode. Tapping the location view opens SelectLocartionActivity, and onActivityResult
 * takes the picked LocationData back into locationData and the location field. The button either
 * moves the parent activity straight to tab 1 or, in update mode, posts an update_profile request.
 * That request's success callback copies the returned profile fields into loginData, saves it back
 * under the same preference and only then moves to tab 1. The fragment must be hosted by
 * NewRegisterationActivity, whose isUpdate flag, clickTabs and step flag it uses.
 */
package com.ralverio.edutech.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.NewRegisterationActivity;
import com.ralverio.edutech.activities.Phase3.SelectLocartionActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.Login.DataObject;
import com.ralverio.edutech.models.Login.LoginData;
import com.ralverio.edutech.models.locations.LocationData;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

public class RegisterStep1Fragment extends Fragment implements ApplicationConfig, Urls {
    @BindView(R.id.input_fullname)
    EditText input_username;
    @BindView(R.id.input_mobile)
    EditText input_mobile;
    @BindView(R.id.input_emailId)
    EditText input_email;

    @BindView(R.id.input_location)
    EditText input_location;

    /**
     * Set by casting getActivity in onCreate, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    NewRegisterationActivity parentActivity;
    /**
     * Replaced with a new map on each update request, so no keys carry over between sends.
     */
    HashMap<String, Object> body  = new HashMap<>();
    APIResponce getAPIResponce;
    LoginData loginData;
    /**
     * Supplies vas_location; seeded from the stored location id in update mode and replaced by
     * each location picked in SelectLocartionActivity.
     */
    LocationData locationData;

    ProgressShowDialog progressShowDialog;

    public static RegisterStep1Fragment init(int val) {
        RegisterStep1Fragment truitonFrag = new RegisterStep1Fragment();
        Bundle args = new Bundle();
        args.putInt("val", val);
        truitonFrag.setArguments(args);
        return truitonFrag;
    }

    /**
     * In update mode the request is only sent from here. The tab switch and the step flag wait for
     * the success callback.
     */
    @OnClick(R.id.btnLogin)
    public void btnLogin() {
        if(parentActivity.isUpdate){
            synchProfileData();
        }else {
            parentActivity.clickTabs(1);
            parentActivity.ISSTEP_1_ISCOMPLETED = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentActivity = (NewRegisterationActivity) getActivity();
        // onViewCreated and the update callback both read this object and its DATA, so the stored
        // JSON must be present and parse to a LoginData with DATA set.
        loginData = new Gson().fromJson(Session.getStringPref(getActivity(),"USERIONFO"), LoginData.class);


        progressShowDialog = new ProgressShowDialog(parentActivity);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_register_step1_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this,view);
        // Only the first name passes through Util.nullyFyString; mobile and email are set exactly
        // as stored.
        input_username.setText(Util.nullyFyString(loginData.getDATA().getVasFirstname()));
        input_mobile.setText(loginData.getDATA().getVasMobile());
        input_email.setText(loginData.getDATA().getVasEmail());
        // Example: location name "Central" and city "Northfield" display as "Central, Northfield".
        input_location.setText(loginData.getDATA().getLocation_name()+ ", "+loginData.getDATA().getCity());

        // Mobile is not enabled or disabled here, so it keeps whatever state the layout gives it.
        input_username.setEnabled(parentActivity.isUpdate);
        input_username.setClickable(parentActivity.isUpdate);
        input_email.setEnabled(parentActivity.isUpdate);
        input_email.setClickable(parentActivity.isUpdate);

        if(parentActivity.isUpdate){
            locationData = new LocationData();
            // With no stored id, locationData is created without an id; a stored id must parse as
            // an int or Integer.parseInt throws NumberFormatException.
            if(loginData.getDATA().getLocation_id() != null){
                locationData.setLocation_id(Integer.parseInt(loginData.getDATA().getLocation_id()));
            }
        }

    }

    @OnClick(R.id.locationView)
    public void getLocation(){
        Intent intent = new Intent(parentActivity, SelectLocartionActivity.class);
        // onActivityResult checks only the result code, so any OK result delivered to this
        // fragment is read as a location pick.
        startActivityForResult(intent,200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            // Expects a Serializable LocationData under the "data" extra.
            locationData = (LocationData) data.getSerializableExtra("data");
            input_location.setText(locationData.getLocation_name()+ ", "+locationData.getCity());
        }
    }

    /**
     * Reads the live field text and locationData, so in update mode locationData must have been
     * set by onViewCreated or a location pick before this runs.
     */
    public void synchProfileData() {
        body = new HashMap<>();
        body.put("task","update_profile");
        body.put("student_id", Session.getStringPref(parentActivity,"userid"));
        body.put("vas_email", input_email.getText().toString());
        body.put("fullname", input_username.getText().toString());
        // String concatenation turns location id 14 into "14".
        body.put("vas_location", locationData.getLocation_id()+"".trim());

        progressShowDialog.show();
        // The progress dialog shown above is dismissed in the callback below before any response
        // code is checked.
        getAPIResponce = new APIResponce(parentActivity, Session.getStringPref(parentActivity, "token"), "https://www.campus-portal.example/apis/profile.php", "register", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responceCode,String message, String token, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                if(responceCode == 0){
                    try{
                        // Only the first element of the "data" array is read; a missing or empty
                        // array throws into the catch, which shows the message in a snackbar and
                        // leaves the tab unchanged.
                        DataObject dataObject = new Gson().fromJson(jsonObject.getJSONArray("data").get(0).toString(), DataObject.class);
                        loginData.getDATA().setVasFirstname(dataObject.getVasFirstname());
                        loginData.getDATA().setVasEmail(dataObject.getVasEmail());
                        loginData.getDATA().setLocation_id(dataObject.getLocation_id());
                        loginData.getDATA().setLocation_name(dataObject.getLocation_name());
                        loginData.getDATA().setCity(dataObject.getCity());

                        // Writing the edited object back under "USERIONFO" lets later reads of
                        // that preference see the new name, email and location.
                        Session.setStringPref(getActivity(),"USERIONFO",new Gson().toJson(loginData));

                        // The tab switch and step flag follow the save, so step 1 counts as done
                        // in update mode only after a successful response.
                        parentActivity.clickTabs(1);
                        parentActivity.ISSTEP_1_ISCOMPLETED = true;
                    }catch (Exception e){
                        e.printStackTrace();
                        Util.ShowSnackBar(input_mobile,e.getMessage());
                    }
                }else if(responceCode == 2) {
                    // Code 2 hands control to the parent's session-expiry handling.
                    parentActivity.sessionExpireAction();
                }else if(responceCode == 606) {
                    Util.ShowDialog(parentActivity, message);
                }else {
                    Util.ShowDialog(parentActivity, message);
                }
            }
        },1);
    }
}
