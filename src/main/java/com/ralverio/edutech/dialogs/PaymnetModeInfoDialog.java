package com.ralverio.edutech.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralverio.edutech.R;

/**
 * Explains the two ways to pay on the payment screen: online through the checkout, or offline
 * (cash/cheque) by a visit or at an office.
 */
public class PaymnetModeInfoDialog extends Dialog {

    public PaymnetModeInfoDialog(@NonNull Context context) {
        super(context, android.R.style.Theme_Material_Wallpaper_NoTitleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paymnet_mode_info_dialog);
        findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
