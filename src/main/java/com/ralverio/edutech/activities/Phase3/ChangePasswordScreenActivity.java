/*
 * Lets a signed-in student change their password from a three-field form and sends the change to
 * the server. onCreate wires show/hide toggles for the new and confirm fields, binds the views,
 * and sets up the toolbar, progress dialog and label font. Any edit clears the field errors. The
 * save button validates the fields in order, and only when every check passes does syncData send
 * the old, new and confirm values with the stored user id and token. The server's response code
 * then selects a success dialog that closes the screen, the session-expiry action, or a toast with
 * the server's message.
 */
package com.ralverio.edutech.activities.Phase3;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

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

public class ChangePasswordScreenActivity extends ParentActivity implements View.OnClickListener {

    @BindView(R.id.input_layout_password)
    TextInputLayout input_layout_password;
    @BindView(R.id.input_password)
    EditText input_password;

    @BindView(R.id.input_layout_new_password)
    TextInputLayout input_layout_new_password;
    @BindView(R.id.input_new_password)
    EditText input_new_password;

    @BindView(R.id.input_layout_confirm_password)
    TextInputLayout input_layout_confirm_password;
    @BindView(R.id.input_confirm_password)
    EditText input_confirm_password;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nestedScrollview)
    NestedScrollView nestedScrollview;
    /**
     * State of the two visibility toggles; true means that field's text is masked.
     */
    Boolean isPasswordHide = true;
    Boolean isConfirmPasswordHide = true;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;


    APIResponce getAPIResponce;
    ProgressShowDialog progressShowDialog;
    /**
     * Request parameters are kept as a field, so each save overwrites the same keys in one reused
     * map.
     */
    HashMap<String, Object> body = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);

        ImageButton eye_img_btn = findViewById(R.id.eye_img_btn);
        ImageButton eye_img_btn_confirm = findViewById(R.id.eye_img_btn_confirm);

        // This eye button toggles the new-password field, not the current-password one; the flag,
        // the masking and the icon all flip together on each tap.
        eye_img_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isPasswordHide) {
                    isPasswordHide = false;
                    // HideReturnsTransformationMethod shows the characters as plain text, while
                    // PasswordTransformationMethod masks them again.
                    input_new_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eye_img_btn.setImageResource(R.drawable.ic_visibility_off);
                } else {
                    isPasswordHide = true;
                    input_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye_img_btn.setImageResource(R.drawable.ic_visibility_on);
                }
            }
        });

        eye_img_btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isConfirmPasswordHide) {
                    isConfirmPasswordHide = false;
                    input_confirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    eye_img_btn_confirm.setImageResource(R.drawable.ic_visibility_off);
                } else {
                    isConfirmPasswordHide = true;
                    input_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    eye_img_btn_confirm.setImageResource(R.drawable.ic_visibility_on);
                }
            }
        });

        // Binding happens after the toggle listeners are set. This works because those listeners
        // only read input_new_password and input_confirm_password when tapped, and by then binding
        // is done.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbarTitle.setText("Reset Password");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        progressShowDialog = new ProgressShowDialog(this);

        // Loads a typeface from the asset path named by a string resource and applies it to all
        // three input layouts.
        Typeface Font = Typeface.createFromAsset(getAssets(), this.getString(R.string.boldRegular));
        input_layout_password.setTypeface(Font);
        input_layout_new_password.setTypeface(Font);
        input_layout_confirm_password.setTypeface(Font);
    }

    /**
     * Editing any of the three fields clears the error state on all three, so an old error
     * disappears as soon as the user types.
     */
    @OnTextChanged({R.id.input_password, R.id.input_new_password, R.id.input_confirm_password})
    public void changePass() {
        input_layout_password.setErrorEnabled(false);
        input_layout_new_password.setErrorEnabled(false);
        input_layout_confirm_password.setErrorEnabled(false);
    }

    @OnClick(R.id.btnSave)
    public void input_password() {
        // The checks stop at the first failure, so only one error shows at a time. For example, a
        // three-character new password stops at the length check, while a four-character one
        // passes it.
        if (input_password.getText().toString().length() == 0)
            input_layout_password.setError("Enter password");
        else if (input_new_password.getText().toString().length() == 0)
            input_layout_new_password.setError("Enter new password");
        else if (input_new_password.getText().toString().length() < 4) {
            input_layout_new_password.setError("Password should be more than 4 character");
        } else if (input_confirm_password.getText().toString().length() == 0) {
            input_layout_confirm_password.setError("Enter confirm password");
            nestedScrollview.fullScroll(View.FOCUS_DOWN);
        } else if (!input_confirm_password.getText().toString().equals(input_new_password.getText().toString())) {
            input_layout_confirm_password.setError("new and confirm password is mismath");
        } else {
            syncData();
        }
    }

    public void syncData() {
        body.put("task", "reset_password");
        // The progress dialog is shown before the request is built and is dismissed first in the
        // callback, whatever the response code.
        progressShowDialog.show();
        // The user id and token come from stored session preferences; the token goes both into the
        // body and directly to APIResponce.
        body.put("StudentId", Session.getStringPref(this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(this, "token"));
        body.put("oldPassword", input_password.getText().toString());
        body.put("newPassword", input_new_password.getText().toString());
        body.put("confirm_password", input_confirm_password.getText().toString());
        getAPIResponce = new APIResponce(this, Session.getStringPref(this, "token"), "https://www.learning.example/apis/reset_password.php", "reset_password", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int responseCode, String message, String error, JSONObject jsonObject) {
                // Logs the raw response object at debug level.
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                // Zero is treated as success; both listeners passed to the dialog call finish, so
                // either action closes the screen.
                if (responseCode == 0) {
                    new CommonDialog(ChangePasswordScreenActivity.this, "Password Change Successfully", "Password Change Successfully!!!", null, "Ok", null, R.drawable.ic_check_grey_500_48dp, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }, R.color.green, R.drawable.ic_check_black_48dp).show();
                } else {
                    // Code 2 hands off to sessionExpireAction; any other non-zero code, including
                    // 606, shows the server's message as a toast.
                    if (responseCode == 2) {
                        sessionExpireAction();
                    } else if (responseCode == 606) {
                        Util.ShowToast(ChangePasswordScreenActivity.this, message);
                    } else {
                        Util.ShowToast(ChangePasswordScreenActivity.this, message);
                    }
                }
            }
        }, 1);


    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this, "Eye clicked", Toast.LENGTH_LONG);
    }
}
