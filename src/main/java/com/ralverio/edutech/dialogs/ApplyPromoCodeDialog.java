/*
 * Full-screen dialog for entering or editing a promo code. onCreate pre-fills any code it was
 * given and attaches the caller's listener to the submit button; that listener can read the value
 * through getPromoCode. The cancel button only dismisses the dialog.
 */
package com.ralverio.edutech.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralverio.edutech.R;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.utils.Util;

public class ApplyPromoCodeDialog extends Dialog implements ApplicationConfig, Urls {

    Context context;
    String promoCode;
    View.OnClickListener onClickListener;

    @BindView(R.id.input_rate)
    EditText input_rate;

    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @OnClick(R.id.btnCancel)
    public void closepopup() {
        dismiss();
    }

    public ApplyPromoCodeDialog(@NonNull Context context, String promoCode, View.OnClickListener onClickListener) {
        super(context, android.R.style.Theme_Material_Wallpaper_NoTitleBar);
        this.context = context;
        this.promoCode = promoCode;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appy_promocode_dialog);
        ButterKnife.bind(this);
        // A null code leaves the field with its layout default.
        if (promoCode != null) {
            input_rate.setText(promoCode);
        }
        // Submit has no handler of its own; any dismissing or validation is left to the caller's
        // listener.
        btnSubmit.setOnClickListener(onClickListener);
    }

    public String getPromoCode() {
        // Blank or whitespace-only input shows a toast and returns null. Otherwise the untrimmed
        // text is returned, so " ABC " comes back with its spaces.
        if (input_rate.getText().toString().trim().length() == 0) {
            Util.ShowToast(context, "Enter Promo Code");
            return null;
        }
        return input_rate.getText().toString();
    }
}
