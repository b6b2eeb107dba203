/*
 * Collects a mobile number, checks its length and posts a lost_phone request through APIResponce,
 * then acts on the result code. onCreate must run first: it binds input_username and creates the
 * progress dialog that syncData shows and the callback dismisses. A tap on btnLogin reaches
 * btnRegister through the binding's listener, which validates the text and passes it to syncData.
 * On success a CommonDialog shows the server message; code 2 goes to sessionExpireAction, and any
 * other code shows the message in a dialog.
 */
package com.ralverio.edutech.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.HashMap;

import org.json.JSONObject;

public class LostPhoneActivity extends ParentActivity {


    @BindView(R.id.input_username)
    EditText input_username;
    /**
     * Reused across calls; each syncData overwrites the same two keys rather than building a new
     * map.
     */
    HashMap<String,Object> body=new HashMap<>();
    ProgressShowDialog progressShowDialog;
    CommonDialog commonDialog;
    APIResponce getAPIResponce;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView ( R.layout.activity_lost_phone );
        // Binding must follow setContentView because the binding searches the window's decor view
        // for input_username and btnLogin.
        ButterKnife.bind(this);

        progressShowDialog=new ProgressShowDialog(LostPhoneActivity.this);
    }

    @OnClick(R.id.btnLogin)
    public  void btnRegister()
    {
        // Both checks use the trimmed text, so "   " counts as empty and "12345" (5 characters)
        // gets the "valid number" message; anything of 10 or more characters passes.
        if(input_username.getText().toString().trim().length()==0) {
            Util.ShowSnackBar ( input_username, "Enter mobile number" );
        }
        else if(input_username.getText().toString().trim().length()<10) {
            Util.ShowSnackBar ( input_username, "Enter valid mobile number" );
        }
        else{
                // The untrimmed text is sent, so spaces around a number that passed the trimmed
                // check go into the request as well.
                syncData ( input_username.getText ().toString () );

        }
    }


    public void syncData(String emailid) {
        body.put("task", "lost_phone");
        body.put("email",emailid);

        // Shown before the request; the callback dismisses it before branching on the code, so
        // every outcome closes it.
        progressShowDialog.show();
        getAPIResponce = new APIResponce(LostPhoneActivity.this,
                Session.getStringPref(LostPhoneActivity.this,"token"), "https://www.learning-app.example/apis/lost_phone.php",
                "lost_phone", body, new getCallBackResponce () {
            @Override
            public void getCallBackResponce(int responceCode, String responceMessage, String result, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressShowDialog.dismiss();
                if (responceCode == 0) {
                    try {
                        // The Ok listener and the last listener both dismiss the dialog and
                        // finish, so after a success the user leaves this screen whichever one
                        // fires.
                        commonDialog=new CommonDialog(LostPhoneActivity.this,"Email sent Successfully", responceMessage,null, "Ok",  null, R.drawable.ic_power_settings_new_black_48dp,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonDialog.dismiss();

                                finish ();
                            }
                        },null,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                commonDialog.dismiss();
                                finish ();

                            }
                        });
                        commonDialog.show();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(input_username, e.getMessage());
                    }
                }
                 else if (responceCode == 2) {
                    sessionExpireAction();
                } else if (responceCode == 606) {

                    Util.ShowDialog(LostPhoneActivity.this, responceMessage);


                } else {
                    Util.ShowDialog(LostPhoneActivity.this, responceMessage);

                }

            }
        }, 1);

    }

}
