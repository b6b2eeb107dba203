/*
 * Plays one lesson video with ExoPlayer under a custom control bar, shows that video's details
 * from a server request, and manages an offline download of it. onCreate reads a VideoData from
 * the launching intent and starts the details request. It then checks the local database for a
 * finished download, whose file path replaces the stream URL, and builds the player in
 * initM3U8Player, which wires the controls through initMediaControls. A LiveData observer on the
 * same database row and callDownloadService both feed updatedDownloadProgress, which redraws the
 * download button and stores a state code in its tag. The fields mp4URL, lastposition and
 * videoData are shared by these paths: the quality spinner rebuilds the player from lastposition,
 * and the details response replaces videoData.
 */
package com.ralverio.edutech.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.ralverio.edutech.R;
import com.ralverio.edutech.activities.Phase3.ParentActivity;
import com.ralverio.edutech.activities.Phase3.RegisterLoginActivity;
import com.ralverio.edutech.callBacks.getCallBackResponce;
import com.ralverio.edutech.callBacks.updateData;
import com.ralverio.edutech.customClasses.CircularProgressBar;
import com.ralverio.edutech.customClasses.ProgressBarView;
import com.ralverio.edutech.dialogs.AddNoteVideoDialog;
import com.ralverio.edutech.dialogs.CommonDialog;
import com.ralverio.edutech.dialogs.RateVideoDialog;
import com.ralverio.edutech.models.chapterwiseVideoList.ChapterwiseVideoList;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoData;
import com.ralverio.edutech.models.chapterwiseVideoList.VideoFormates;
import com.ralverio.edutech.recyclerView.VideoDetailsVideosAdapter;
import com.ralverio.edutech.restApi.APIResponce;
import com.ralverio.edutech.roomPersiDatabase.AppDatabase;
import com.ralverio.edutech.service.DownloadFileService;
import com.ralverio.edutech.utils.Loggers;
import com.ralverio.edutech.utils.Session;
import com.ralverio.edutech.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Registers itself as the player's event listener in initM3U8Player, so the ExoPlayer callbacks
 * below drive the play icon, the buffering spinner and the hand-off to the next video.
 */
public class MainActivity extends ParentActivity implements ExoPlayer.EventListener {
    private boolean bAutoplay = false;
    /**
     * Mirrors the play or pause choice the user last made; playoauseClick flips it before passing
     * it to setPlayWhenReady, and onPlayerStateChanged reads it to decide whether the pause icon
     * is shown.
     */
    private boolean bIsPlaying = false;
    /**
     * True while the control bar is shown; toggleMediaControls flips it after hiding or showing
     * the bar.
     */
    private boolean bControlsActive = true;
    private int RENDERER_COUNT = 300000;
    private int minBufferMs = 250000;

    private final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    private final int BUFFER_SEGMENT_COUNT = 256;

    private String mp4URL = "";
    HashMap<String, Object> body = new HashMap<>();
    private String userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10.11; rv:40.0) Gecko/20100101 Firefox/40.0";

    private SimpleExoPlayer exoPlayer;
    private SimpleExoPlayerView simpleExoPlayerView;
    private LinearLayout mediaController;

    private TextView txtCurrentTime;
    @BindView(R.id.tvVideoTitle)
    TextView tvVideoTitle;
    @BindView(R.id.txtvDescription)
    TextView txtvDescription;
    @BindView(R.id.txtvNotes)
    TextView txtvNotes;
    private TextView txtEndTime;

    AudioManager audioManager;
    private ImageButton imgBtnVolume;
    private SeekBar seekPlayerProgress;
    private ImageButton btnFwd;
    private ImageButton btnPrev;
    private ImageButton btnRew;
    private ImageButton btnNext;
    private ImageButton imgFullscreen;

    @BindView(R.id.btnPlay)
    ImageButton btnPlay;
    @BindView(R.id.imgPlay)
    RelativeLayout imgPlay;
    @BindView(R.id.progressbarview)
    ProgressBarView progressbarview;
    @BindView(R.id.progressbarviewApi)
    ProgressBarView progressbarviewApi;

    @BindView(R.id.imgAddNotes)
    ImageView imgAddNotes;
    @BindView(R.id.imgRate)
    ImageView imgRate;
    @BindView(R.id.imgDownload)
    ImageView imgDownload;

    @BindView(R.id.mProgressBar)
    CircularProgressBar mProgressBar;
    @BindView(R.id.imgOfflineDownload)
    TextView imgOfflineDownload;
    @BindView(R.id.rlyDownload)
    RelativeLayout rlyDownload;

    @BindView(R.id.spnrQualityList)
    AppCompatSpinner spnrQualityList;
    /**
     * Index of the last entry picked in the quality spinner, used to look up the matching format
     * and its URL.
     */
    int selectedVideoQulaityPosition = 0;
    @BindView(R.id.btnQuestionCount)
    Button btnQuestionCount;
    @BindView(R.id.tvViewCount)
    TextView tvViewCount;
    @BindView(R.id.tvVideoBreadcrum)
    TextView tvVideoBreadcrum;
    /**
     * Replaced on every setProgress call; the runnable it posts re-posts itself through this
     * field.
     */
    private Handler handler;

    APIResponce getAPIResponce;
    @BindView(R.id.mainBottomLayout)
    NestedScrollView mainBottomLayout;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;

    /**
     * Playback position in milliseconds, refreshed once a second by the progress loop and passed
     * to initM3U8Player so a rebuilt player resumes where the old one stopped.
     */
    int lastposition = 0;
    /**
     * Starts as the intent extra and is replaced by the parsed server response in synchData, so
     * later clicks and downloads use that copy.
     */
    VideoData videoData;
    /**
     * Related videos from the same details response; getNextPlayVideo walks this list.
     */
    ChapterwiseVideoList videoDataList;
    /**
     * Row read from the local database in onCreate; null when this video was never queued for
     * download.
     */
    VideoData videoLocalData;
    /**
     * Set in onCreate only when a finished local file exists; it forces an extractor source even
     * if the URL extension would select HLS.
     */
    boolean isOffilenDownload = false;

    @BindView(R.id.recytClerView)
    public RecyclerView recytClerView;
    ConstraintLayout mFrame;
    /**
     * Despite its name, true means the player is in its small portrait layout and the next
     * setFullScreen call goes landscape; false means landscape is active.
     */
    boolean mFullScreen = true;
    /**
     * Last state reported by onPlayerStateChanged, read by playoauseClick to choose between replay
     * and play or pause.
     */
    int playbackState = 0;
    boolean isfirst = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);


        simpleExoPlayerView = new SimpleExoPlayerView(this);
        simpleExoPlayerView = (SimpleExoPlayerView) findViewById(R.id.player_view);

        mediaController = (LinearLayout) findViewById(R.id.lin_media_controller);

        // Keeps the display awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        mFrame = (ConstraintLayout) findViewById(R.id.player_frame_layout);

        mp4URL = getIntent().getStringExtra("file");

        videoData = (VideoData) getIntent().getSerializableExtra("videoData");
        mp4URL = videoData.getFilePath();

        // Tag 0 is the download button's starting state code; updatedDownloadProgress later writes
        // 0, 1 or 2 there.
        imgDownload.setTag(0);
        tvVideoTitle.setText("" + videoData.getVideoName());
        tvVideoBreadcrum.setText(videoData.getSemister_name() + " > " + videoData.getSubject_name() + " > " + videoData.getChapter_name());
        // Starts the details request at once; its callback fills the description, notes, rating,
        // quality spinner and related list when the server answers.
        synchData("" + videoData.getVideoId(), videoData.getSubject_id(), videoData.getChapter_id());

        videoLocalData = appDatabase.videoDataDao().findByID(videoData.getVideoId());
        // Draws the download button from the stored row before any LiveData update arrives; a null
        // row gives the plain grey download icon.
        updatedDownloadProgress(videoLocalData);

        // Offline playback needs both a progress of 100 and status 4, while
        // updatedDownloadProgress treats either one alone as complete.
        if (videoLocalData != null && videoLocalData.getProgress() == 100 && videoLocalData.getVideoDownloadingStatus() == 4) {
            rlyDownload.setVisibility(View.VISIBLE);
            imgDownload.setImageResource(R.drawable.ic_delete_getstarted_24dp);
            imgDownload.setTag(1);
            // The local file name is the video id plus the extension taken from the download URL,
            // for example id 42 with a URL ending in .mp4 gives 42.mp4 in the service's file
            // directory.
            mp4URL = DownloadFileService.getFilePath(MainActivity.this, videoData.getVideoId() + "." + MimeTypeMap.getFileExtensionFromUrl("" + videoData.getVideo_download_url())).toString();
            Loggers.D("getVideo_download_url ", "onStartCommand" + MimeTypeMap.getFileExtensionFromUrl("" + videoData.getVideo_download_url()).toString());
            isOffilenDownload = true;
        }

        // lastposition is still 0 here, so a newly opened video starts from the beginning.
        initM3U8Player(lastposition);

        // Observing with this activity as owner ties the subscription to its lifecycle; each
        // change to this video's row redraws the download state, and an empty result is ignored.
        appDatabase.videoDataDao().fetchLiveDataByID(videoData.getVideoId()).observe(MainActivity.this, new Observer<List<VideoData>>() {
            @Override
            public void onChanged(@Nullable List<VideoData> videoData) {
                if (videoData != null && videoData.size() > 0) {

                    updatedDownloadProgress(videoData.get(0));

                }
            }
        });

        if (bAutoplay && exoPlayer != null) {
            bIsPlaying = true;
            exoPlayer.setPlayWhenReady(bIsPlaying);
            setProgress();
        }
    }

    /**
     * Maps one database row to the download button's icon, tint, circular progress ring and tag.
     * Tag 1 marks a complete download and tag 2 a row in status 3. Tag 0 covers every other case,
     * including a null row. An exception while updating the views is caught and shown as a
     * snackbar instead of propagating to the caller or the observer.
     */
    public void updatedDownloadProgress(VideoData videoDataLive) {
        try {
            imgDownload.clearColorFilter();
            if (videoDataLive != null) {
                // Either a progress of 100 or status 4 is treated as complete here, shown with a
                // red tint and with the progress ring hidden.
                if (videoDataLive.getProgress() == 100 || videoDataLive.getVideoDownloadingStatus() == 4) {
                    rlyDownload.setVisibility(View.VISIBLE);
                    imgDownload.setColorFilter(Color.parseColor("#e80935"));
                    imgDownload.setImageResource(R.drawable.ic_video_details_download);
                    imgDownload.setTag(1);
                    mProgressBar.setVisibility(View.GONE);
                    Loggers.D("getVideo_download_url ", "onStartCommand" + MimeTypeMap.getFileExtensionFromUrl("" + videoData.getVideo_download_url()).toString());
                } else {
                    // Status 3 shows the pause icon, a determinate ring filled to the row's
                    // progress value and the same value in the text label.
                    if (videoDataLive.getVideoDownloadingStatus() == 3) {
                        Loggers.D("broadcastReceiver ", "Calling ");
                        mProgressBar.setIndeterminate(false);
                        Loggers.D("dataobject ", "" + new Gson().toJson(videoDataLive));
                        imgDownload.setImageResource(R.drawable.ic_pause_colorprim_24dp);
                        imgOfflineDownload.setText(String.format("Downloaded (%d) MB", videoDataLive.getProgress()));
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setIndeterminate(false);
                        mProgressBar.setProgress(videoDataLive.getProgress());
                        imgDownload.setTag(2);

                    } else if (videoDataLive.getVideoDownloadingStatus() == 2) {
                        // Status 2 keeps the ring at the stored progress and shows the play icon,
                        // with tag 0.
                        rlyDownload.setVisibility(View.VISIBLE);
                        imgDownload.setImageResource(R.drawable.ic_play_arrow_red_300_24dp);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setIndeterminate(false);
                        mProgressBar.setProgress(videoDataLive.getProgress());
                        imgDownload.setTag(0);
                    } else if (videoData.getVideoDownloadingStatus() == 0) {
                        rlyDownload.setVisibility(View.VISIBLE);
                        imgDownload.setImageResource(R.drawable.ic_stop_colorprim_24dp);
                        mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setIndeterminate(false);
                        mProgressBar.setProgress(videoDataLive.getProgress());
                        imgDownload.setTag(0);
                    } else {
                        rlyDownload.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                        imgDownload.setColorFilter(Color.parseColor("#95A5A6"));
                        imgDownload.setImageResource(R.drawable.ic_video_details_download);
                        imgDownload.setTag(0);
                    }
                }
            } else {
                // With no stored row the video has never been queued, so only the grey download
                // icon is shown.
                rlyDownload.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                imgDownload.setColorFilter(Color.parseColor("#95A5A6"));
                imgDownload.setImageResource(R.drawable.ic_video_details_download);
                imgDownload.setTag(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Util.ShowSnackBar(progressbarview, e.getMessage());
        }
    }

    /**
     * Must run after exoPlayer exists, because initSeekBar reads its duration; txtEndTime is only
     * assigned inside initTxtTime, so the end time from videoData is set last.
     */
    private void initMediaControls() {
        initSurfaceView();
        initPlayButton();
        initSeekBar();
        initTxtTime();
        initFwd();
        initPrev();
        initRew();
        initNext();
        initVolumeButton();
        initimgFullscreen();
        txtEndTime.setText(videoData.getVideoTime());
    }

    /**
     * Start next video buttons
     */
    private void initNext() {
        // Seeking to the duration jumps to the end of the current item.
        btnNext = (ImageButton) findViewById(R.id.next);
        btnNext.requestFocus();
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exoPlayer.seekTo(exoPlayer.getDuration());
            }
        });
    }

    /**
     * Rewind buttons
     */
    private void initRew() {
        btnRew = (ImageButton) findViewById(R.id.rew);
        btnRew.requestFocus();
        btnRew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back 10000 ms, for example from 65000 ms to 55000 ms.
                exoPlayer.seekTo(exoPlayer.getCurrentPosition() - 10000);
            }
        });
    }

    /**
     * Reset buttons
     */
    private void initPrev() {
        btnPrev = (ImageButton) findViewById(R.id.prev);
        btnPrev.requestFocus();
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the current video from position 0 rather than moving to another item.
                exoPlayer.seekTo(0);
            }
        });
    }

    /**
     * Fast forward button
     */
    private void initFwd() {
        btnFwd = (ImageButton) findViewById(R.id.ffwd);
        btnFwd.requestFocus();
        btnFwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps ahead 10000 ms, for example from 55000 ms to 65000 ms.
                exoPlayer.seekTo(exoPlayer.getCurrentPosition() + 10000);
            }
        });
    }

    /**
     * Initialising timeline
     */
    private void initTxtTime() {
        txtCurrentTime = (TextView) findViewById(R.id.time_current);
        txtEndTime = (TextView) findViewById(R.id.player_end_time);
    }

    /**
     * Clicking Surface View
     */
    private void initSurfaceView() {
        // Tapping the video surface toggles the control bar, the same action that is bound to the
        // root view.
        simpleExoPlayerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                toggleMediaControls();
            }
        });
    }

    private StringBuilder mFormatBuilder;
    private Formatter mFormatter;

    /**
     * Formats a millisecond position as minutes and seconds, adding an hour field only when at
     * least one full hour is present. Example: 3725000 ms gives 3725 s, so hours is 1, minutes is
     * 62 % 60 = 2 and seconds is 5, giving "1:02:05"; 65000 ms gives "01:05". Integer division
     * drops leftover milliseconds, so 65999 ms also gives "01:05".
     */
    private String stringForTime(int timeMs) {

        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Sets the seek bar in whole seconds from lastposition and the duration, then starts a loop on
     * the main thread. Once a second the loop copies the player position into the seek bar, both
     * time labels and lastposition. It re-posts itself only while the player exists and
     * playWhenReady is true, so pausing or releasing ends it. That is why every path that resumes
     * playback calls this method again.
     */
    private void setProgress() {
        seekPlayerProgress.setProgress(lastposition / 1000);
        seekPlayerProgress.setMax((int) exoPlayer.getDuration() / 1000);
        handler = new Handler();
        //Make sure you update Seekbar on UI thread
        handler.post(new Runnable() {

            public void run() {
                if (exoPlayer != null && exoPlayer.getPlayWhenReady()) {
                    seekPlayerProgress.setMax(0);
                    seekPlayerProgress.setMax((int) exoPlayer.getDuration() / 1000);
                    // The cast binds before the division: the long position is narrowed to int
                    // milliseconds and then divided, so 65400 ms becomes 65.
                    int mCurrentPosition = (int) exoPlayer.getCurrentPosition() / 1000;
                    seekPlayerProgress.setProgress(mCurrentPosition);
                    txtCurrentTime.setText(stringForTime((int) exoPlayer.getCurrentPosition()));
                    txtEndTime.setText(stringForTime((int) exoPlayer.getDuration()));
                    lastposition = (int) exoPlayer.getCurrentPosition();
                    handler.postDelayed(this, 1000);
                }
            }
        });
    }

    /**
     * Initialising seekbar
     */
    private void initSeekBar() {
        seekPlayerProgress = (SeekBar) findViewById(R.id.mediacontroller_progress);
        seekPlayerProgress.requestFocus();

        seekPlayerProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {

                // Only drags by the user seek the player; the progress loop's own updates arrive
                // with fromUser false and are ignored, so the player is not sent back to where it
                // already is.
                if (!fromUser) {
                    return;
                }
                // Seek bar units are seconds, so progress 65 seeks to 65000 ms.
                exoPlayer.seekTo(progress * 1000);

            }
        });

        seekPlayerProgress.setMax((int) exoPlayer.getDuration() / 1000);

    }

    /**
     * Call this to show or hide the video controls
     */
    @OnClick(R.id.root_view)
    public void toggleMediaControls() {
        // Showing the bar also restarts the one-second progress loop through setProgress; hiding
        // leaves any running loop alone.
        if (bControlsActive) {
            hideMediaController();
            bControlsActive = false;
        } else {
            showController();
            bControlsActive = true;
            setProgress();
        }
    }

    @Override
    public void onBackPressed() {
        // mFullScreen false means landscape is active, so Back first returns to the portrait
        // layout instead of leaving.
        if (!mFullScreen) {
            setFullScreen(mFullScreen);
        } else {
            // On leaving, the player is released and set to null, so the null checks in onDestroy
            // and pausePlayer skip it.
            super.onBackPressed();
            if (exoPlayer != null) {
                exoPlayer.release();
                exoPlayer = null;
            }
        }
    }

    /**
     * The argument is not read; the current mFullScreen value alone decides the direction, and
     * each call flips it. Landscape requests landscape orientation, sizes the player frame from
     * the display metrics and hides the details panel. Portrait requests portrait orientation,
     * gives the frame a height of 220 dp and shows the panel again. The frame's layout params must
     * be RelativeLayout params, or the cast throws.
     */
    public void setFullScreen(boolean isChecked) {

        if (mFullScreen) {
            Log.v("FullScreen", "-----------Set full screen SCREEN_ORIENTATION_LANDSCAPE------------");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFrame.getLayoutParams();
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics);
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, displayMetrics);
            params.setMargins(0, 0, 0, 0);

            imgFullscreen.setImageResource(R.drawable.ic_fullscreen_exit_white_24dp);
            mainBottomLayout.setVisibility(View.GONE);
            mFullScreen = false;
        } else {
            Log.v("FullScreen", "-----------Set small screen SCREEN_ORIENTATION_PORTRAIT------------");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = mFrame.getHeight();
            int width = displayMetrics.widthPixels;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFrame.getLayoutParams();
            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, displayMetrics);
            // 220 dp is converted to pixels by the display density, for example 440 px at density
            // 2.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, displayMetrics);
            params.setMargins(0, 0, 0, 0);
            mFullScreen = true;
            imgFullscreen.setImageResource(R.drawable.ic_fullscreen_white_24dp);
            mainBottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the custom control bar and the play overlay together.
     */
    private void showController() {
        mediaController.setVisibility(View.VISIBLE);
        imgPlay.setVisibility(View.VISIBLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Hides the control bar and the play overlay; the video surface stays visible.
     */
    private void hideMediaController() {
        mediaController.setVisibility(View.GONE);
        imgPlay.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The pause icon is shown first because initM3U8Player starts playback immediately.
     */
    private void initPlayButton() {
        btnPlay.setImageResource(R.drawable.ic_pause_white_24dp);

        btnPlay.requestFocus();
    }

    /**
     * After playback ends the button only seeks to 0, acting as replay. Otherwise it flips
     * bIsPlaying, passes it to the player and swaps the icon, restarting the progress loop when
     * resuming. The play and pause branches expect exoPlayer to be non-null.
     */
    @OnClick(R.id.btnPlay)
    public void playoauseClick() {
        if (playbackState == 5) {
            if (exoPlayer != null) {
                exoPlayer.seekTo(0);
            }
        } else if (bIsPlaying) {
            bIsPlaying = false;
            exoPlayer.setPlayWhenReady(bIsPlaying);
            btnPlay.setImageResource(R.drawable.ic_play_arrow_white_24dp);
        } else {
            bIsPlaying = true;
            exoPlayer.setPlayWhenReady(bIsPlaying);
            setProgress();
            btnPlay.setImageResource(R.drawable.ic_pause_white_24dp);
        }
    }

    //    Audio Manager
    private void initVolumeButton() {
        // The button is a mute toggle on the music stream. Its icon is chosen from the current
        // volume. A click sets the volume to 0 or straight to the stream maximum, not back to the
        // earlier level. Flags 0 means the system volume panel is not shown.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        Log.d("volume 1", "" + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        imgBtnVolume = (ImageButton) findViewById(R.id.imgBtnVolume);


        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {

            imgBtnVolume.setImageResource(R.drawable.ic_volume_off_white_24dp);
        } else {

            imgBtnVolume.setImageResource(R.drawable.ic_volume_up_white_24dp);
        }

        imgBtnVolume.requestFocus();
        imgBtnVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    imgBtnVolume.setImageResource(R.drawable.ic_volume_off_white_24dp);
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                    imgBtnVolume.setImageResource(R.drawable.ic_volume_up_white_24dp);
                }
            }
        });
    }

    /**
     * The click passes mFullScreen, but setFullScreen reads the field itself and flips it.
     */
    private void initimgFullscreen() {
        imgFullscreen = (ImageButton) findViewById(R.id.imgFullscreen);
        imgFullscreen.requestFocus();
        imgFullscreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setFullScreen(mFullScreen);

            }
        });


    }

    /**
     * Called from onPause and onDestroy; it clears playWhenReady without touching bIsPlaying, and
     * a null player is skipped.
     */
    private void pausePlayer() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
            exoPlayer.getPlaybackState();
        }
    }

    /**
     * Called from onResume, so playback restarts whenever the activity returns to the foreground,
     * whatever the user's last choice. The progress loop and the pause icon are set even when
     * exoPlayer is null.
     */
    private void startPlayer() {
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
            exoPlayer.getPlaybackState();
            bIsPlaying = true;
        }
        setProgress();
        btnPlay.setImageResource(R.drawable.ic_pause_white_24dp);
    }

    /**
     * Builds a new player on every call, so a caller must release the previous one first, as the
     * quality spinner does. The player gets an adaptive track selector driven by a bandwidth
     * meter, the custom controls are wired, and the built-in controller is turned off. mp4URL is
     * wrapped in an HLS source or an extractor source, repeated by a looping wrapper, and playback
     * starts at once from the given position in milliseconds.
     */
    private void initM3U8Player(int lastposition) {
        Loggers.D("mp4URL ", "" + mp4URL);
        //bandwidth meter to measure and check the bandwidth speed at runtime
        DefaultBandwidthMeter bandwidthMeterA = new DefaultBandwidthMeter();
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeterA);
        exoPlayer = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(trackSelectionFactory));
        initMediaControls();
        simpleExoPlayerView.setUseController(false);
        simpleExoPlayerView.requestFocus();
        simpleExoPlayerView.setPlayer(exoPlayer);


        Uri.parse("http://203.0.113.24:1935//Live/_definst_/amlst:sweetbcha1novD235L240P/playlist.m3u8");
        Uri mp4VideoUri = Uri.parse(mp4URL);

        //Measures bandwidth during playback. Can be null if not required.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        //Produces DataSource instances through which media data is loaded.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, com.google.android.exoplayer2.util.Util.getUserAgent(this, "exoplayer2example"), bandwidthMeter);

        //Produces Extractor instances for parsing the media data.
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        String filtype = MimeTypeMap.getFileExtensionFromUrl("" + mp4VideoUri);
        Loggers.D("filtype ", "" + filtype);
        //This is the MediaSource representing the media to be played.
        BaseMediaSource videoSource;
        // A stream URL ending in playlist.m3u8 takes the HLS branch, while a local 42.mp4 or any
        // offline download takes the extractor branch. The argument 1 is the HLS source's retry
        // count for loading.
        if (!isOffilenDownload && (filtype.equalsIgnoreCase("m3u8"))) {
            videoSource = new HlsMediaSource(mp4VideoUri, dataSourceFactory, 1, null, null);
        } else {
            videoSource = new ExtractorMediaSource(mp4VideoUri, dataSourceFactory, extractorsFactory, null, null);
        }

        // LoopingMediaSource repeats the item indefinitely, so the video restarts instead of
        // stopping at its end.
        LoopingMediaSource loopingSource = new LoopingMediaSource(videoSource);

        //Prepare the player with the source.
        exoPlayer.prepare(loopingSource);


        // The listener is added after prepare and before playback begins, so this activity
        // receives the new player's state and track callbacks.
        exoPlayer.addListener(this);
        exoPlayer.setPlayWhenReady(true);

        // Restores the position in milliseconds: 0 for a newly opened video, the stored
        // lastposition after a quality change.
        exoPlayer.seekTo(lastposition);
        setProgress();
    }

    /**
     * Serves as the hand-off to the next video. It acts only when a following entry exists in the
     * related list and the seek bar already has a non-zero max, meaning a duration of at least one
     * second was read. In that case a new instance of this activity plays the entry and this one
     * finishes. Free entries open directly; other entries open only when getPaidVideo is at least
     * 1. With no list, the last entry playing or a max of 0, it only logs.
     */
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        VideoData videoDataObject = getNextPlayVideo();
        if (videoDataObject != null && seekPlayerProgress.getMax() != 0) {
            if (videoDataObject.getVideoPaidOrFree().equalsIgnoreCase("free")) {
                Intent intents = new Intent(MainActivity.this, MainActivity.class);
                intents.putExtra("videoData", videoDataObject);
                startActivity(intents);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                finish();
            } else {
                if (videoDataObject.getPaidVideo() != 0 && videoDataObject.getPaidVideo() >= 1) {
                    Intent intents = new Intent(MainActivity.this, MainActivity.class);
                    intents.putExtra("videoData", videoDataObject);
                    startActivity(intents);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                }
            }
        }
        Loggers.D("endddddddd ", "onTracksChanged  " + seekPlayerProgress.getProgress() + "/" + seekPlayerProgress.getMax());
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Loggers.D("endddddddd ", "onLoadingChanged  " + isLoading);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Stored so playoauseClick can tell an ended video from a paused one.
        this.playbackState = playbackState;
        // At the end the buffering spinner is hidden, the button becomes replay and playWhenReady
        // is cleared, which also stops the progress loop on its next tick.
        if (playbackState == ExoPlayer.STATE_ENDED) {
            progressbarview.setVisibility(View.GONE);
            showControls(0);
            btnPlay.setImageResource(R.drawable.ic_replay_white_24dp);
            exoPlayer.setPlayWhenReady(false);

        } else if (playbackState == ExoPlayer.STATE_BUFFERING) {
            // Buffering shows the spinner; reaching the ready state hides it again.
            progressbarview.setVisibility(View.VISIBLE);
        } else if (playbackState == ExoPlayer.STATE_READY) {
            progressbarview.setVisibility(View.GONE);
            if (bIsPlaying) {
                btnPlay.setImageResource(R.drawable.ic_pause_white_24dp);
            }
            if (!isfirst) {
                isfirst = true;
            }

        }

        seekPlayerProgress.setSecondaryProgress(exoPlayer.getBufferedPercentage());

        if (playbackState == ExoPlayer.STATE_ENDED) {
            btnPlay.setImageResource(R.drawable.ic_replay_white_24dp);
        } else if (bIsPlaying) {
            btnPlay.setImageResource(R.drawable.ic_pause_white_24dp);
        }
        Log.d("volume 2", "" + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        Loggers.D("endddddddd ", "End  " + playbackState);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Loggers.D("endddddddd ", "onRepeatModeChanged  " + repeatMode);
    }

    /**
     * Any playback error shows its cause as a toast, releases the player and closes the activity;
     * there is no retry.
     */
    @Override
    public void onPlayerError(ExoPlaybackException error) {
        error.printStackTrace();
        Util.ShowToast(this, error.getCause().toString());
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
        finish();

    }

    /**
     * Pausing only clears playWhenReady; the player is kept so that onResume can continue it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        startPlayer();
    }

    /**
     * Request code matched in onRequestPermissionsResult to recognise the storage request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Only write access is checked, while requestPermission asks for read and write together.
     */
    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // The download starts only when both requested permissions were granted, write at
                // index 0 and read at index 1; otherwise a toast reports the denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    callDownloadService(videoData);
                } else {
                    Util.ShowToast(MainActivity.this, "Permission Denied, Please allow to proceed !");
                }
                break;
        }
    }

    /**
     * One button starts, pauses, cancels or deletes a download; callDownloadService picks the
     * action from the stored row once storage permission is confirmed or has been requested.
     */
    @OnClick(R.id.rlyDownload)
    public void download() {
        Loggers.D("getVideo_download_url  ", "" + imgDownload.getTag());
        if (checkPermission()) {
            callDownloadService(videoData);
        } else {
            requestPermission();
        }

    }

    /**
     * Works offline when a note already exists, so it can still be opened, while a new note needs
     * a network connection. A callback value of 0 re-runs synchData, which refreshes the note text
     * and the icon tint. The value must be an Integer for the cast to succeed.
     */
    @OnClick(R.id.imgAddNotes)
    public void imgAddNotes() {
        if (Util.isNetworkConnected(MainActivity.this) || videoData.getStudent_video_note() != null) {
            new AddNoteVideoDialog(MainActivity.this, videoData, new updateData() {
                @Override
                public void upodateData(Object object) {
                    if ((int) object == 0) {
                        synchData("" + videoData.getVideoId(), videoData.getSubject_id(), videoData.getChapter_id());
                    }
                }
            }).show();
        } else {
            Util.ShowToast(MainActivity.this, getString(R.string.nointernetmessage));
        }

    }

    /**
     * Rating always needs a network connection.
     */
    @OnClick(R.id.imgRate)
    public void imgRate() {
        if (Util.isNetworkConnected(MainActivity.this)) {
            new RateVideoDialog(MainActivity.this, videoData).show();
        } else {
            Util.ShowToast(MainActivity.this, getString(R.string.nointernetmessage));
        }

    }


    /**
     * Releasing here covers exits that skip onBackPressed; the null check avoids a second release
     * after Back or a playback error.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        pausePlayer();
        if (exoPlayer != null) {
            exoPlayer.release();
            exoPlayer = null;
        }
    }

    /**
     * Posts the details request with the user id and token stored in Session, hiding the main
     * layout behind a spinner until the callback arrives. On code 0 the DATA object is parsed
     * twice: as VideoData, which replaces the field, and as ChapterwiseVideoList for the related
     * list. Code 2 ends the session through sessionExpireAction, and any other code only shows the
     * server message. A failure partway through the success branch is shown as a snackbar, and
     * views after the failing step keep their earlier content.
     */
    public void synchData(String videoId, String subject_id, String chapter_id) {
        // A new map on each call keeps values from earlier requests out of this one.
        body = new HashMap<>();
        body.put("task", "get_video_details");
        body.put("student_id", Session.getStringPref(MainActivity.this, "userid"));
        body.put("SESSION_ID", Session.getStringPref(MainActivity.this, "token"));
        body.put("subject_id", subject_id);
        body.put("chapter_id", chapter_id);
        body.put("video_id", videoId);

        progressbarviewApi.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.INVISIBLE);

        getAPIResponce = new APIResponce(MainActivity.this, Session.getStringPref(MainActivity.this, "token"), "https://video-portal.example/apis/get_video_details.php", "get_video_details", body, new getCallBackResponce() {
            @Override
            public void getCallBackResponce(int code, String message, String response, JSONObject jsonObject) {
                Loggers.D("jsonObject ", "" + jsonObject);
                progressbarviewApi.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                if (code == 0) {
                    try {
                        videoData = new Gson().fromJson(jsonObject.getJSONObject("DATA").toString(), VideoData.class);
                        if (videoData.getStudent_video_note() != null && videoData.getStudent_video_note().length() > 0) {
                            txtvNotes.setText(videoData.getStudent_video_note());
                            imgAddNotes.setColorFilter(Color.parseColor("#e80935"));
                        } else {
                            imgAddNotes.clearColorFilter();
                        }
                        if (videoData.getVideo_description() != null && videoData.getVideo_description().length() > 0) {
                            txtvDescription.setText(Html.fromHtml("" + videoData.getVideo_description()));
                        }

                        tvViewCount.setText(videoData.getView_count() + " Views");
                        // Ratings 1 to 5 select the matching icon; any other value leaves the
                        // current icon in place.
                        if (videoData.getMy_rating() == 1) {
                            imgRate.setImageResource(R.drawable.rate_1);
                        } else if (videoData.getMy_rating() == 2) {
                            imgRate.setImageResource(R.drawable.rate_2);
                        } else if (videoData.getMy_rating() == 3) {
                            imgRate.setImageResource(R.drawable.rate_3);
                        } else if (videoData.getMy_rating() == 4) {
                            imgRate.setImageResource(R.drawable.rate_4);
                        } else if (videoData.getMy_rating() == 5) {
                            imgRate.setImageResource(R.drawable.rate_5);
                        }


                        // The spinner's listener rebuilds the player whenever a selected entry's
                        // URL differs from mp4URL.
                        setVideoQualitySpinner(videoData.getVideoFormates(), videoData.getVideo_quality());
                        btnQuestionCount.setText("" + videoData.getQuestion_count());

                        // Update the related video list
                        videoDataList = new Gson().fromJson(jsonObject.getJSONObject("DATA").toString(), ChapterwiseVideoList.class);
                        // Only a non-empty list replaces the adapter; an empty or missing list
                        // keeps whatever list was already shown.
                        if (videoDataList.getDATA() != null && videoDataList.getDATA().size() > 0) {
                            UpdateData((ArrayList<VideoData>) videoDataList.getDATA());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Util.ShowSnackBar(progressbarviewApi, e.getMessage());
                    }


                } else if (code == 2) {
                    Util.ShowToast(MainActivity.this, message);
                    sessionExpireAction();
                } else if (code == 606) {
                    Util.ShowToast(MainActivity.this, message);
                } else {
                    Util.ShowToast(MainActivity.this, message);
                }
            }
        }, 1);
    }

    //    Toggle notes visibility
    @OnClick(R.id.txtvDescription)
    public void expandableTextView() {


        // isOpened starts false, so the first tap on the description shows the notes and the next
        // tap hides them.
        isOpened = !isOpened;
        if (isOpened == true) {
            txtvNotes.setVisibility(View.VISIBLE);
        } else {
            txtvNotes.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.txtvNotes)
    public void txtvNotes() {
        // Tapping the notes opens the same add-note dialog as the notes icon.
        imgAddNotes();
    }

    boolean isOpened = false;

    /**
     * Fills the spinner with each format's quality label and preselects the first label equal to
     * video_quality, ignoring case. selectedPosition counts up to and including that first match:
     * for labels 360, 480 and 720 with quality 480 it becomes 1. With no match, or an empty list,
     * it is 0. Selecting an entry whose URL differs from mp4URL releases the player and rebuilds
     * it at lastposition.
     */
    public void setVideoQualitySpinner(ArrayList<VideoFormates> videoDataBodies, String video_quality) {
        boolean isselected = false;
        List<String> list = new ArrayList<String>();
        int selectedPosition = -1;

        for (VideoFormates presetQnDetails : videoDataBodies) {
            list.add(presetQnDetails != null ? presetQnDetails.getVideoQuality().toString() : null);
            if (!isselected) {
                selectedPosition++;
            }
            if (presetQnDetails.getVideoQuality().equalsIgnoreCase(video_quality)) {
                isselected = true;
            }
        }
        if (isselected == false) {
            selectedPosition = 0;
        }

        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<>(this, R.layout.txtviewspinner_videoquality, android.R.id.text1, list);
        spnrQualityList.setAdapter(stringArrayAdapter);
        spnrQualityList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedVideoQulaityPosition = position;
                Loggers.D("mp4URL ", "" + mp4URL);
                Loggers.D("mp4URL Change", "" + videoDataBodies.get(selectedVideoQulaityPosition).getVideoUrl());
                if (!mp4URL.equalsIgnoreCase(videoDataBodies.get(selectedVideoQulaityPosition).getVideoUrl())) {
                    if (exoPlayer != null) {
                        exoPlayer.release();
                        exoPlayer = null;
                    }

                    // For Offilne Downlaod
                    if (!mp4URL.contains("files/edutech")) {
                        mp4URL = videoDataBodies.get(selectedVideoQulaityPosition).getVideoUrl();
                    }
                    initM3U8Player(lastposition);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The false argument asks for no selection animation.
        spnrQualityList.setSelection(selectedPosition, false);
    }

    /**
     * Opens the chosen menu entry through openMenu and then closes this player.
     */
    @OnClick(R.id.btnProfile)
    public void btnProfile() {
        openMenu(R.id.btnProfile);
        finish();
    }


    /**
     * Needs the ISLOGGEDIN preference to be true; guests are sent to the register and login
     * screen. The current videoData, possibly already replaced by synchData, is passed as the data
     * extra.
     */
    @OnClick(R.id.btnAskQuestion)
    public void btnAskQuestion() {
        if (Session.getBooleanPref(MainActivity.this, "ISLOGGEDIN")) {
            if (videoData != null) {
                Intent intent = new Intent(MainActivity.this, AskQuestionActivity.class);
                intent.putExtra("data", videoData);
                startActivity(intent);
            }
        } else {
            startActivity(new Intent(MainActivity.this, RegisterLoginActivity.class));
        }
    }

    /**
     * Both the top button and the question count button open the question list under the same
     * login check.
     */
    @OnClick({R.id.btnViewQuestionsTop, R.id.btnQuestionCount})
    public void btnViewQuestions() {
        if (Session.getBooleanPref(MainActivity.this, "ISLOGGEDIN")) {
            if (videoData != null) {
                Intent intent = new Intent(MainActivity.this, GetVideoQuestionsActivity.class);
                intent.putExtra("data", videoData);
                startActivity(intent);
            }
        } else {
            startActivity(new Intent(MainActivity.this, RegisterLoginActivity.class));
        }
    }

    public void showControls(int timeoutMs) {

    }

    // Download video
    public void callDownloadService(VideoData responseData) {
        // Chooses an action from the stored row for this video. A complete row opens a delete
        // confirmation. Status 3 is switched to 2 and the service is told to stop, and status 0 is
        // set to -1. No row, or status -1 or 2, queues the video with status 0. Afterwards the
        // button is redrawn from the row that was used.
        VideoData videoDataLocal = responseData;
        // When isAvailable returns true for this size, only the low-storage snackbar is shown and
        // nothing is queued or changed.
        if (DownloadFileService.isAvailable(MainActivity.this, responseData.getVideoSize())) {
            Snackbar.make(imgPlay, "You don't have sufficient storage,Please make space", Snackbar.LENGTH_LONG).setActionTextColor(Color.RED).show();
        } else {
            videoDataLocal = AppDatabase.getAppDatabase(MainActivity.this).videoDataDao().findByID(responseData.getVideoId());
            if (videoDataLocal != null && (videoDataLocal.getVideoDownloadingStatus() == 4 || videoDataLocal.getProgress() == 100)) {
                VideoData downloadModelDelete = videoDataLocal;
                commonDialog = new CommonDialog(MainActivity.this, "Alert", "Are you sure you want to delete video?",
                        null, "Yes", "No", R.drawable.ic_thumb_up_grey_400_48dp, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The path is built the same way as in onCreate, from the id plus the
                        // extension of the download URL, so it names the file written for this
                        // video.
                        File ourFile = new File(DownloadFileService.getFilePath(MainActivity.this, downloadModelDelete.getVideoId() + "." + MimeTypeMap.getFileExtensionFromUrl("" + downloadModelDelete.getVideo_download_url())).toString());
                        if (ourFile.exists()) {
                            ourFile.delete();
                        }
                        // Status -1 is saved before the row is deleted, and the activity then
                        // closes because the file it may be playing has been removed.
                        downloadModelDelete.setVideoDownloadingStatus(-1);
                        AppDatabase.getAppDatabase(MainActivity.this).videoDataDao().insertOnlySingleRecord(downloadModelDelete);
                        AppDatabase.getAppDatabase(MainActivity.this).videoDataDao().delete(downloadModelDelete);
                        finish();
                        commonDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                    }
                }, null, R.color.redcolor, R.drawable.info_i);
                commonDialog.show();
            } else if (videoDataLocal != null && videoDataLocal.getVideoDownloadingStatus() != -1 && videoDataLocal.getVideoDownloadingStatus() != 2) {
                if (videoDataLocal.getVideoDownloadingStatus() == 3) {
                    // Status 2 is stored before the stop request is sent, so the row already shows
                    // the pause when the service receives it.
                    videoDataLocal.setVideoDownloadingStatus(2);
                    AppDatabase.getAppDatabase(this).videoDataDao().insertOnlySingleRecord(videoDataLocal);
                    Intent stopIntent = new Intent(this, DownloadFileService.class);
                    stopIntent.putExtra("stopService", true);
                    startService(stopIntent);
                } else if (videoDataLocal.getVideoDownloadingStatus() == 0) {
                    videoDataLocal.setVideoDownloadingStatus(-1);
                    AppDatabase.getAppDatabase(this).videoDataDao().insertOnlySingleRecord(videoDataLocal);
                }
            } else {
                // Queuing copies the branch id and name from the login data and stores the row
                // with status 0.
                responseData.setVideoDownloadingStatus(0);
                responseData.setBranch_id(loginData.getDATA().getVas_branch_id());
                responseData.setBranch_name(loginData.getDATA().getBrach_name());
                AppDatabase.getAppDatabase(this).videoDataDao().insertOnlySingleRecord(responseData);
                // If a row in status 3 exists, no start request is sent and the new status 0 row
                // waits in the table.
                VideoData videoDataObject = AppDatabase.getAppDatabase(this).videoDataDao().findProgressVideo(3);
                // Start the service only when no other download is running
                if (videoDataObject == null) {
                    Intent stopIntentService = new Intent(this, DownloadFileService.class);
                    stopIntentService.putExtra("stopService", false);
                    startService(stopIntentService);
                }
                videoDataLocal = responseData;
            }

            updatedDownloadProgress(videoDataLocal);
            Loggers.D("ic_error ", "1");
        }
    }
    //    Video List
    public void UpdateData(ArrayList<VideoData> videoDataArrayList) {
        // The adapter receives the current video id along with the list; each call installs a new
        // adapter and layout manager.
        VideoDetailsVideosAdapter videoDetailsVideosAdapter = new VideoDetailsVideosAdapter(MainActivity.this, videoDataArrayList, videoData.getVideoId());
        recytClerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        recytClerView.setAdapter(videoDetailsVideosAdapter);
    }

    /**
     * Returns the entry right after the current video in the related list, or null when the list
     * is missing, the video is not in it, or it is the last entry. Example: ids 7, 9 and 12 with 9
     * playing return 12; with 12 playing they return null.
     */
    public VideoData getNextPlayVideo() {
        VideoData videoDataObject = null;
        if (videoDataList != null && videoDataList.getDATA() != null) {
            for (int x = 0; x < videoDataList.getDATA().size(); x++) {
                if (videoData.getVideoId() == videoDataList.getDATA().get(x).getVideoId() && (videoDataList.getDATA().size() - 1) != x) {
                    videoDataObject = videoDataList.getDATA().get(x + 1);
                    break;

                }
            }
        }

        return videoDataObject;
    }

}
