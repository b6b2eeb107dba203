/*
 * Signs a student in with a mobile number and password. The number is pre-filled from saved
 * preferences, from an incoming extra or from the device's phone-number hint picker. btnLogin
 * validates the two fields, records the remember-me choice and calls syncData. That callback
 * stores session values and routes to registration or the dashboard, or on code 2 offers
 * syncReGisterData, which requests an OTP and opens verification. While the screen is resumed, an
 * SMS retriever receiver is registered so an arriving code can be written into the password field;
 * onPause and onDestroy unregister it.
 */
package com.ralverio.edutech.activities.Phase3;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.LostPhoneActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.downloadmanager.util.Log;
import com.ralverio.edutech.models.Login.LoginData;
import com.ralverio.edutech.receiver.AppSignatureHashHelper;
import com.ralverio.edutech.receiver.SMSReceiver;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Acts as its own GoogleApiClient connection listener for the hint picker and as the OTP listener
 * handed to each new SMSReceiver.
 */
public class LoginScreenActivity extends ParentActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, SMSReceiver.OTPReceiveListener {
    @BindView(R.id.input_username)
    EditText input_username;
    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.input_layout_username)
    TextInputLayout input_layout_username;
    @BindView(R.id.input_layout_password)
    TextInputLayout input_layout_password;
    @BindView(R.id.chkRemberMe)
    AppCompatCheckBox chkRemberMe;
    /**
     * Shown before each request and dismissed first thing in each response callback.
     */
    ProgressShowDialog progressShowDialog;
    APIResponce getAPIResponce;
    /**
     * syncData adds its keys to whatever map is current, while syncReGisterData replaces it with a
     * fresh map before adding its own.
     */
    HashMap<String, Object> body = new HashMap<>();

    /**
     * Replaced by a new instance on every startSMSListener call, so only the latest receiver is
     * the one unregistered later.
     */
    private SMSReceiver smsReceiver;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("otp")) {
                final String message = intent.getStringExtra("message");
                input_password.setText(message.replaceAll("[^0-9]", ""));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        progressShowDialog = new ProgressShowDialog(this);
        // The number can be written three times in order, each later write overwriting the
        // earlier: saved MOBILENUMBER, then the remembered username, then the mob_num_forgot
        // extra.
        input_username.setText(Session.getStringPref(this, "MOBILENUMBER"));
        String strusername = Session.getStringPref(this, "username");
        String strpassword = Session.getStringPref(this, "password");

        // Remember-me counts as set only when both stored values are non-empty; otherwise the box
        // starts unchecked.
        if (strusername.length() > 0 && strpassword.length() > 0) {
            input_username.setText(strusername);
            input_password.setText(strpassword);
            chkRemberMe.setChecked(true);
        } else {
            chkRemberMe.setChecked(false);
        }
        input_password.setTypeface(Typeface.createFromAsset(LoginScreenActivity.this.getAssets(), getString(R.string.boldRegular)));
        input_layout_password.setTypeface(Typeface.createFromAsset(LoginScreenActivity.this.getAssets(), getString(R.string.boldRegular)));
        boolean mobileNumberExists = false;

        // Only logs the first app signature hash; if the helper throws or returns no entries, the
        // exception is swallowed and startup continues.
        try {
            AppSignatureHashHelper appSignature = new AppSignatureHashHelper(this);
            Log.d("AppsHashKey : ", "" + appSignature.getAppSignatures().get(0));
        } catch (Exception e) {

        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // An empty extra leaves mobileNumberExists false, so the hint picker is still shown.
        if (bundle != null && bundle.containsKey("mob_num_forgot")) {
            String mobilenumber = intent.getStringExtra("mob_num_forgot");
            if (!mobilenumber.isEmpty()) {
                mobileNumberExists = true;
                input_username.setText(mobilenumber);
            }
        }

        // Without a number handed over, offer the device's phone numbers as hints
        if (!mobileNumberExists) {
            // The client is kept in mGoogleApiClient because ShowHint passes it to
            // getHintPickerIntent; connection results only reach the logging callbacks below.
            this.mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(Auth.CREDENTIALS_API)
                    .build();
            this.mGoogleApiClient.connect();
            ShowHint();
        }
    }

    /**
     * Passes the current number as mob_num and finishes this screen, so pressing back from the
     * forgot screen does not return here.
     */
    private void goToForgotScreen(){
        Intent intent=new Intent(this,ForgotPasswordScreenActivity.class);
        intent.putExtra("mob_num", input_username.getText().toString());
        startActivity(intent);
        finish();
    }

    /**
     * When b is true, stores the trimmed field values under username and password; otherwise
     * overwrites both with empty strings. onCreate restores them only when both are non-empty.
     */
    public void chkRemberMe(boolean b) {
        if (b) {
            Session.setStringPref(LoginScreenActivity.this, "username", input_username.getText().toString().trim());
            Session.setStringPref(LoginScreenActivity.this, "password", input_password.getText().toString().trim());

        } else {
            Session.setStringPref(LoginScreenActivity.this, "username", "");
            Session.setStringPref(LoginScreenActivity.this, "password", "");
        }
    }

    /**
     * Sends the field text untrimmed, together with the stored FCMTOKEN and, when readable,
     * AppsHashKey. The callback's i decides the outcome: 0 stores session data and navigates, 2
     * opens a dialog whose Proceed button calls syncReGisterData, and 606 or any other code shows
     * strMessage.
     */
    public void syncData() {
        body.put("task", "login");
        body.put("vas_mobile", input_username.getText().toString());
        body.put("vas_password", input_password.getText().toString());
        body.put("vas_token", Session.getStringPref(this, "FCMTOKEN"));
        // If the signature hash cannot be read, the request still goes out, just without
        // AppsHashKey.
        try {
            AppSignatureHashHelper appSignature = new AppSignatureHashHelper(this);
            Log.e("AppsHashKey : ", "" + appSignature.getAppSignatures().get(0));
            body.put("AppsHashKey", appSignature.getAppSignatures().get(0));
        } catch (Exception e) {

        }
        progressShowDialog.show();

        getAPIResponce = new APIResponce(this, Session.getStringPref(this, "token"), "https://www.learning.example/apis/login.php", "login", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int i, String strMessage, String resultString, final JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                // Dismissed before branching, so every outcome, including a parse failure, clears
                // the progress dialog.
                progressShowDialog.dismiss();
                if (i == 0) {
                    try {
                        // Any exception while parsing or reading DATA lands in the catch, which
                        // shows its message in a snackbar instead of navigating.
                        LoginData loginData = new Gson().fromJson(jsonObject.toString(), LoginData.class);
                        // SESSIONID becomes the token passed with later requests from this screen;
                        // DATA is saved both inside USERIONFO and on its own as
                        // SELECTEDEDUCATIONLEVEL.
                        Session.setStringPref(LoginScreenActivity.this, "token", loginData.getSESSIONID());
                        Session.setStringPref(LoginScreenActivity.this, "userid", loginData.getDATA().getStudentId());
                        Session.setStringPref(LoginScreenActivity.this, "USERIONFO", jsonObject.toString());
                        Session.setStringPref(LoginScreenActivity.this, "SELECTEDEDUCATIONLEVEL", jsonObject.getJSONObject("DATA").toString());
                        if (Session.getStringPref(LoginScreenActivity.this, "FCMTOKEN") != null && Session.getStringPref(LoginScreenActivity.this, "FCMTOKEN").length() > 0) {
                            Session.setBooleanPref(LoginScreenActivity.this, "FCMTOKEN_SYNC ", true);
                        }
                        // An is_subjects_taken of 0 sends the user to finish registration; any
                        // other value opens the dashboard, and only that branch sets ISLOGGEDIN.
                        if (loginData.getDATA().getIs_subjects_taken() == 0)
                        {
                            Intent intent = new Intent(LoginScreenActivity.this, NewRegisterationActivity.class);
                            // These flags clear the existing task, so pressing back from the next
                            // screen does not land on login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(LoginScreenActivity.this, DashBoardActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            Session.setBooleanPref(LoginScreenActivity.this, "ISLOGGEDIN", true);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(input_username, e.getMessage());
                    }
                } else if (i == 606) {
                    Util.ShowDialog(LoginScreenActivity.this, strMessage);
                } else if (i == 2) {
                    // A code 2 response is still parsed, because its DATA supplies the mobile,
                    // email, name and location that syncReGisterData sends.
                    final LoginData loginData = new Gson().fromJson(jsonObject.toString(), LoginData.class);
                    commonDialog = new CommonDialog(LoginScreenActivity.this, "Oops!", strMessage, null, "Proceed", "Cancel",
                            R.drawable.ic_thumb_up_grey_400_48dp, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            syncReGisterData(loginData);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel dismisses the dialog and clears the reference; Proceed leaves
                            // it open until the OTP request succeeds.
                            commonDialog.dismiss();
                            commonDialog = null;

                        }
                    }, null, R.color.redcolor, R.drawable.ic_close_black_48dp);
                    commonDialog.show();
                } else {
                    Util.ShowDialog(LoginScreenActivity.this, strMessage);
                }
            }
        }, 1);
    }

    /**
     * Requests an OTP using the account details from the login response. On code 0 it opens
     * VerifyOtpScreenActivity with the same four values and dismisses the dialog, but does not
     * finish this screen. Here, code 2 triggers sessionExpireAction instead of a dialog.
     */
    public void syncReGisterData(final LoginData loginData) {
        body = new HashMap<>();
        body.put("task", "genarate_otp");
        body.put("vas_mobile", loginData.getDATA().getVasMobile());
        body.put("vas_email", loginData.getDATA().getVasEmail());
        body.put("fullname", loginData.getDATA().getVasFirstname());
        body.put("vas_location", loginData.getDATA().getLocation_id());
        body.put("vas_token", Session.getStringPref(this, "FCMTOKEN"));

        progressShowDialog.show();

        getAPIResponce = new APIResponce(this, Session.getStringPref(this, "token"), "https://www.learning.example/apis/register.php", "register", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int i, String strMessage, String resultString, final JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                if (i == 0) {
                    try {
                        Intent intent = new Intent(LoginScreenActivity.this, com.ralverio.edutech.activities.Phase3.VerifyOtpScreenActivity.class);
                        intent.putExtra("mobilenumber", loginData.getDATA().getVasMobile());
                        intent.putExtra("vas_email", loginData.getDATA().getVasEmail());
                        intent.putExtra("fullname", loginData.getDATA().getVasFirstname());
                        intent.putExtra("vas_location", loginData.getDATA().getLocation_id());
                        startActivity(intent);
                        commonDialog.dismiss();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(input_username, e.getMessage());
                    }
                } else if (i == 606) {
                    Util.ShowDialog(LoginScreenActivity.this, strMessage);
                } else if (i == 2) {
                    sessionExpireAction();
                } else {
                    Util.ShowDialog(LoginScreenActivity.this, strMessage);
                }
            }
        }, 1);
    }



    /**
     * Any edit in either field clears both errors, not just the error of the field being edited.
     */
    @OnTextChanged({R.id.input_username, R.id.input_password})
    public void errorClear() {
        input_layout_password.setErrorEnabled(false);
        input_layout_username.setErrorEnabled(false);
    }

    /**
     * The checks run in order and stop at the first failure: empty number, number shorter than 10
     * characters after trimming, then empty password. For example, "98765" has length 5 and gets
     * the valid-number error; only the length is checked.
     */
    @OnClick(R.id.btnLogin)
    public void btnLogin() {
        input_layout_password.setErrorEnabled(false);
        input_layout_username.setErrorEnabled(false);

        if (input_username.getText().toString().trim().length() == 0) {
            input_layout_username.setError("Please enter  mobile number");
        } else if (input_username.getText().toString().trim().length() < 10) {
            input_layout_username.setError("Please enter valid mobile number");
        } else if (input_password.getText().toString().trim().length() == 0) {
            input_layout_password.setError("Enter password");
        } else {
            // The remember-me choice is saved before the request is sent, so it is stored even if
            // login then fails.
            chkRemberMe(chkRemberMe.isChecked());
            syncData();
        }
    }

    @Override
    public void onResume() {
        // Registers a fresh receiver and restarts the retriever on every resume, pairing with the
        // unregister in onPause.
        startSMSListener();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Errors from unregistering are caught, so pausing cannot crash on them.
        try {
            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver);
            }
        } catch (Exception e) {

        }

    }

    @OnClick(R.id.tvTermsConsitions)
    public void tvTermsConsitions(){
        terms_and_conditions();
    }
    @OnClick(R.id.tvPrivacyPolicy)
    public void tvPrivacyPolicy(){
        privacy_policy();
    }

    @OnClick(R.id.btnRegister)
    public void btnRegister(){
        Intent intent=new Intent(this,RegisterScreenActivity.class);
        startActivity(intent);
        // finish() means pressing back from registration does not return here, unlike the
        // lost-phone screen, which leaves login on the stack.
        finish();
    }

    @OnClick(R.id.btnForgotPassword)
    public void btnForgot(){
        goToForgotScreen();
    }

    @OnClick(R.id.btnLostPhone)
    public void LostPhoneActivity(){
        Intent intent = new Intent(this, LostPhoneActivity.class);
        startActivity(intent);
    }

    /**
     * Each call creates a new SMSReceiver, registers it for SMS_RETRIEVED_ACTION, then asks
     * SmsRetriever to start. Registration comes before startSmsRetriever, so the receiver is
     * already in place when the retriever starts. Any exception is printed and the screen carries
     * on without auto-fill.
     */
    private void startSMSListener() {
        try {
            smsReceiver = new SMSReceiver();
            smsReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            registerReceiver(smsReceiver, intentFilter);

            SmsRetrieverClient client = SmsRetriever.getClient(this);

            Task<Void> task = client.startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    showToast("API successfully started");
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    showToast("Fail to start API    ");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onOTPReceived(String otp) {
        showToast("OTP Received: " + otp);

        input_password.setText(SMSReceiver.parseCode(otp));
        try {
            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver);
            }
            startSMSListener();
        } catch (Exception e) {

        }

    }

    @Override
    public void onOTPTimeOut() {
        showToast("OTP Time out");
    }

    @Override
    public void onOTPReceivedError(String error) {
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when onDestroy runs after onPause has already removed it; the
        // catch absorbs this.
        try {
            if (smsReceiver != null) {
                unregisterReceiver(smsReceiver);
            }
        } catch (Exception e) {

        }

    }

    private void showToast(String msg) {
    }

    private GoogleApiClient mGoogleApiClient;


    /**
     * Builds a phone-number hint request and launches the picker with request code 1008, which
     * onActivityResult matches; a SendIntentException is only logged.
     */
    private void ShowHint() {
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();

        PendingIntent intent = Auth.CredentialsApi.getHintPickerIntent(
                mGoogleApiClient, hintRequest);
        try {
            LoginScreenActivity.this.startIntentSenderForResult(intent.getIntentSender(),
                    1008, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            Log.e("", "Could not start hint picker Intent", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1008) {

            if (resultCode == RESULT_OK) {
                Credential cred = data.getParcelableExtra(Credential.EXTRA_KEY);
                String id = cred.getId();
                // Only numbers with the +91 prefix are taken over, without the prefix
                String mobilenumber = "";
                // "+919800000000" becomes "9800000000"; an id without +91 leaves mobilenumber
                // empty, and setting that empty value clears the field.
                if (id.contains("+91")) {
                    mobilenumber = id.replace("+91", "");
                }

                input_username.setText(mobilenumber);
            } else {
                Log.e("cred.getId", "1008 else");
            }

        }
    }

    /**
     * All three connection callbacks only log.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d("TAG", "Connected");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d("TAG", "GoogleApiClient is suspended with cause code: " + i);

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d("TAG", "GoogleApiClient failed to connect: " + connectionResult);
    }

}
