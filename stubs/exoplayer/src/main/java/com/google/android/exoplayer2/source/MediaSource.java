// Stand-in for ExoPlayer 2.9, which is not served: only the API the app calls; it decodes nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    /** Not in ExoPlayer: the media this source plays, read by the stand-in player and by tests. */
    Uri getUri();
}
