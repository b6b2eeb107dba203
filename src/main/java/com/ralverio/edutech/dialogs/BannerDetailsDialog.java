/*
 * Inflates the layout, lets ButterKnife bind the WebView and the close icon's click, and loads the
 * constructor's description as an HTML string.
 */
package com.ralverio.edutech.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralverio.edutech.R;

/**
 * Full-screen dialog showing the HTML description of a banner or a notification.
 */
public class BannerDetailsDialog extends Dialog {

    @BindView(R.id.webView)
    WebView webView;
    String description;

    public BannerDetailsDialog(@NonNull Context context, String description) {
        super(context, android.R.style.Theme_Material_Wallpaper_NoTitleBar);
        this.description = description;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.banner_details_dialog);
        ButterKnife.bind(this);
        // A null description is loaded as an empty string, giving a blank page; the text is read
        // as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, description == null ? "" : description, "text/html", "UTF-8", null);
    }

    @OnClick(R.id.closeIcon)
    public void closeIconClick() {
        dismiss();
    }
}
