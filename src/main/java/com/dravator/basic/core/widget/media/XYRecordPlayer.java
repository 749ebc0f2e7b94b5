/*
 * Plays a voice recording as a chat-style bubble whose width grows with the recording's length and
 * whose icon animates only while playing. Instances coordinate through the default EventBus:
 * startPlayLogic posts its url as a String, every registered instance stores it in playingUrl, and
 * a tap on the bubble whose url matches playingUrl pauses it instead of playing. setUp must run
 * before startPlayLogic so url is set. Each constructor registers, attach re-registers if needed,
 * and detach and release unregister.
 */
package com.dravator.basic.core.widget.media;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

import click.guard.DensityUtils;

import org.greenrobot.eventbus.ThreadMode;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class XYRecordPlayer extends StandardGSYVideoPlayer {

    public int screenWidth;
    public String url;
    public String playingUrl;

    public TextView durationText;
    public ImageView playIcon;
    public LinearLayout recordParent;

    public AnimationDrawable animationDrawable;

    public XYRecordPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        EventBus.getDefault().register(this);
    }

    public XYRecordPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        EventBus.getDefault().register(this);
    }

    public XYRecordPlayer(Context context) {
        super(context);
        EventBus.getDefault().register(this);
    }

    /**
     * Runs from init after super.init, so the views from layout_record exist; theme index 0 picks
     * the default animation and any other index the red one. The cast requires the chosen drawable
     * to be an animation list.
     */
    public final void initViews() {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        durationText = findViewById(R.id.tv_record_duration);
        playIcon = findViewById(R.id.iv_record_play);
        recordParent = findViewById(R.id.ll_record_parent);
        durationText.setText("0\"");

        if (AppThemeInstance.getInstance().getThemeIndex() == 0) {
            playIcon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.anim_record_play));
        } else {
            playIcon.setBackground(ContextCompat.getDrawable(mContext, R.drawable.anim_record_play_red));
        }
        animationDrawable = (AnimationDrawable) playIcon.getBackground();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_record;
    }

    /**
     * Example with screenWidth 1080 and defaultWidth 135, seconds 60: 1080/5 = 216, plus (864 -
     * 135) * 60 / 120 = 364 after integer truncation, giving 580. Recordings of 3 seconds or less,
     * and negative values, get one fifth of the screen. Two minutes or more fill the screen minus
     * 50dp. Height is always 40dp.
     */
    public final void updateRecordWidth(int defaultWidth, int seconds) {
        // The label is the seconds count followed by a double-quote mark.
        durationText.setText(String.format("%s%s", String.valueOf(seconds), "\""));
        ViewGroup.LayoutParams params = recordParent.getLayoutParams();
        if (seconds > 3 && seconds < 2 * 60) {
            params.width = screenWidth / 5 + ((screenWidth * 4 / 5) - defaultWidth) * seconds / (2 * 60);
        } else if (seconds >= 2 * 60) {
            params.width = screenWidth - DensityUtils.dp2px(50f);
        } else {
            params.width = screenWidth / 5;
        }
        params.height = DensityUtils.dp2px(40f);
        recordParent.setLayoutParams(params);
    }

    public void setData(int seconds) {
        // Uses a 45dp default width; setRecordWidthDp lets the caller choose it in dp.
        updateRecordWidth(DensityUtils.dp2px(45f), seconds);
    }

    public void setRecordWidthDp(int seconds, int defaultWidthDp) {
        updateRecordWidth(DensityUtils.dp2px(defaultWidthDp), seconds);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initViews();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // Kept so startPlayLogic can compare this bubble with the one currently playing.
        this.url = url;
        return super.setUp(url, cacheWithPlay, title);
    }

    @Override
    public void startPlayLogic() {
        // Tapping the bubble that is currently playing pauses it and clears playingUrl, so the
        // next tap takes the other branch and plays again.
        if (TextUtils.equals(url, playingUrl)) {
            onVideoPause();
            playingUrl = "";
        } else {
            // Posting tells every registered bubble, this one included, which url is now playing.
            EventBus.getDefault().post(url);
            super.startPlayLogic();
        }
    }

    @Override
    public void updateStartImage() {
        // animationDrawable is only assigned in initViews, so calls that arrive before it are
        // ignored.
        if (animationDrawable != null) {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                animationDrawable.start();
            } else {
                // Rewinding to frame 0 before stopping leaves the icon in its resting frame.
                animationDrawable.selectDrawable(0);
                animationDrawable.stop();
            }
        }
    }

    @Override
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack2) {
        super.setVideoAllCallBack(videoAllCallBack2);
    }

    public TextView getCurrent() {
        return mCurrentTimeTextView;
    }

    public TextView getTotal() {
        return mTotalTimeTextView;
    }

    public SeekBar getProgress() {
        return mProgressBar;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUrl(String url) {
        if (!TextUtils.equals(playingUrl, url)) {
            playingUrl = url;
        }
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Clearing playingUrl after playback ends lets the next tap start playback again rather
        // than pause.
        playingUrl = "";
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detach unregisters, so re-attaching must register again; the check avoids a second
        // registration, which EventBus rejects, since constructors have already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        // After the base hides its controls, the bottom bar and start button are shown again so
        // the bubble's controls stay visible.
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
    }
}
