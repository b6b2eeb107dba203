// Stand-in for ExoPlayer 2.9, which is not served: only the API the app calls; it decodes nothing.
package com.google.android.exoplayer2;

public interface ExoPlayer extends Player {
    interface EventListener extends Player.EventListener {
    }
}
