/*
 * Builds its content in code rather than from a layout: a white full-screen column with a platform
 * spinner centred above a short message. It offers the user no control to close it.
 */
package com.ralverio.edutech.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralverio.edutech.R;

/**
 * Full-screen loading page shown over the dashboard on its first load; DashBoardFragment decides
 * when it closes.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        // Neither back nor a touch outside closes it; only a dismiss call does.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        layout.addView(new ProgressBar(getContext()));
        TextView message = new TextView(getContext());
        message.setText("Setting up your dashboard…");
        message.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor));
        // A 24 px top padding spaces the message below the spinner; setPadding takes raw pixels.
        message.setPadding(0, 24, 0, 0);
        layout.addView(message);
        setContentView(layout);
    }
}
