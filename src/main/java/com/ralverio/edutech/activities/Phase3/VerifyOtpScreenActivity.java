/*
 * Verifies a one-time password sent to a mobile number and completes sign-up. The number, name,
 * email, location, payment flag and video come in as intent extras. Six single-character fields
 * are joined into the code and posted with the "validate_otp" task. A success dialog then saves
 * the returned session id, student id and raw response before opening NewRegisterationActivity. A
 * resend link posts "genarate_otp" and is locked by a 60-second OtpTimer. While the activity is
 * resumed, an SMS Retriever receiver is registered, and its callbacks fill the six fields from the
 * incoming message.
 */
package com.ralverio.edutech.activities.Phase3;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.models.Login.LoginData;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.receiver.AppSignatureHashHelper;
import com.ralverio.edutech.receiver.SMSReceiver;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

public class VerifyOtpScreenActivity extends ParentActivity implements SMSReceiver.OTPReceiveListener
{

    APIResponce getAPIResponce;
    /**
     * Declared here and created in onCreate, so it must not be shown before onCreate has run.
     */
    ProgressShowDialog progressShowDialog;
    @BindView(R.id.tvResend)
    TextView tvResend;
    /**
     * Order matters: validateOTP and onOTPReceived treat index 0 as the first digit and index 5 as
     * the last.
     */
    @BindViews({R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6})
    EditText[] input_otp_feild;

    CommonDialog commonDialog = null;

    /**
     * Only one timer runs at a time; a resend cancels the previous one before creating a new one.
     */
    OtpTimer otpTimer;

    @BindView(R.id.input_layout_password)
    LinearLayout input_layout_password;

    @BindView(R.id.input_mobile)
    EditText input_mobile;

    @BindView(R.id.imgEditMob)
    ImageView imgEditMob;

    /**
     * Filled from intent extras in onCreate; any missing extra stays null and is sent as-is in the
     * resend request.
     */
    String mobilenumber, fullname, vas_email, vas_location;
    boolean forPayment = false;
    /**
     * Passed through unchanged to NewRegisterationActivity together with forPayment after a
     * successful verification.
     */
    VideoData videoData;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_otp);
        ButterKnife.bind(this);
        mobilenumber = getIntent().getStringExtra("mobilenumber");
        fullname = getIntent().getStringExtra("fullname");
        vas_email = getIntent().getStringExtra("vas_email");
        vas_location = getIntent().getStringExtra("vas_location");
        forPayment = getIntent().getBooleanExtra("forPayment", false);
        videoData = (VideoData) getIntent().getSerializableExtra("videoData");
        progressShowDialog = new ProgressShowDialog(VerifyOtpScreenActivity.this);
        input_mobile.setText(mobilenumber);

        // The SMS Retriever API only delivers messages that contain this app's signature hash, so
        // the first hash is logged.
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);

        Loggers.D("Apps Hash Key: ", "" + appSignatureHashHelper.getAppSignatures().get(0));
    }

    /**
     * Each request method replaces this map, so keys from a resend (email, location, name) never
     * leak into a validation request.
     */
    HashMap<String, Object> body = new HashMap<String, Object>();

    @OnClick(R.id.btnLogin)
    public void btnRegister()
    {
        // Checks run in order: all six OTP fields filled first, then a mobile number of exactly
        // ten characters; only then is the request sent.
        if (validateOTP() == null)
        {
            Util.ShowSnackBar(input_mobile, "Enter valid OTP");
        } else if (mobilenumber == null || mobilenumber.length() != 10)
        {
            Util.ShowSnackBar(input_mobile, "Invalid Mobile Number");
        } else
        {
            syncData();
        }
    }

    boolean IsEditableNumber = false;

    @OnClick(R.id.imgEditMob)
    public void editabloeNumber()
    {
    }

    /**
     * Posts the joined OTP and mobile number with the session token. Code 0 shows a non-cancelable
     * success dialog, code 2 expires the session, and code 606 shows a toast. Any other code shows
     * an error dialog with the server message.
     */
    public void syncData()
    {
        body = new HashMap<String, Object>();
        body.put("task", "validate_otp");
        body.put("vas_mobile", mobilenumber);
        // Calls validateOTP again rather than reusing a stored value; btnRegister has already
        // ensured it is not null.
        body.put("otp", validateOTP());
        progressShowDialog.show();
        getAPIResponce = new APIResponce(VerifyOtpScreenActivity.this, Session.getStringPref(VerifyOtpScreenActivity.this, "token"), "https://www.app.example/apis/register.php", "register_verifyOtp", body, new getCallBackResponce()
        {
            @Override
            public void getCallBackResponce(int responceCode, String responceMsg, String responceStatus, final JSONObject jsonObject)
            {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                if (responceCode == 0)
                {
                    Dialog dialogInfo = new Dialog(VerifyOtpScreenActivity.this);
                    dialogInfo.setContentView(R.layout.dialog_otp_verification_msg);
                    TextView tv_title = (TextView) dialogInfo.findViewById(R.id.tv_title);
                    TextView tv_message = (TextView) dialogInfo.findViewById(R.id.tv_message);
                    Button btn_positive = (Button) dialogInfo.findViewById(R.id.btn_positive);

                    ImageView typeImage = (ImageView) dialogInfo.findViewById(R.id.bgImage);
                    btn_positive.setBackgroundColor(getResources().getColor(R.color.green));
                    tv_title.setTextColor(getResources().getColor(R.color.green));
                    tv_message.setTextColor(getResources().getColor(R.color.green));
                    typeImage.setImageResource(R.drawable.ic_check_black_48dp);
                    typeImage.setColorFilter(getResources().getColor(R.color.green));

                    tv_title.setText("Thank You For Registration");
                    tv_message.setText("You have successfully registered for our app. Thank you for your interest and we hope you will find useful information in app from Lumen App! Greetings!");

                    btn_positive.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The response is parsed only when the user taps the button, so the
                            // session is stored at that moment and not when the response arrives.
                            LoginData loginData = new Gson().fromJson(jsonObject.toString(), LoginData.class);
                            Session.setStringPref(VerifyOtpScreenActivity.this, "token", loginData.getSESSIONID());
                            Session.setStringPref(VerifyOtpScreenActivity.this, "userid", loginData.getDATA().getStudentId());
                            // The full response JSON is kept under the "USERIONFO" key alongside
                            // the token and user id.
                            Session.setStringPref(VerifyOtpScreenActivity.this, "USERIONFO", jsonObject.toString());
                            Intent intent = new Intent(VerifyOtpScreenActivity.this, NewRegisterationActivity.class);
                            intent.putExtra("forPayment", forPayment);
                            intent.putExtra("videoData", videoData);
                            // Clearing the task removes this screen and the ones before it, so
                            // Back cannot return to OTP entry.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            VerifyOtpScreenActivity.this.startActivity(intent);
                            VerifyOtpScreenActivity.this.finish();
                        }
                    });

                    // Non-cancelable, so the only way out is the button that saves the session and
                    // navigates.
                    dialogInfo.setCancelable(false);
                    dialogInfo.show();


                } else if (responceCode == 2)
                {
                    sessionExpireAction();
                } else if (responceCode == 606)
                {
                    Util.ShowToast(VerifyOtpScreenActivity.this, responceMsg);
                } else
                {
                    // Both the negative button and the close handler only dismiss the dialog,
                    // leaving the entered code in place for another try.
                    commonDialog = new CommonDialog(VerifyOtpScreenActivity.this, "Oops!", (responceMsg), null, "Cancel", null, R.drawable.ic_thumb_up_grey_400_48dp, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            commonDialog.dismiss();
                        }
                    }, null, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            commonDialog.dismiss();
                        }
                    }, R.color.redcolor, R.drawable.ic_close_black_48dp);
                    commonDialog.show();
                }
            }
        }, 1);
    }

    @OnClick(R.id.tvResend)
    public void syncReGisterData()
    {
        body = new HashMap<String, Object>();
        body.put("task", "genarate_otp");
        body.put("vas_mobile", mobilenumber);
        body.put("vas_email", vas_email);
        body.put("vas_location", vas_location);
        body.put("fullname", fullname);
        progressShowDialog.show();
        getAPIResponce = new APIResponce(VerifyOtpScreenActivity.this, Session.getStringPref(VerifyOtpScreenActivity.this, "token"), "https://www.app.example/apis/register.php", "register", body, new getCallBackResponce()
        {
            @Override
            public void getCallBackResponce(int responceCode, String responceMsg, String responceStatus, JSONObject jsonObject)
            {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                if (responceCode == 0)
                {
                    commonDialog = new CommonDialog(VerifyOtpScreenActivity.this, "Success", (responceMsg), null, "OK", null, R.drawable.ic_thumb_up_grey_400_48dp, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            commonDialog.dismiss();
                            // Nulled after dismissal so the field does not keep a closed dialog;
                            // syncData's error dialog does not do this.
                            commonDialog = null;
                        }
                    }, null, new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            commonDialog.dismiss();
                            commonDialog = null;

                        }
                    }, R.color.green, R.drawable.ic_check_black_48dp);
                    commonDialog.show();
                    // Cancelling first keeps two timers from writing alternate countdowns into the
                    // same label.
                    if (otpTimer != null)
                    {
                        otpTimer.cancel();
                    }
                    // A 60,000 ms window with one tick per second; onTick shows the seconds left
                    // and onFinish re-enables the link.
                    otpTimer = new OtpTimer(1000 * 60, 1000);
                    otpTimer.start();
                } else if (responceCode == 2)
                {
                    sessionExpireAction();
                } else if (responceCode == 606)
                {
                    Util.ShowDialog(VerifyOtpScreenActivity.this, responceMsg);
                } else
                {
                    Util.ShowDialog(VerifyOtpScreenActivity.this, responceMsg);
                }
            }
        }, 1);
    }

    /**
     * Builds the code from the six fields in order. For example "1","2","3","4","5","6" gives
     * "123456". A field holding only whitespace counts as empty, but filled fields are added
     * without trimming.
     */
    public String validateOTP()
    {
        String otpPin = "";
        for (int i = 0; i < input_otp_feild.length; i++)
        {
            if (input_otp_feild[i].getText().toString().trim().length() > 0)
            {
                otpPin = otpPin + input_otp_feild[i].getText().toString();
            } else
            {
                // Any empty field makes the OTP invalid
                return null;
            }

        }
        return otpPin;
    }

    /**
     * Moves focus forward one field after each entry, from otp1 through otp5. otp6 has no
     * successor, so focus stays there.
     */
    @OnTextChanged(value = {R.id.otp1, R.id.otp2, R.id.otp3, R.id.otp4, R.id.otp5, R.id.otp6},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    protected void afterEditTextChanged(Editable s)
    {
        // Returning on empty text keeps a deletion from moving focus forward.
        if (s.toString().trim().equals(""))
        {
            return;
        }
        // getCurrentFocus can be null; the resulting exception is caught and focus simply does not
        // move.
        try
        {
            if (getCurrentFocus().getId() == R.id.otp1)
            {
                findViewById(R.id.otp2).requestFocus();
            } else if (getCurrentFocus().getId() == R.id.otp2)
            {
                findViewById(R.id.otp3).requestFocus();
            } else if (getCurrentFocus().getId() == R.id.otp3)
            {
                findViewById(R.id.otp4).requestFocus();
            } else if (getCurrentFocus().getId() == R.id.otp4)
            {
                findViewById(R.id.otp5).requestFocus();
            } else if (getCurrentFocus().getId() == R.id.otp5)
            {
                findViewById(R.id.otp6).requestFocus();
            }
        } catch (Exception e)
        {

        }
    }


    class OtpTimer extends CountDownTimer
    {

        public OtpTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onTick(long millisUntilFinished)
        {
            // Integer division floors the remaining time. At 59,480 ms left the label reads " Wait
            // for 59 Seconds".
            otpEnableResend(String.valueOf((millisUntilFinished) / 1000), true);
        }

        @Override
        public void onFinish()
        {
            // An empty time with false switches the label back to the clickable resend state.
            otpEnableResend("", false);
        }

    }


    /**
     * Drives the resend label from the timer. With time left, the link is gray, unclickable and
     * shows the seconds; otherwise it reads "Resend Code" in the app's blue and accepts clicks
     * again.
     */
    public void otpEnableResend(String timeleft, boolean timeleftavailable)
    {
        // While time is left, show the countdown and disable resending
        tvResend.setText(timeleftavailable ? " Wait for " + timeleft + " Seconds" : "Resend Code");
        tvResend.setTextColor(timeleftavailable ? getResources().getColor(R.color.gray) : getResources().getColor(R.color.color_blue_app));
        tvResend.setClickable(timeleftavailable ? false : true);

    }


    private SMSReceiver smsReceiver;


    /**
     * Registers a fresh SMSReceiver for SMS_RETRIEVED_ACTION with this activity as listener, then
     * asks Play services to start the SMS Retriever. Any exception during setup is caught and only
     * printed.
     */
    private void startSMSListener()
    {
        try
        {
            smsReceiver = new SMSReceiver();
            smsReceiver.setOTPListener(this);

            IntentFilter intentFilter = new IntentFilter();

            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            // A new receiver object replaces the field on each call, so only the latest
            // registration can be unregistered later.
            registerReceiver(smsReceiver, intentFilter);

            SmsRetrieverClient client = SmsRetriever.getClient(this);

            // The retriever listens for a limited window and delivers at most one matching
            // message. Success and failure only produce a toast.
            Task<Void> task = client.startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>()
            {
                @Override
                public void onSuccess(Void aVoid)
                {
                    showToast("API successfully started");
                }
            });

            task.addOnFailureListener(new OnFailureListener()
            {
                @Override
                public void onFailure(@NonNull Exception e)
                {
                    showToast("Fail to start API    ");
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void onOTPReceived(String otp)
    {
        showToast("OTP Received: " + otp);
        Loggers.D("parseCode ", SMSReceiver.parseCode(otp));
        Loggers.D("parseCode ", SMSReceiver.parseCode(otp));
        for (int i = 0; i < SMSReceiver.parseCode(otp).length(); i++)
        {
            Loggers.D("parseCode ", "" + SMSReceiver.parseCode(otp).charAt(i));
        }

        // Setting the text triggers afterEditTextChanged for each field, which also advances
        // focus.
        for (int j = 0; j < input_otp_feild.length; j++)
        {
            input_otp_feild[j].setText(""+SMSReceiver.parseCode(otp).charAt(j));
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so the call is wrapped and the error ignored.
        try
        {
            if (smsReceiver != null)
            {
                unregisterReceiver(smsReceiver);
            }
        } catch (Exception e1)
        {

        }
        // Re-arming here lets a later resent code also fill the fields without leaving the screen.
        startSMSListener();
    }

    @Override
    public void onOTPTimeOut()
    {
        showToast("OTP Time out");

    }

    @Override
    public void onOTPReceivedError(String error)
    {
        showToast(error);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // onPause has usually unregistered the receiver already; the second attempt throws and is
        // swallowed by the catch.
        try
        {
            if (smsReceiver != null)
            {
                unregisterReceiver(smsReceiver);
            }
        } catch (Exception e1)
        {

        }
    }

    @Override
    public void onResume()
    {
        // Listening starts on every resume and stops in onPause, so messages are handled only
        // while the screen is in the foreground.
        startSMSListener();
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        try
        {
            if (smsReceiver != null)
            {
                unregisterReceiver(smsReceiver);
            }
        } catch (Exception e1)
        {

        }
    }

    private void showToast(String msg)
    {
    }


}
