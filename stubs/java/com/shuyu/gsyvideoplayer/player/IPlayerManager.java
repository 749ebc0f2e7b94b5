// Stand-in for GSYVideoPlayer's player interface (com.shuyu.gsyvideoplayer), not served by Maven Central.
package com.shuyu.gsyvideoplayer.player;

import android.media.MediaPlayer;

public interface IPlayerManager {
    /** The platform player that does the playing. */
    MediaPlayer getMediaPlayer();

    void release();
}
