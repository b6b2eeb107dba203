/*
 * Shows the signed-out landing layout and wires its two buttons to the log-in and register
 * screens; neither click finishes this screen, so back returns here.
 */
package com.ralverio.edutech.activities.Phase3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralverio.edutech.R;

/**
 * Landing screen for a signed-out user: "Log in" opens LoginScreenActivity, "Register" opens
 * RegisterScreenActivity.
 */
public class RegisterLoginActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ParentActivity's setup first (database, progress dialog, stored login) before this
        // layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_login);

        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterLoginActivity.this, LoginScreenActivity.class));
            }
        });
        findViewById(R.id.btnRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterLoginActivity.this, RegisterScreenActivity.class));
            }
        });
    }
}
