package com.ralverio.edutech.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the message, a time-out or an error to the
 * listener. Registered at runtime by the login and OTP screens.
 */
public class SMSReceiver extends BroadcastReceiver {

    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (otpListener == null || !SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) {
            otpListener.onOTPReceivedError("No status in SMS broadcast");
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                otpListener.onOTPReceived(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
                break;
            case CommonStatusCodes.TIMEOUT:
                otpListener.onOTPTimeOut();
                break;
            default:
                otpListener.onOTPReceivedError(CommonStatusCodes.getStatusCodeString(status.getStatusCode()));
                break;
        }
    }

    /**
     * Returns the last six-digit group of the message, e.g. "Your OTP is 401927" gives "401927",
     * or "" when the message holds none.
     */
    public static String parseCode(String message) {
        String code = "";
        if (message == null) {
            return code;
        }
        Matcher matcher = Pattern.compile("\\b\\d{6}\\b").matcher(message);
        while (matcher.find()) {
            code = matcher.group(0);
        }
        return code;
    }

    public interface OTPReceiveListener {
        void onOTPReceived(String sms);

        void onOTPTimeOut();

        void onOTPReceivedError(String error);
    }
}
