package com.ralverio.edutech.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.ralverio.edutech.R;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.models.dateData.OfflineDates;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static methods shared by all screens: messages and dialogs, network state, small view tasks,
 * PDF downloads through the system DownloadManager and the offline-payment date/time lists.
 */
public class Util {

    /**
     * The dialog opened last by ShowDialog or ShowSuccessDialog, so a caller can close it.
     */
    public static CommonDialog commonDialog;

    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void ShowSnackBar(View view, String message) {
        Snackbar.make(view, "" + message, Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.white))
                .show();
    }

    /**
     * Message with a single "OK" button that closes the dialog.
     */
    public static void ShowDialog(Context context, String message) {
        ShowDialog(context, message, "OK", null, null);
    }

    /**
     * "OK" and "Cancel" buttons; each closes the dialog and then runs its listener.
     */
    public static void ShowDialog(Context context, String message, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        ShowDialog(context, message, "OK", positiveListener, negativeListener);
    }

    /**
     * A button titled positiveTitle and, when negativeListener is given, a "Cancel" button. Each
     * button closes the dialog and then runs its listener (either may be null).
     */
    public static void ShowDialog(Context context, String message, String positiveTitle, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        CommonDialog[] dialog = new CommonDialog[1];
        dialog[0] = new CommonDialog(context, "Alert", message == null ? "" : message, null, positiveTitle,
                negativeListener == null ? null : "Cancel", R.drawable.ic_error_outline_red_400_24dp,
                dismissThen(dialog, positiveListener), dismissThen(dialog, negativeListener), null,
                R.color.color_blue_app, R.drawable.info_i);
        commonDialog = dialog[0];
        commonDialog.show();
    }

    public static void ShowSuccessDialog(Context context, String message) {
        CommonDialog[] dialog = new CommonDialog[1];
        dialog[0] = new CommonDialog(context, "Success", message == null ? "" : message, null, "OK", null,
                R.drawable.payment_success_check_icon, dismissThen(dialog, null), null, null,
                R.color.green, R.drawable.baseline_check_circle_black_24);
        commonDialog = dialog[0];
        commonDialog.show();
    }

    /**
     * A button listener that closes its own dialog (dialog[0], set once it is built) and then
     * runs listener, if any.
     */
    private static View.OnClickListener dismissThen(final CommonDialog[] dialog, final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog[0].dismiss();
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        };
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void printRawResponse(JsonElement jsonElement) {
        Loggers.D("RawResponse ", String.valueOf(jsonElement));
    }

    /**
     * null or the text "null" become "".
     */
    public static String nullyFyString(String value) {
        if (value == null || value.equalsIgnoreCase("null")) {
            return "";
        }
        return value;
    }

    /**
     * Shows up to two initials of the name ("Asha Rao" gives "AR").
     */
    public static void printInitials(String name, TextView textView) {
        StringBuilder initials = new StringBuilder();
        for (String part : nullyFyString(name).trim().split("\\s+")) {
            if (part.length() > 0 && initials.length() < 2) {
                initials.append(Character.toUpperCase(part.charAt(0)));
            }
        }
        textView.setText(initials.toString());
    }

    /**
     * A filled circle with a stroke of strokeWidth dp; colours are "#RRGGBB" strings.
     */
    public static Drawable createCircilarDrawable(Context context, int strokeWidth, String fillColor, String strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(fillColor));
        drawable.setStroke(dp(context, strokeWidth), Color.parseColor(strokeColor));
        return drawable;
    }

    /**
     * Indicator and title colours, and the app's bold font on every tab title present now.
     */
    public static void setUpTabs(Context context, TabLayout tabLayout) {
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.colorPrimary));
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.textlightBlackColor), ContextCompat.getColor(context, R.color.colorPrimary));
        Typeface font = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.boldFont));
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            if (tabView instanceof ViewGroup) {
                ViewGroup tab = (ViewGroup) tabView;
                for (int j = 0; j < tab.getChildCount(); j++) {
                    if (tab.getChildAt(j) instanceof TextView) {
                        ((TextView) tab.getChildAt(j)).setTypeface(font);
                    }
                }
            }
        }
    }

    /**
     * Every item shows its label, and items do not shift when selected.
     */
    public static void setUpBottomNavigaetion(Activity activity, BottomNavigationView navigationView) {
        navigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        navigationView.setItemHorizontalTranslationEnabled(false);
    }

    public static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static void strikeThroughText(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Queues url with the system DownloadManager into Downloads/folder/fileName (plus the URL's
     * extension), with a notification when it completes.
     */
    public static void downloadManager(Context context, String url, String fileName, String folder) {
        File file = downloadedFile(url, fileName, folder);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(file.getName());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folder + "/" + file.getName());
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        ShowToast(context, "Downloading " + file.getName());
    }

    /**
     * Opens a file that downloadManager saved, with whatever app handles its type. A file that is
     * not there yet is waited for while its download runs, and queued again when none does.
     */
    public static void ViewFile(Context context, String url, String fileName, String folder) {
        File file = downloadedFile(url, fileName, folder);
        if (!file.exists()) {
            if (downloading(context, url)) {
                ShowToast(context, "File not downloaded yet. Please wait!");
            } else {
                // The earlier download failed, or its file was removed: it is fetched again.
                downloadManager(context, url, fileName, folder);
            }
            return;
        }
        // A file:// Uri is handed to the viewer, as ProfileActivity does for the camera: the
        // default VM policy allows that.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ShowToast(context, "No app found to open this file");
        }
    }

    /**
     * Whether the DownloadManager still holds a pending, running or paused download of url.
     */
    private static boolean downloading(Context context, String url) {
        try (Cursor cursor = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (url.equals(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)))
                        && (status & (DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED)) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private static File downloadedFile(String url, String fileName, String folder) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String name = extension.length() > 0 && !fileName.endsWith("." + extension) ? fileName + "." + extension : fileName;
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), folder + "/" + name);
    }

    public static String getCurrentMonth() {
        return new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date());
    }

    /**
     * Today and the following days, days entries in all; getDate() is "yyyy-MM-dd".
     */
    public static ArrayList<OfflineDates> getUpcommingDays(int days) {
        ArrayList<OfflineDates> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < days; i++) {
            Date date = calendar.getTime();
            dates.add(new OfflineDates(new SimpleDateFormat("EEE", Locale.ENGLISH).format(date),
                    new SimpleDateFormat("dd", Locale.ENGLISH).format(date),
                    new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * Hourly visit slots within office hours.
     */
    public static ArrayList<String> getTimkeSlots() {
        return new ArrayList<>(Arrays.asList("10:00 AM", "11:00 AM", "12:00 PM", "01:00 PM", "02:00 PM",
                "03:00 PM", "04:00 PM", "05:00 PM", "06:00 PM"));
    }
}
