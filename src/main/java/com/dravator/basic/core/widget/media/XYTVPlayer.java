/*
 * A video player variant using the TV layout: init wires the voice icon to toggleVoice, which
 * flips the mute flag on the AudioPlayerManager singleton and swaps the icon to match. It reports
 * mOriginUrl as its play url and hides the fullscreen button completely.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.dravator.basic.core.R;

import audioplayer.AudioPlayerManager;

public class XYTVPlayer extends XYVideoPlayer {

    public XYTVPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public XYTVPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYTVPlayer(Context context) {
        super(context);
    }

    private void onVoiceClick(View view) {
        toggleVoice(getVoiceIcon());
    }

    @Override
    public void toggleVoice(ImageView view) {
        // The mute state is read from the singleton rather than the view, so the icon always
        // reflects the shared flag after the toggle.
        if (AudioPlayerManager.getInstance().isMute()) {
            view.setImageResource(R.mipmap.ic_voice_white);
            AudioPlayerManager.getInstance().setMute(false);
        } else {
            view.setImageResource(R.mipmap.ic_mute_white);
            AudioPlayerManager.getInstance().setMute(true);
        }
    }

    @Override
    public void hideFullscreenButton() {
        // GONE removes the button from layout rather than leaving an empty gap.
        fullscreenButton.setVisibility(GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tv_player;
    }

    @Override
    public String getPlayUrl() {
        return mOriginUrl;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The listener is attached after super.init so the voice icon view already exists.
        getVoiceIcon().setOnClickListener(this::onVoiceClick);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return super.startWindowFullscreen(context, actionBar, statusBar);
    }

}
