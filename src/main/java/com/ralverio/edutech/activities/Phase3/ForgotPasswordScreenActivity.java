/*
 * Handles the forgot-password step: the user enters a mobile number (prefilled from the "mob_num"
 * extra), it is checked, and a forgot_password request is sent. On status 0 the number is saved in
 * the session and a success dialog leads back to LoginScreenActivity with the number attached.
 * Text edits clear the field's error, and the back key also returns to the login screen.
 */
package com.ralverio.edutech.activities.Phase3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
import com.ralverio.edutech.R;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

public class ForgotPasswordScreenActivity extends ParentActivity {

    @BindView(R.id.input_layout_username)
    TextInputLayout input_layout_username;

    @BindView(R.id.input_username)
    EditText input_username;

    ProgressShowDialog progressShowDialog;

    /**
     * Kept as a field, so each syncData call overwrites the same two keys in one shared map.
     */
    HashMap<String, Object> body = new HashMap<>();
    APIResponce getAPIResponce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgotpassword);
        ButterKnife.bind(this);
        progressShowDialog = new ProgressShowDialog(this);

        String mob_num = getIntent().getStringExtra("mob_num");
        input_username.setText(mob_num);
    }

    /**
     * Runs on each edit to remove the error that btnRegister set on the field.
     */
    @OnTextChanged(R.id.input_username)
    public void OntextChangeItem() {
        input_layout_username.setErrorEnabled(false);
    }

    @OnClick(R.id.btnLogin)
    public void btnRegister() {

        // The trimmed length decides the error: empty gives "Enter mobile number", 1 to 9
        // characters (for example "12345") gives "Enter valid mobile number", and 10 or more sends
        // the request.
        if (input_username.getText().toString().trim().length() == 0) {
            input_layout_username.setError("Enter mobile number");
        } else if (input_username.getText().toString().trim().length() < 10) {
            input_layout_username.setError("Enter valid mobile number");
        } else {

            // Passes the untrimmed text, so surrounding spaces reach the request even though
            // validation ignored them.
            syncData(input_username.getText().toString());
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the login screen is started explicitly and
        // this one finished.
        super.onBackPressed();
        startActivity(new Intent(ForgotPasswordScreenActivity.this, LoginScreenActivity.class));
        finish();
    }

    public void syncData(final String number) {
        body.put("task", "forgot_password");
        body.put("mobile", number);
        progressShowDialog.show();

        getAPIResponce = new APIResponce(this, Session.getStringPref(this, "token"), "https://www.edu-app.example/apis/login.php", "forgot_password", body, new getCallBackResponce() {

            @Override
            public void getCallBackResponce(int status, String message, String token, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                if (status == 0) {
                    // Saves the number under "MOBILENUMBER" before the dialog shows, so it is
                    // stored even if the dialog fails.
                    Session.setStringPref(ForgotPasswordScreenActivity.this, "MOBILENUMBER", number);
                    try {
                        commonDialog = new CommonDialog(ForgotPasswordScreenActivity.this, "Success", message,
                                null, "OK", null, R.drawable.ic_thumb_up_grey_400_48dp,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        commonDialog.dismiss();
                                        commonDialog = null;
                                        // Hands the field's current text to the login screen as
                                        // "mob_num_forgot".
                                        Intent intent = new Intent(ForgotPasswordScreenActivity.this, LoginScreenActivity.class);
                                        intent.putExtra("mob_num_forgot", input_username.getText().toString());
                                        startActivity(intent);
                                        finish();
                                    }
                                },
                                null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        commonDialog.dismiss();
                                        commonDialog = null;

                                    }
                                },
                                R.color.green, R.drawable.ic_check_black_48dp);


                        commonDialog.show();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Util.ShowSnackBar(input_username, ex.getMessage());
                    }
                } else if (status == 2) {
                    // Status 2 hands over to sessionExpireAction from ParentActivity.
                    sessionExpireAction();
                } else if (status == 606) {
                    // Every status other than 0 and 2 shows the server message in a dialog.
                    Util.ShowDialog(ForgotPasswordScreenActivity.this, message);

                } else {
                    Util.ShowDialog(ForgotPasswordScreenActivity.this, message);
                }
            }
        }, 1);
    }

}
