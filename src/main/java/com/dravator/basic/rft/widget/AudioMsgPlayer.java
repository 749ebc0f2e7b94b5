package com.dravator.basic.rft.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dravator.basic.rft.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The player of a voice message in the chat: a play button, its progress and its length. */
public class AudioMsgPlayer extends StandardGSYVideoPlayer {

    public AudioMsgPlayer(Context context) {
        super(context);
    }

    public AudioMsgPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rft_layout_audio_msg_player;
    }

    public TextView getCurrentTimeTextView() {
        return mCurrentTimeTextView;
    }
}
