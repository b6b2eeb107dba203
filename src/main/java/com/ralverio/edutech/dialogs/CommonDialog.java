/*
 * General-purpose full-screen dialog with a title, a message, an optional sub-text, optional
 * positive and negative buttons, an icon, an optional close icon and a tinted background image.
 * Each constructor stores its arguments, inflates and binds the layout, and fills it at once
 * through setUI. Each optional part is shown only when its text or listener is non-null. The
 * dialog does not close itself on button clicks; that is left to the given listeners.
 */
package com.ralverio.edutech.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralverio.edutech.R;

public class CommonDialog extends Dialog {

    Context context;

    String title;
    String message;

    String positivetitle;
    String negativetitle;
    String othermessage;

    @BindView(R.id.iconPopup)
    ImageView iconPopup;

    @BindView(R.id.btn_positive)
    TextView btn_positive;

    @BindView(R.id.btn_negative)
    Button btn_negative;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_subText)
    TextView tv_subText;

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.acc_sign_out_close)
    ImageView acc_sign_out_close;


    @BindView(R.id.bgImage)
    ImageView bgImage;

    /**
     * Drawable id for the top icon, applied in setUI.
     */
    int imageicon = 0;

    View.OnClickListener positiveListener;
    View.OnClickListener negativeListener;
    View.OnClickListener closeIconListener;

    @OnClick(R.id.acc_sign_out_close)
    public void signOutClose() {
        dismiss();
    }

    /**
     * Defaults used by the shorter constructor: no background resource and the app's blue as the
     * accent colour.
     */
    int bgImageRes = 0;
    int buttonColorCode = R.color.color_blue_app;

    /**
     * Builds and fills the views inside the constructor, so the dialog is ready before show; it
     * uses the default colour and background.
     */
    public CommonDialog(Context context, String title, String message, String othermessage, String positivetitle, String negativetitle, int imageicon, View.OnClickListener positiveListener, View.OnClickListener negativeListener, View.OnClickListener closeIconListener) {
        super(context, android.R.style.Theme_Material_Wallpaper_NoTitleBar);
        this.context = context;
        this.title = title;
        this.message = message;
        this.positivetitle = positivetitle;
        this.negativetitle = negativetitle;
        this.imageicon = imageicon;
        this.othermessage = othermessage;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.closeIconListener = closeIconListener;
        setContentView(R.layout.common_dialog);
        ButterKnife.bind(this);
        setUI();
    }

    /**
     * Same as the first constructor, but it also takes the accent colour resource and the
     * background image resource. Both are assigned before setUI reads them.
     */
    public CommonDialog(Context context, String title, String message, String othermessage, String positivetitle, String negativetitle, int imageicon, View.OnClickListener positiveListener, View.OnClickListener negativeListener, View.OnClickListener closeIconListener, int buttonColorCode, int bgImageRes) {
        super(context, android.R.style.Theme_Material_Wallpaper_NoTitleBar);
        this.context = context;
        this.title = title;
        this.message = message;
        this.positivetitle = positivetitle;
        this.negativetitle = negativetitle;
        this.imageicon = imageicon;
        this.othermessage = othermessage;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.closeIconListener = closeIconListener;
        this.buttonColorCode = buttonColorCode;
        this.bgImageRes = bgImageRes;
        setContentView(R.layout.common_dialog);
        ButterKnife.bind(this);
        setUI();
    }

    // Back press is ignored; the dialog closes only through its buttons.
    @Override
    public void onBackPressed() {
    }

    public void setUI() {
        // Title and message are parsed as HTML, so markup such as bold tags is rendered.
        tv_title.setText(Html.fromHtml(title));
        tv_message.setText(Html.fromHtml(message));
        // The accent colour tints the positive button and the title and message text only when a
        // positive button exists. Without one, those texts keep their layout colour.
        if (positivetitle != null) {
            btn_positive.setText(positivetitle);
            btn_positive.setOnClickListener(positiveListener);
            btn_positive.setVisibility(View.VISIBLE);
            btn_positive.setBackgroundColor(context.getResources().getColor(buttonColorCode));
            tv_title.setTextColor(context.getResources().getColor(buttonColorCode));
            tv_message.setTextColor(context.getResources().getColor(buttonColorCode));
        } else {
            btn_positive.setVisibility(View.GONE);
        }

        if (othermessage != null) {
            tv_subText.setText(Html.fromHtml(othermessage));
            tv_subText.setVisibility(View.VISIBLE);
        } else {
            tv_subText.setVisibility(View.GONE);
        }

        // The negative button is never tinted here.
        if (negativetitle != null) {
            btn_negative.setText(negativetitle);
            btn_negative.setOnClickListener(negativeListener);
            btn_negative.setVisibility(View.VISIBLE);
        } else {
            btn_negative.setVisibility(View.GONE);
        }

        iconPopup.setImageResource(imageicon);
        // Setting this listener replaces the dismiss handler bound to the same view. With a
        // listener given, the close icon dismisses only if that listener does; with none, the icon
        // is hidden.
        if (closeIconListener != null) {
            acc_sign_out_close.setVisibility(View.VISIBLE);
            acc_sign_out_close.setOnClickListener(closeIconListener);
        } else {
            acc_sign_out_close.setVisibility(View.GONE);
        }
        bgImage.setImageResource(bgImageRes);
        // The background image is tinted with the accent colour whether or not a positive button
        // exists.
        bgImage.setColorFilter(context.getResources().getColor(buttonColorCode));
    }
}
