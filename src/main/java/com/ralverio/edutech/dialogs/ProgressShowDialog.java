package com.ralverio.edutech.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

/**
 * Blocking spinner shown while a request runs. The back key does not close it; the caller
 * dismisses it when the reply arrives.
 */
public class ProgressShowDialog extends Dialog {

    public ProgressShowDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(getContext()));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * DialogFragment-style call used by the profile screen; the dialog is shown on its own window,
     * so the manager and tag are not needed.
     */
    public void show(FragmentManager fragmentManager, String tag) {
        show();
    }
}
