/*
 * Downloads one video file at a time into app-private storage and reports its progress through a
 * notification, Room records and local broadcasts. onStartCommand picks the record whose
 * downloading status is 3, or else promotes one with status 0 to 3. It builds the notification and
 * outputFile, then starts a DownloadTask, or cancels the one already running. The task's
 * background thread runs downloadFile, which calls sendNotification for every chunk and
 * onDownloadComplete at the end. The fields are shared between the main thread and that background
 * thread, and outputFile and notificationBuilder must be set before initDownload runs.
 */
package com.ralverio.edutech.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.StatFs;
import android.os.StrictMode;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.DashBoardActivity;
import com.ralverio.edutech.interfaces.ApplicationConfig;
import com.ralverio.edutech.interfaces.Urls;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadFileService extends IntentService implements Urls, ApplicationConfig {
    /**
     * Each read of the response stream fills at most this many bytes (8 KiB).
     */
    public static final int BUFFER_SIZE = 8 * 1024;
    /**
     * Used as the action of every local broadcast sent through sendIntent.
     */
    public static final String MESSAGE_PROGRESS = "message_progress";
    public static final String NOTIFICATION_CHANNEL_ID = "35465454524";
    DownloadTask downloadTask;
    VideoData downloadModel;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    File outputFile;
    CharSequence channelName = "downloadingChanel";
    int importance = NotificationManager.IMPORTANCE_LOW;
    /**
     * Set from the response's content length, which is the divisor of the progress percentage in
     * downloadFile.
     */
    private long fileLength = 0;

    /**
     * Reassigned to a main-looper Handler before each toast post, because toasts from the download
     * thread must run on the main thread.
     */
    Handler handler = new Handler();

    public DownloadFileService() {
        super("Download Service");
        Loggers.D("serviceststus ","DownloadFileService");

    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Relaxes StrictMode for the calling thread, which is the main thread here, where this
        // method runs several database lookups.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // A null intent, as in a sticky restart after the process is killed, skips all of this and
        // only returns START_STICKY.
        if(intent != null){
            if(intent.getBooleanExtra("stopService", false)){
                downloadModel = null;
                notificationBuilder = null;
                notificationManager = null;
            }else {

                // A record already at status 3 is resumed first. Only when none exists is a
                // status-0 record promoted to 3 and saved, so a later lookup for status 3 finds
                // it.
                if(AppDatabase.getAppDatabase(this).videoDataDao().findProgressVideo(3) != null){
                    downloadModel = AppDatabase.getAppDatabase(this).videoDataDao().findProgressVideo(3);
                }else if(AppDatabase.getAppDatabase(this).videoDataDao().findProgressVideo(0) != null){
                    downloadModel = AppDatabase.getAppDatabase(this).videoDataDao().findProgressVideo(0);
                    downloadModel.setVideoDownloadingStatus(3);
                    AppDatabase.getAppDatabase(this).videoDataDao().insertOnlySingleRecord(downloadModel);
                }else {
                    downloadModel = null;
                }
            }

            // With no record selected, the else branch cancels any running task and reports
            // through the failure path.
            if (downloadModel != null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance);
                    mChannel.enableLights(true);
                    mChannel.enableVibration(true);
                    notificationManager.createNotificationChannel(mChannel);
                }
                Intent notificationIntent = new Intent(this, DashBoardActivity.class);
                notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                notificationIntent.putExtra("pageNo", 2);
                notificationBuilder = new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_file_download_black_96dp)
                        .setContentTitle(downloadModel.getFileName())
                        .setContentIntent(PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                        .setContentText("Downloading.....").setChannelId(NOTIFICATION_CHANNEL_ID).setAutoCancel(true);


                // Notification id 0 is used for every notify and cancel in this class, so there is
                // only ever one download notification.
                notificationManager.notify(0, notificationBuilder.build());

                Loggers.D("pathurlsdonload ", downloadModel.getVideo_download_url() == null ? downloadModel.getVideoVideoUrl() : downloadModel.getVideo_download_url());
                // The file is named from the video id plus the extension of whichever URL is used:
                // the download URL, or the video URL when the download URL is null. For example,
                // id 42 and a URL ending in ".mp4" give "42.mp4" inside the edutech folder.
                outputFile = getFilePath(this, downloadModel.getVideoId() + "." + MimeTypeMap.getFileExtensionFromUrl(downloadModel.getVideo_download_url() == null ? downloadModel.getVideoVideoUrl() : downloadModel.getVideo_download_url()));
                if (downloadTask == null) {
                    initDownload();
                } else if(downloadTask != null) {
                    if (!downloadTask.isCancelled()) {
                        downloadTask.cancel(true);
                    }
                        notificationManager.cancel(0);
                        downloadModel.setVideoDownloadingStatus(2);
                        AppDatabase.getAppDatabase(this).videoDataDao().insertOnlySingleRecord(downloadModel);
                        sendNotification(null, MESSAGE_PROGRESS);
                        downloadTask = null;

                }

            } else {
                if(downloadTask != null) {
                    if (!downloadTask.isCancelled()) {
                        downloadTask.cancel(true);
                    }
                }
                if(notificationManager != null) {
                    notificationManager.cancel(0);
                    sendNotification(null, MESSAGE_PROGRESS);
                }
                downloadTask = null;
            }

        }


        // START_STICKY lets the system recreate the service after it is killed. The null-intent
        // check above makes that restart do nothing.
        return START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Loggers.D("serviceststus ","onBind");
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Loggers.D("serviceststus ","onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Loggers.D("serviceststus ","onDestroy");
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        super.onStart(intent, startId);
        Loggers.D("serviceststus ","onStart");
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
        Loggers.D("serviceststus ","onRebind");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Loggers.D("serviceststus ","onHandleIntent");

    }

    @Override
    public boolean onUnbind(Intent intent) {
        Loggers.D("serviceststus ","onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Loggers.D("serviceststus ","onTaskRemoved");
    }

    /**
     * Builds the path under getFilesDir()/edutech. mkdir creates only that last level, and the
     * File is returned whether or not mkdir succeeded.
     */
    public static File getFilePath(Context context, String fileName) {
        String downloadPath = context.getFilesDir()+"/edutech";
        File path = new File(downloadPath);
        if(!path.exists()){
            new File(downloadPath).mkdir();
        }
        return new File(downloadPath, fileName);
    }

    /**
     * File.delete removes a directory only when it is empty, so this has no effect while
     * downloaded files remain inside it. Its boolean result is ignored.
     */
    public static void deleteDownloadFolder(Context context) {
        File dirPath = context.getFilesDir();
        File file = new File(dirPath, "edutech");
        file.delete();
    }
    /**
     * Keeps only digits and dots from the size text, so "1.5 GB" becomes "1.5". It returns true
     * only when that number is greater than the free megabytes from getStorageSize. Any unit is
     * discarded, a parse failure is swallowed and gives false, and size must be non-null because
     * it is lowercased before the try.
     */
    public static boolean isAvailable(Context context, String size)
    {
        size=size.toLowerCase().replaceAll("[^0-9.]", "").trim();
        try
        {
            Loggers.D("sizeget ", ""+size);
            Loggers.D("sizeget getStorageSize ", ""+getStorageSize(context));
            if (size != null&&size.length() > 0 && Double.parseDouble(size) > getStorageSize(context))
            {
                Loggers.D("sizeget ", ""+size);
                Loggers.D("sizeget getStorageSize ", ""+getStorageSize(context));
                return true;
            }
        }
        catch(Exception e)
        {
        }
        return false;
    }

    /**
     * Free space in whole megabytes, computed as block size times available blocks, divided by
     * 1024 * 1024. For example, 4096-byte blocks × 262144 free blocks = 1,073,741,824 bytes, which
     * gives 1024.
     */
    public static long getStorageSize(Context context) {
        StatFs internalStatFs = new StatFs(context.getFilesDir().getPath());
        long internalTotal = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            internalTotal = (internalStatFs.getBlockSizeLong() * internalStatFs.getAvailableBlocksLong()) / (1024 * 1024);
        } else {
            internalTotal = ((long) internalStatFs.getBlockSize() * (long) internalStatFs.getAvailableBlocks()) / (1024 * 1024);
        }
        return internalTotal;
    }

        /**
         * Runs downloadFile off the main thread through DownloadTask. If execute throws, the
         * failure path reports it and downloadTask is reset, so a later start can begin again.
         */
        private void initDownload() {

        try {

            downloadTask = new DownloadTask();
            downloadTask.execute();

        } catch (Exception e) {
            sendNotification(null, MESSAGE_PROGRESS);
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            downloadTask = null;
        }
    }

    /**
     * An existing outputFile switches the stream to append mode. Its length becomes the count of
     * bytes that are skipped from the start of a full 200 response, so that writing continues
     * where the earlier attempt stopped.
     */
    private void downloadFile() throws IOException {
        long currentDownloadedSize = 0;
        long currentActuallyDownloadedSize = 0;
        boolean append = false;
        Request.Builder builder = new Request.Builder();
        if (outputFile.exists()) {
            currentDownloadedSize = outputFile.length();
            builder.addHeader("Range", "bytes=" + currentDownloadedSize + "-");
            append = true;
        }

        // A fresh client with 90-second connect, read and write timeouts is built for every
        // download.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(90, TimeUnit.SECONDS)
                .readTimeout(90, TimeUnit.SECONDS)
                .writeTimeout(90, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(downloadModel.getVideo_download_url() == null ? downloadModel.getVideoVideoUrl() : downloadModel.getVideo_download_url())
                .build();
        Response response = client.newCall(request).execute();
        try {

        // Only a 200 response is written to disk. Any other status shows the no-internet toast and
        // goes through the failure path.
        if (response.code() == 200) {

            ResponseBody body = response.body();

            // Skip the bytes already saved by an earlier attempt
            body.source().skip(currentDownloadedSize);
            BufferedInputStream inputStream = new BufferedInputStream(body.byteStream());
            OutputStream outputStream;
            if (append)
                outputStream = new FileOutputStream(outputFile, true);
            else
                outputStream = new FileOutputStream(outputFile, false);
            byte[] data = new byte[BUFFER_SIZE];
            // contentLength is the length of this response body, which here is the whole file, so
            // progress is measured against the full size.
            fileLength = body.contentLength();
            int count;

            try {
            while ((count = inputStream.read(data)) != -1) {
                currentActuallyDownloadedSize += count;
                outputStream.write(data, 0, count);
                long totalDownloaded = currentDownloadedSize + currentActuallyDownloadedSize;
                // Worked case: with fileLength 50,000,000 and totalDownloaded 12,500,000, progress
                // is 25 and currentDownloadedSizeReal is 12. The database sizes use decimal
                // megabytes (1000 * 1000).
                int progress = (int) (totalDownloaded * 100 / fileLength);
                int currentDownloadedSizemb = (int) Math.round(currentActuallyDownloadedSize / Math.pow(1024, 2));
                int currentDownloadedSizeReal = (int) totalDownloaded / (1000 * 1000);
                Loggers.D("currentDownloadedSize   progress ", "" + progress + "  currentDownloadedSize "+ "   " + currentDownloadedSizeReal);

                // The record is saved and the notification updated after every chunk, up to once
                // per 8 KiB. downloadModel can become null mid-loop when the failure path clears
                // it, and this check skips the updates in that case.
                if (downloadModel != null) {
                    downloadModel.setTotalFileSize((int) (fileLength / (1000 * 1000)));
                    downloadModel.setCurrentFileSize(currentDownloadedSizeReal);
                    downloadModel.setProgress(progress);
                    downloadModel.setVideoDownloadingStatus(3);
                    AppDatabase.getAppDatabase(DownloadFileService.this).videoDataDao().insertOnlySingleRecord(downloadModel);
                    sendNotification(downloadModel, MESSAGE_PROGRESS);
                }

            }
            } finally {
                // Both streams are closed even when a read or write throws. The IOException then
                // reaches doInBackground, which reports it through the failure path.
                outputStream.close();
                inputStream.close();
            }
            // Reached only after the stream returns -1, meaning the whole body was read.
            onDownloadComplete();

        } else {
            handler = new Handler(getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Util.ShowToast(DownloadFileService.this,getString(R.string.nointernetmessage));
                }
            });
            sendNotification(null, MESSAGE_PROGRESS);
        }
        } finally {
            // The response is closed on every path, including non-200 responses and exceptions.
            response.close();
        }
    }
    /**
     * Holds the running download. Its main-thread callbacks reset the outer downloadTask field, so
     * onStartCommand can tell whether a download is in progress.
     */
    class DownloadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onCancelled() {
            super.onCancelled();
            downloadTask = null;
            sendNotification(null, MESSAGE_PROGRESS);
            Loggers.D("serviceststus decrypt"," onCancelled");
        }

        @Override
        protected void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
            downloadTask = null;
            sendNotification(null, MESSAGE_PROGRESS);
            Loggers.D("serviceststus decrypt"," onCancelled void");
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            downloadTask = null;
            Loggers.D("serviceststus decrypt"," onPostExecute");
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Util.ShowToast(DownloadFileService.this, "Download Started");
            Loggers.D("serviceststus decrypt"," onPreExecute");
        }
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                downloadFile();
            } catch (IOException e) {
                e.printStackTrace();
                sendNotification(null, MESSAGE_PROGRESS);
                e.printStackTrace();

            }
            return null;
        }

    }



    /**
     * A non-null download is a progress update, sent from the download thread for each chunk. A
     * null download is the failure or stop path, reached from cancellation, errors and stop
     * requests.
     */
    private void sendNotification(VideoData download, String messageProgress ) {
        if (download != null) {
            if (notificationBuilder != null) {
                notificationBuilder.setContentTitle(download.getFileName());
                // Updates the determinate progress bar, with a maximum of 100, to the record's
                // percentage, for example 25 shown as "25 %".
                notificationBuilder.setProgress(100, download.getProgress(), false);
                notificationBuilder.setContentText(download.getProgress() + " %");
                notificationManager.notify(0, notificationBuilder.build());
            }
            download.setVideoDownloadingStatus(3);
            // When progress reaches 100, every notification is removed and a success toast is
            // posted. onDownloadComplete then posts its own notification.
            if (download.getProgress() == 100) {
                notificationManager.cancelAll();
                handler = new Handler(getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Util.ShowToast(DownloadFileService.this,  "Downloaded successful");
                    }
                });
            }
            AppDatabase.getAppDatabase(this).videoDataDao().insertOnlySingleRecord(download);
        } else {
            // The failure path works on whichever record is currently at status 3 in the database,
            // not on downloadModel.
            VideoData download1 = AppDatabase.getAppDatabase(this).videoDataDao().findProgressVideo(3);
            if (notificationBuilder != null) {
                notificationBuilder.setProgress(100, 0, false);
                if ((download1 != null) && (download1.getFileName() != null))
                    notificationBuilder.setContentText(String.format("%s Download  Failed", download1.getFileName()));
                else {
                    notificationBuilder.setContentText(String.format(" Download  Failed"));

                }
                notificationManager.notify(0, notificationBuilder.build());
            }
            if (download1 != null) {
                // A record that had not reached 100 is set to status 2 and saved. The service is
                // then restarted so that onStartCommand can select the next status-0 record, if
                // there is one.
                if (download1.getProgress() < 100) {
                    download1.setVideoDownloadingStatus(2);
                    AppDatabase.getAppDatabase(this).videoDataDao().insertOnlySingleRecord(download1);
                    }
                DownloadFileService.this.startService(new Intent(DownloadFileService.this, DownloadFileService.class));
            }
            // Broadcasts status code 2 even when no record was found, in which case the "download"
            // extra is null.
            DownloadFileService.this.sendIntent(download1, messageProgress, 2);

            if(notificationManager!= null){
                notificationManager.cancelAll();
            }

            // Clearing these makes later progress calls skip the notification and stops the chunk
            // loop from saving the record.
            downloadModel = null;
            notificationBuilder = null;
            notificationManager = null;
            handler = new Handler(getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Util.ShowToast(DownloadFileService.this, "Video Downloading stopped");
                }
            });
        }
    }

    /**
     * Marks the record finished with status 4 and progress 100, broadcasts code 4, and stores the
     * local path of outputFile before saving. A remaining status-0 record restarts the service, so
     * queued downloads run one after another.
     */
    private void onDownloadComplete () {
        if (downloadModel != null) {
            downloadModel.setProgress(100);
            downloadModel.setVideoDownloadingStatus(4);
            DownloadFileService.this.sendIntent(downloadModel, MESSAGE_PROGRESS, 4);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentText(downloadModel.getFileName() + " Downloaded");
            notificationBuilder.setContentTitle(downloadModel.getFileName());
            notificationManager.notify(0, notificationBuilder.build());
            downloadModel.setVideoLocalStorageUrl(outputFile.toString());
            AppDatabase.getAppDatabase(this).videoDataDao().insertOnlySingleRecord(downloadModel);

        }
        downloadTask = null;
        // This lookup runs even when downloadModel was already cleared, so a stop request does not
        // prevent the next queued record from starting.
        VideoData download1 = AppDatabase.getAppDatabase(this).videoDataDao().findProgressVideo(0);
        if(download1 != null){
            DownloadFileService.this.startService(new Intent(DownloadFileService.this, DownloadFileService.class));
        }
        handler = new Handler(getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Util.ShowToast(DownloadFileService.this, "Download Started");
            }
        });

    }
    /**
     * Sends a LocalBroadcastManager broadcast with the given action, the record under the
     * "download" extra and the status code under the "process" extra. Receivers in the app
     * register for the MESSAGE_PROGRESS action.
     */
    private void sendIntent(VideoData download, String messageProgress, int downloadingStatusCode) {
        Intent intent = new Intent(messageProgress);
        intent.putExtra("download", download);
        intent.putExtra("process", downloadingStatusCode);
        LocalBroadcastManager.getInstance(DownloadFileService.this).sendBroadcast(intent);
    }

}
