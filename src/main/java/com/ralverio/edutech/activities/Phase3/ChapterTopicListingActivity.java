/*
 * Shows one chapter's videos and notes in a two-tab pager and keeps each video row's download
 * progress and status in step with local state. On every resume, synchData posts a get_chapter
 * request, stores the JSON reply in jsonObjectData, hands the notes to the notes fragment and
 * loads the videos through replaceAllListNew. Progress arrives from three places: a LiveData
 * observer on the Room DAO, local "message_progress" broadcasts, and full DAO reads. Each is
 * copied onto list entries with the same video id by UpdateListObject, and then the videos
 * fragment's adapter is notified. That adapter is reached through the videos fragment field, so
 * every refresh checks both for null first.
 */
package com.ralverio.edutech.activities.Phase3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.dialogs.ProgressShowDialog;
import com.ralverio.edutech.fragments.chapterTopic.ChapterTopicNotesFragment;
import com.ralverio.edutech.fragments.chapterTopic.ChapterTopicVideosFragment;
import com.ralverio.edutech.interfaces.EventCallBack;
import com.ralverio.edutech.models.chapterdata.ChapterData;
import com.ralverio.edutech.models.chapterwiseVideoList.ChapterNotesList;
import com.ralverio.edutech.models.chapterwiseVideoList.ChapterwiseVideoList;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.models.subjects.Subject;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ChapterTopicListingActivity extends ParentActivity {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    APIResponce getAPIResponce;
    @BindView(R.id.mainLayout)
    public LinearLayout mainLayout;
    @BindView(R.id.progressbarview)
    ProgressBarView progressbarview;
    ChapterData chapterData;
    Subject subject;
    /**
     * Rows are notified by their index in this list, so entries are replaced in place and never
     * reordered during a progress update.
     */
    public ArrayList<VideoData> chapterDataArrayList = new ArrayList<>();
    ChapterwiseVideoList chapterwiseVideoList;
    ChapterNotesList chapterNotes;
    ProgressShowDialog progressShowDialog;
    /**
     * Registered for local broadcasts in onResume and removed in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Loggers.D("broadcastReceiver ", "Calling ");
            if (intent.getAction().equals("message_progress")) {
                // A "download" extra updates and notifies only the rows with the same video id.
                // Without that extra, every row is refreshed from all DAO rows.
                VideoData videoData = (VideoData) intent.getSerializableExtra("download");
                if (videoData != null) {

                    for (int loop = 0; loop < chapterDataArrayList.size(); loop++) {

                        if (videoData.getVideoId() == chapterDataArrayList.get(loop).getVideoId()) {

                            // UpdateListObject mutates and returns its first argument, so this set
                            // keeps the same object in the slot.
                            chapterDataArrayList.set(loop, UpdateListObject(chapterDataArrayList.get(loop), videoData));

                            if (chapterTopicVideosFragment != null && chapterTopicVideosFragment.listingActivityAdapter != null) {
                                chapterTopicVideosFragment.listingActivityAdapter.notifyItemChanged(loop);
                            }

                        }

                    }

                } else {

                    UpdateList(AppDatabase.getAppDatabase(ChapterTopicListingActivity.this).videoDataDao().getAll());

                }

            }
        }
    };

    /**
     * For each DAO row, every list entry with the same id takes that row's progress and download
     * status; 3 DAO rows against 10 entries means 30 comparisons. If the DAO repeats an id, the
     * later row wins. The adapter is notified once, after all copies.
     */
    public void UpdateList(List<VideoData> videoDataArrayList) {


        for (int loopOut = 0; loopOut < videoDataArrayList.size(); loopOut++)
        {

            for (int loop = 0; loop < chapterDataArrayList.size(); loop++) {
                if (chapterDataArrayList.get(loop).getVideoId() == videoDataArrayList.get(loopOut).getVideoId()) {
                    chapterDataArrayList.set(loop, UpdateListObject(chapterDataArrayList.get(loop), videoDataArrayList.get(loopOut)));
                }
            }

        }

        if (chapterTopicVideosFragment != null && chapterTopicVideosFragment.listingActivityAdapter != null) {
            chapterTopicVideosFragment.listingActivityAdapter.notifyDataSetChanged();
        }


    }

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabLayoutSemister)
    TabLayout tabLayoutSemister;
    ChapterTopicVideosFragment chapterTopicVideosFragment;
    ChapterTopicNotesFragment chapterTopicNotesFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_topic_listing);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Both extras must be present: chapterData is read here and in onResume, and subject is
        // read in synchData.
        chapterData = (ChapterData) getIntent().getSerializableExtra("chapterData");
        subject = (Subject) getIntent().getSerializableExtra("subject");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        progressShowDialog = new ProgressShowDialog(this);

        // Appending "" turns a null title into the text "null" instead of passing null.
        toolbarTitle.setText(chapterData.getChapterTitle() + "");

        // The observer is bound to this activity's lifecycle and passes each emitted row, or null,
        // to updatListByProgress.
        appDatabase.videoDataDao().fetchLiveDataByProgress(3).observe(this, new Observer<VideoData>() {
            @Override
            public void onChanged(@Nullable VideoData videoData) {
                updatListByProgress(videoData);
            }
        });

        setUpPager();


    }


    /**
     * For a non-null row, only entries with the same id whose progress differs are updated and
     * notified one by one, so repeated emissions with unchanged progress cause no redraw. A null
     * row falls back to replaceAllListNew. Any exception is printed and its message shown in a
     * snackbar.
     */
    public void updatListByProgress(VideoData videoData) {
        try {

            if(videoData!=null) {

                for (int loop = 0; loop < chapterDataArrayList.size(); loop++) {
                    if (videoData.getVideoId() == chapterDataArrayList.get(loop).getVideoId()) {

                        if (videoData.getProgress() != chapterDataArrayList.get(loop).getProgress()) {

                            chapterDataArrayList.set(loop, UpdateListObject(chapterDataArrayList.get(loop), videoData));

                            if (chapterTopicVideosFragment != null && chapterTopicVideosFragment.listingActivityAdapter != null) {
                                chapterTopicVideosFragment.listingActivityAdapter.notifyItemChanged(loop);
                            }

                        }

                    }
                }

            }else {
                replaceAllListNew();
            }

        } catch (Exception e) {

            e.printStackTrace();
            Util.ShowSnackBar(progressbarview,e.getMessage());
        }


        Loggers.D("ic_error ", "2");
    }


    ViewPagerAdapter mAdapter;

    private void setUpPager() {

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);

        // setupWithViewPager builds the tabs from the adapter's pages and titles, so it runs after
        // setAdapter.
        tabLayoutSemister.setupWithViewPager(viewpager);

        Util.setUpTabs(this, tabLayoutSemister);

    }

    /**
     * The fragment fields are set in instantiateItem, which also sees fragments the pager restores
     * without calling getItem. A page may not exist yet, so every use of these fields checks for
     * null first.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Position 0 is the videos page and position 1 the notes page; getItem and
            // getPageTitle treat any other position as notes.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                chapterTopicVideosFragment = new ChapterTopicVideosFragment();
                return chapterTopicVideosFragment;
            } else {
                chapterTopicNotesFragment = new ChapterTopicNotesFragment();
                return chapterTopicNotesFragment;
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns either a fragment restored by the FragmentManager or a new
            // one from getItem, so both cases reach the fields below.
            Object item = super.instantiateItem(container, position);
            if (item instanceof ChapterTopicVideosFragment) {
                chapterTopicVideosFragment = (ChapterTopicVideosFragment) item;
            } else if (item instanceof ChapterTopicNotesFragment) {
                chapterTopicNotesFragment = (ChapterTopicNotesFragment) item;
            }
            return item;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            if (position == 0) {
                return "Topic";
            } else {
                return "Notes";
            }
        }
    }

    /**
     * Sets the row at pos to status -1 and progress 0 in memory only, then redraws the whole list;
     * pos must be a valid index.
     */
    public void deletItem(int pos) {
        chapterDataArrayList.get(pos).setVideoDownloadingStatus(-1);
        chapterDataArrayList.get(pos).setProgress(0);
        if (chapterTopicVideosFragment != null && chapterTopicVideosFragment.listingActivityAdapter != null) {
            chapterTopicVideosFragment.listingActivityAdapter.notifyDataSetChanged();
        }
    }



    /**
     * The request map is replaced on each call. jsonObjectData holds the last successful
     * get_chapter reply, and replaceAllListNew re-parses it whenever the list is empty.
     */
    HashMap<String, Object> body = new HashMap<>();
    JSONObject jsonObjectData = new JSONObject();

    /**
     * If the list already holds entries, only their progress is refreshed from the DAO, so new
     * server entries are added only while the list is empty. Otherwise the list is cleared and
     * redrawn, rebuilt from the DATA array of jsonObjectData, and then overlaid with DAO progress.
     */
    public void replaceAllListNew() {

        if(chapterDataArrayList!=null && chapterDataArrayList.size()>0) {

            UpdateList(AppDatabase.getAppDatabase(this).videoDataDao().getAll());

        }else {

            // removeAll on the list itself empties it.
            chapterDataArrayList.removeAll(chapterDataArrayList);
            if (chapterTopicVideosFragment != null && chapterTopicVideosFragment.listingActivityAdapter != null) {
                chapterTopicVideosFragment.listingActivityAdapter.notifyDataSetChanged();
            }

            chapterwiseVideoList = new Gson().fromJson(jsonObjectData.toString(), ChapterwiseVideoList.class);

            if (chapterwiseVideoList != null) {
                if (chapterwiseVideoList.getDATA() != null) {
                    chapterDataArrayList.addAll(chapterwiseVideoList.getDATA());

                    UpdateList(AppDatabase.getAppDatabase(this).videoDataDao().getAll());
                }
            }

        }



    }






    /**
     * Re-registers the receiver and reloads the chapter from the server every time the activity
     * comes to the foreground, including right after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver();
        synchData(chapterData.getChapterId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister since the activity is about to be closed.
        unregisterReceiver();
    }

    public void synchData(String chapterId) {

        // When the adapter exists, the list is emptied first so replaceAllListNew, called from the
        // reply, rebuilds it from the new server data.
        if (chapterTopicVideosFragment != null && chapterTopicVideosFragment.listingActivityAdapter != null) {
            chapterDataArrayList.removeAll(chapterDataArrayList);
            chapterTopicVideosFragment.listingActivityAdapter.notifyDataSetChanged();
        }

        body = new HashMap<>();
        body.put("task", "get_chapter_videos");
        body.put("student_id", Session.getStringPref(ChapterTopicListingActivity.this, "userid"));
        body.put("subject_id", subject.getSubjectId());
        body.put("SESSION_ID", Session.getStringPref(ChapterTopicListingActivity.this, "token"));
        body.put("chapter_id", chapterId);

        // The content stays hidden behind the progress view until the callback runs, whatever the
        // result code.
        progressbarview.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.INVISIBLE);

        getAPIResponce = new APIResponce(ChapterTopicListingActivity.this,
                Session.getStringPref(ChapterTopicListingActivity.this, "token"),
                "https://www.edu-app.example/apis/get_chapter.php", "get_chapter", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int code, String responce, String status, JSONObject jsonObject) {

                Loggers.D("jsonObject ", jsonObject + "");

                progressbarview.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);

                // Code 0 is success. Code 2 shows the message and runs sessionExpireAction. Code
                // 606 and every other code show the message and close the activity.
                if (code == 0) {

                    try {

                        jsonObjectData = jsonObject;

                        // The same reply is parsed twice, once into the video list and once into
                        // the notes list.
                        chapterwiseVideoList = new Gson().fromJson(jsonObject.toString(), ChapterwiseVideoList.class);
                        chapterNotes = new Gson().fromJson(jsonObject.toString(), ChapterNotesList.class);
                        replaceAllListNew();

                        if (chapterTopicNotesFragment != null) {
                            // Notes are passed only when the notes page already exists.
                            chapterTopicNotesFragment.UpdateData(chapterNotes.getChapterNotes());
                        }

                        if (chapterTopicVideosFragment != null && chapterTopicVideosFragment.listingActivityAdapter != null) {
                            chapterTopicVideosFragment.listingActivityAdapter.notifyDataSetChanged();
                        }


                    } catch (Exception e) {

                        e.printStackTrace();
                        Util.ShowSnackBar(progressbarview,e.getMessage());
                    }


                } else if (code == 2) {
                    Util.ShowToast(ChapterTopicListingActivity.this, responce);
                    sessionExpireAction();
                }else if(code==606){
                    Util.ShowToast(ChapterTopicListingActivity.this, responce);
                    finish();
                } else {
                    Util.ShowToast(ChapterTopicListingActivity.this, responce);
                    finish();
                }

            }
        }, 1);

    }

    /**
     * A modal progress dialog stays up until the callback. eventCallBack receives true only on
     * code 0 and false otherwise; code 2 also runs session expiry, and 606 or any other code shows
     * a dialog. eventCallBack must not be null.
     */
    public void synchDataAddToFav(String videoID, int fav, EventCallBack eventCallBack) {

        body = new HashMap<>();
        body.put("task", "favourite_videos");
        body.put("studentId", Session.getStringPref(ChapterTopicListingActivity.this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(ChapterTopicListingActivity.this, "token"));
        body.put("videoId", videoID);
        body.put("isFavourite", fav);

        progressShowDialog.show();

        getAPIResponce = new APIResponce(ChapterTopicListingActivity.this, Session.getStringPref(ChapterTopicListingActivity.this, "token"),
                "https://www.edu-app.example/apis/favourite_videos.php", "dashboard_subjects",
                body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int code, String responce, String status, JSONObject jsonObject) {
                Loggers.D("jsonObject ", jsonObject + "");
                progressShowDialog.dismiss();
                if (code == 0) {

                    Util.ShowToast(ChapterTopicListingActivity.this, responce);
                    eventCallBack.getEvent(true, null);

                } else if (code == 2) {
                    Util.ShowToast(ChapterTopicListingActivity.this, responce);
                    eventCallBack.getEvent(false, null);
                    sessionExpireAction();
                } else if(code==606){
                    eventCallBack.getEvent(false, null);
                    Util.ShowDialog(ChapterTopicListingActivity.this, responce);
                } else {
                    eventCallBack.getEvent(false, null);
                    Util.ShowDialog(ChapterTopicListingActivity.this, responce);
                }

            }
        }, 1);

    }

    /**
     * Copies only progress and download status from videoData onto chapterData and returns that
     * same chapterData; its other fields are left as they were.
     */
    public VideoData UpdateListObject(VideoData chapterData, VideoData videoData) {

        chapterData.setProgress(videoData.getProgress());
        chapterData.setVideoDownloadingStatus(videoData.getVideoDownloadingStatus());

        return chapterData;
    }

    private void registerReceiver() {

        // The filter accepts only "message_progress", the action the receiver checks.
        LocalBroadcastManager.getInstance(this).registerReceiver((broadcastReceiver),
                new IntentFilter("message_progress")
        );
    }


    private void unregisterReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
    }

}
