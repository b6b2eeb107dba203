// Stand-in for ExoPlayer 2.9, which is not served: only the API the app calls; it decodes nothing.
package com.google.android.exoplayer2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the prepared source, playWhenReady, state and position, and tells its listeners as the real
 * player does: on the main looper, prepare reports BUFFERING, then the tracks, then READY (a local
 * file that does not exist reports a source error instead); playWhenReady changes are reported at
 * once. Every media lasts DURATION_MS, known once READY. The position moves only by seekTo; seeking
 * to the end of a looping source starts its next loop, which, as a new period, reports its tracks.
 */
public class SimpleExoPlayer implements ExoPlayer {
    private static final long DURATION_MS = 10 * 60 * 1000;
    /** C.TIME_UNSET: the duration before the media is known. */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long position;
    private boolean released;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource source) {
        mediaSource = source;
        position = 0;
        state = STATE_BUFFERING;
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyState();
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                Uri uri = mediaSource.getUri();
                boolean local = uri.getScheme() == null || "file".equals(uri.getScheme());
                if (local && !new File(uri.getPath()).exists()) {
                    state = STATE_IDLE;
                    ExoPlaybackException error = ExoPlaybackException.createForSource(new FileNotFoundException(uri.getPath()));
                    for (Player.EventListener listener : listeners) {
                        if (!released) {
                            listener.onPlayerError(error);
                        }
                    }
                    return;
                }
                notifyTracks();
                state = STATE_READY;
                notifyState();
            }
        });
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public void seekTo(long positionMs) {
        if (state == STATE_READY && positionMs >= DURATION_MS && mediaSource instanceof LoopingMediaSource) {
            position = 0;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    notifyTracks();
                }
            });
        } else {
            position = Math.max(0, Math.min(positionMs, DURATION_MS));
        }
    }

    public long getDuration() {
        return state == STATE_READY ? DURATION_MS : TIME_UNSET;
    }

    public long getCurrentPosition() {
        return position;
    }

    public int getBufferedPercentage() {
        return state == STATE_READY ? 100 : 0;
    }

    public void release() {
        released = true;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /** Not in ExoPlayer: the source last prepared, for tests. */
    public MediaSource getMediaSource() {
        return mediaSource;
    }

    private void notifyState() {
        for (Player.EventListener listener : listeners) {
            if (!released) {
                listener.onPlayerStateChanged(playWhenReady, state);
            }
        }
    }

    private void notifyTracks() {
        for (Player.EventListener listener : listeners) {
            if (!released) {
                listener.onTracksChanged(new TrackGroupArray(), new TrackSelectionArray());
            }
        }
    }
}
