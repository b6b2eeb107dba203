package com.ralverio.edutech.downloads;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ralverio.edutech.AppTestBase;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ChapterTopicListingActivity;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;
import com.ralverio.edutech.roomPersiDatabase.VideoDataDao;
import com.ralverio.edutech.service.DownloadFileService;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the download tests: a logged-in student with free space, and the host's service part. */
public abstract class DownloadsTestBase extends AppTestBase {
    protected Application app;
    private ServiceController<DownloadFileService> service;
    private int startId;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // The Room database outlives a test in this JVM; every test starts without downloads.
        dao().videoDataDeleteAll();
        freeSpaceMb(1000);
        login();
    }

    protected VideoDataDao dao() {
        return AppDatabase.getAppDatabase(app).videoDataDao();
    }

    /** Free space of the app's files volume, as StatFs reports it (4096-byte blocks). */
    protected void freeSpaceMb(int mb) {
        ShadowStatFs.registerStats(app.getFilesDir(), mb * 256, mb * 256, mb * 256);
    }

    /** The host's part: hands every service start the app made to the one running service. */
    protected void host() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() == null || !intent.getComponent().getClassName().equals(DownloadFileService.class.getName())) {
                continue;
            }
            if (service == null) {
                service = Robolectric.buildService(DownloadFileService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }

    /** Whether the app asked Android to start the download service since the last host() call. */
    protected boolean serviceStartPending() {
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(DownloadFileService.class.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Taps the download control of a video row in a chapter's topic list. */
    protected void tapDownload(ChapterTopicListingActivity activity, int videoId) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewList);
        click(view(holder(list, indexOf(activity, videoId)), "rLDownLoad"));
    }

    /** The state a finished download leaves: the server's file in filesDir/edutech and a row at status 4. */
    protected VideoData downloaded(ChapterTopicListingActivity activity, int videoId) throws Exception {
        VideoData video = activity.chapterDataArrayList.get(indexOf(activity, videoId));
        File file = new File(app.getFilesDir(), "edutech/" + videoId + ".mp4");
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), fetch(video.getVideo_download_url()));
        video.setBranch_id(activity.loginData.getDATA().getVas_branch_id());
        video.setVideoDownloadingStatus(4);
        video.setProgress(100);
        video.setVideoLocalStorageUrl(file.toString());
        dao().insertOnlySingleRecord(video);
        return video;
    }

    protected byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Every view of the given type under root that passes the filter. */
    protected <T extends View> List<T> views(View root, Class<T> type, Predicate<T> filter) {
        List<T> out = new ArrayList<>();
        collect(root, type, filter, out);
        return out;
    }

    private <T extends View> void collect(View v, Class<T> type, Predicate<T> filter, List<T> out) {
        if (type.isInstance(v) && filter.test(type.cast(v))) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, filter, out);
            }
        }
    }
}
