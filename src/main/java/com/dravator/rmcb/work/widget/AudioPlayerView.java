package com.dravator.rmcb.work.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.rmcb.R;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The audio attachment player of the manuscript detail screens: a standard player with a play
 * icon (ivStart) over it, the attachment's name as title and its length shown before playback.
 */
public class AudioPlayerView extends StandardGSYVideoPlayer {

    public ImageView ivStart;
    private TextView startWord;

    public AudioPlayerView(Context context) {
        super(context);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        ivStart = new ImageView(context);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        addView(ivStart, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        // the icon's word lies over it and takes no taps
        startWord = new TextView(context);
        startWord.setGravity(Gravity.CENTER);
        startWord.setTextColor(0xFFFFFFFF);
        addView(startWord, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        updateStartImage();
    }

    /** The play icon and its word say pause while it plays and play otherwise, as the player's own start does. */
    @Override
    protected void updateStartImage() {
        super.updateStartImage();
        if (startWord == null) return; // still being built
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING;
        ivStart.setImageResource(playing ? R.drawable.rmcb_work_ic_audio_pause : R.drawable.rmcb_work_ic_audio_play);
        startWord.setText(playing ? R.string.news_audio_pause : R.string.media_play);
    }

    public void setAudioTitle(String title) {
        if (mTitleTextView != null) mTitleTextView.setText(title);
    }

    /** The length the server gives, in seconds. */
    public void setTotalTime(int seconds) {
        if (mTotalTimeTextView != null) mTotalTimeTextView.setText(CommonUtil.stringForTime(seconds * 1000L));
    }

    /** The length read from the audio file or address itself, off the main thread. */
    public void setTotalTime(String path) {
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (path.startsWith("http")) retriever.setDataSource(path, new java.util.HashMap<>());
                else retriever.setDataSource(path);
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (ms != null && mTotalTimeTextView != null) {
                    String text = CommonUtil.stringForTime(Long.parseLong(ms));
                    post(() -> mTotalTimeTextView.setText(text));
                }
            } catch (RuntimeException e) {
                // an unreadable file leaves the time empty
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }
}
