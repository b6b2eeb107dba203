/*
 * Builds a full-screen dialog that shows a message and two actions. The message names the semester
 * only when one was given. onCreate inflates the layout first and then calls ButterKnife.bind,
 * which fills tvMessage and attaches the two click handlers. The subscribe handler starts
 * PaymentSubjectSelectionActivity from the stored context and then dismisses the dialog. The close
 * handler only dismisses.
 */
package com.ralverio.edutech.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.NewChanges.Payments.PaymentSubjectSelectionActivity;

/**
 * Shown when a paid video or paper is opened without a purchase. Its button opens the package
 * list on the tab of the given semester.
 */
public class SubscriptionInfoDialog extends Dialog {

    @BindView(R.id.tvMessage)
    TextView tvMessage;
    /**
     * The payment Intent is built with this context and started on it, so it must be able to start
     * activities.
     */
    Context context;
    String semesterName;

    public SubscriptionInfoDialog(@NonNull Context context, String semesterName) {
        // The platform theme has no title bar, so the layout supplies the whole visible window.
        super(context, android.R.style.Theme_Material_Wallpaper_NoTitleBar);
        this.context = context;
        this.semesterName = semesterName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_info_dialog);
        // bind has to follow setContentView, because it searches the inflated layout for tvMessage
        // and both buttons and throws if any of them is missing.
        ButterKnife.bind(this);
        // A null or empty name takes the generic branch, so the text never reads "Subscribe to  to
        // unlock".
        if (semesterName != null && semesterName.length() > 0) {
            tvMessage.setText("This content is part of a paid package. Subscribe to " + semesterName + " to unlock it.");
        } else {
            tvMessage.setText("This content is part of a paid package. Subscribe to unlock it.");
        }
    }

    @OnClick(R.id.btnSubscribe)
    public void btnSubscribe() {
        Intent intent = new Intent(context, PaymentSubjectSelectionActivity.class);
        // The name is put as given, so a dialog built with null passes a null extra.
        intent.putExtra("semesterName", semesterName);
        context.startActivity(intent);
        // Dismissing after startActivity closes the dialog once the payment screen has been
        // requested.
        dismiss();
    }

    @OnClick(R.id.closeIcon)
    public void closeIconClick() {
        dismiss();
    }
}
