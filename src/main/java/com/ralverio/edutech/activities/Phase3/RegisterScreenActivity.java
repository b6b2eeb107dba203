/*
 * Checks the sign-up form field by field and, once every field passes, posts the details for an
 * OTP and hands them to the verification screen. The location comes back from a picker started for
 * result and is kept in locationData, which both the check and the request need. btnRegister must
 * pass before syncReGisterData runs, since the latter reads locationData without a null check.
 * Reply code 0 opens verification, 2 ends the session, and any other code shows the server's
 * message.
 */
package com.ralverio.edutech.activities.Phase3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverio.edutech.R;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.locations.LocationData;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sign-up form: full name, mobile, email and a location picked in SelectLocartionActivity. Submit
 * asks the server for an OTP (register.php "genarate_otp", the same body as the login screen's
 * re-verification) and opens VerifyOtpScreenActivity for the number.
 */
public class RegisterScreenActivity extends ParentActivity implements ApplicationConfig, Urls {

    /**
     * Request code for the location picker, matched again in onActivityResult.
     */
    static final int SELECT_LOCATION = 200;

    @BindView(R.id.input_fullname)
    EditText input_fullname;
    @BindView(R.id.input_layout_fullname)
    TextInputLayout input_layout_fullname;
    @BindView(R.id.input_mobile)
    EditText input_mobile;
    @BindView(R.id.input_layout_mobile)
    TextInputLayout input_layout_mobile;
    @BindView(R.id.input_email)
    EditText input_email;
    @BindView(R.id.input_layout_email)
    TextInputLayout input_layout_email;
    @BindView(R.id.input_location)
    EditText input_location;
    @BindView(R.id.input_layout_location)
    TextInputLayout input_layout_location;

    /**
     * Request body, rebuilt on each submit so no keys from an earlier attempt remain.
     */
    HashMap<String, Object> body = new HashMap<>();
    /**
     * Null until a location is picked; while null, btnRegister refuses to submit.
     */
    LocationData locationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_screen);
        // Must follow setContentView, because the bindings look the views up in the window.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.input_location)
    public void getLocation() {
        startActivityForResult(new Intent(this, SelectLocartionActivity.class), SELECT_LOCATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result leaves any earlier choice and the field text as
        // they were.
        if (requestCode == SELECT_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            locationData = (LocationData) data.getSerializableExtra("data");
            // A location named Central in the city Springfield shows as "Central, Springfield".
            input_location.setText(locationData.getLocation_name() + ", " + locationData.getCity());
            input_layout_location.setErrorEnabled(false);
        }
    }

    @OnClick(R.id.btnRegister)
    public void btnRegister() {
        // Errors from an earlier attempt are cleared first; the chain below then flags only the
        // first failing field, in form order.
        input_layout_fullname.setErrorEnabled(false);
        input_layout_mobile.setErrorEnabled(false);
        input_layout_email.setErrorEnabled(false);
        input_layout_location.setErrorEnabled(false);

        String mobile = input_mobile.getText().toString().trim();
        String email = input_email.getText().toString().trim();
        if (input_fullname.getText().toString().trim().length() == 0) {
            input_layout_fullname.setError("Please enter full name");
        } else if (mobile.length() == 0) {
            input_layout_mobile.setError("Please enter mobile number");
        } else if (mobile.length() != 10) {
            input_layout_mobile.setError("Please enter valid mobile number");
        } else if (email.length() == 0) {
            input_layout_email.setError("Please enter email id");
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            input_layout_email.setError("Please enter valid email id");
        } else if (locationData == null) {
            input_layout_location.setError("Please select location");
        } else {
            syncReGisterData();
        }
    }

    @OnClick(R.id.btnLogin)
    public void btnLogin() {
        startActivity(new Intent(this, LoginScreenActivity.class));
        // Finishing here keeps back from returning to the form, unlike the landing screen's
        // buttons.
        finish();
    }

    public void syncReGisterData() {
        final String mobile = input_mobile.getText().toString().trim();
        final String email = input_email.getText().toString().trim();
        final String fullname = input_fullname.getText().toString().trim();
        // The server gets the location's id, not the name shown in the field.
        final String location = String.valueOf(locationData.getLocation_id());

        body = new HashMap<>();
        body.put("task", "genarate_otp");
        body.put("vas_mobile", mobile);
        body.put("vas_email", email);
        body.put("fullname", fullname);
        body.put("vas_location", location);
        // Sends the push token kept under FCMTOKEN in Session.
        body.put("vas_token", Session.getStringPref(this, FCMTOKEN));

        // The callback dismisses this dialog first, whatever the reply code.
        progressShowDialog.show();
        new APIResponce(this, Session.getStringPref(this, TOKEN), register, "register", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int i, String strMessage, String resultString, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                // The entered values go on as extras, with the mobile under mobilenumber; this
                // form stays open below the verification screen.
                if (i == 0) {
                    Intent intent = new Intent(RegisterScreenActivity.this, VerifyOtpScreenActivity.class);
                    intent.putExtra("mobilenumber", mobile);
                    intent.putExtra("vas_email", email);
                    intent.putExtra("fullname", fullname);
                    intent.putExtra("vas_location", location);
                    startActivity(intent);
                } else if (i == 2) {
                    // Code 2 counts as an expired session, which clears the stored login and opens
                    // the landing screen on a new task.
                    sessionExpireAction();
                } else {
                    Util.ShowDialog(RegisterScreenActivity.this, strMessage);
                }
            }
        }, 1);
    }
}
