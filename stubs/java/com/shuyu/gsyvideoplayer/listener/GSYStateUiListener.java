// Stand-in for GSYVideoPlayer's GSYStateUiListener (com.shuyu.gsyvideoplayer), not served by Maven Central:
// told each play state (GSYVideoView.CURRENT_STATE_*) that the player enters.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
