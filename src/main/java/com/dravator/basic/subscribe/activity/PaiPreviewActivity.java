/*
 * Plays one video from the "videoPath" and "coverPath" intent extras in a vertical player,
 * starting at once. showPlaying is the one place that maps the playing state to the views: the big
 * play image shows only while paused, and the small button is selected while playing. Taps toggle
 * based on the player's own state. Pausing the activity also pauses the video, and destroying it
 * releases the player before the superclass teardown.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.media.XYVerticalVideoPlayer;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.R2;

import butterknife.BindView;

/**
 * Plays a pai video before it is published: videoPath with coverPath as its cover. The play
 * buttons pause and resume; back leaves.
 */
@Route(path = "/subscribe/PaiPreviewActivity")
public class PaiPreviewActivity extends BaseActivity {
    @BindView(R2.id.video_view)
    public XYVerticalVideoPlayer videoPlayer;
    @BindView(R2.id.ll_detail_comment)
    public LinearLayout ll_detail_comment;
    @BindView(R2.id.iv_p_state_big)
    public ImageView iv_p_state_big;
    @BindView(R2.id.left_btn)
    public ImageView leftBtn;
    @BindView(R2.id.video_seekBar)
    public SeekBar video_seekBar;
    @BindView(R2.id.iv_p_state)
    public ImageView videoBtn;
    @BindView(R2.id.tv_p_current_time)
    public TextView currentTime;
    @BindView(R2.id.tv_p_total_time)
    public TextView toalTime;

    /**
     * Read from the intent in initData; either may be null if the extra is missing, and goes to
     * the player unchanged.
     */
    public String videoPath;
    public String coverPath;

    @Override
    public int getContentView() {
        return R.layout.activity_pai_preview;
    }

    @Override
    public void initData() {
        videoPath = getIntent().getStringExtra("videoPath");
        coverPath = getIntent().getStringExtra("coverPath");
        // The comment row of the shared layout is hidden on this screen.
        ll_detail_comment.setVisibility(View.GONE);
        videoPlayer.loadCoverDefault(coverPath, R.drawable.vc_default_image_9_16);
        videoPlayer.setUp(videoPath, true, "");
        videoPlayer.startPlayLogic();
        // Matches the state startPlayLogic just began, so the big play image starts hidden.
        showPlaying(true);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.iv_p_state || id == R.id.iv_p_state_big) {
            // Branches on the player's actual state, not a stored flag, so after onPause has
            // paused it the next tap resumes.
            if (videoPlayer.isInPlayingState()) {
                videoPlayer.onVideoPause();
                showPlaying(false);
            } else {
                videoPlayer.onVideoResume();
                showPlaying(true);
            }
        }
    }

    private void showPlaying(boolean playing) {
        // Example: playing true hides the big image and selects the small button; false shows the
        // big image and deselects it.
        iv_p_state_big.setVisibility(playing ? View.GONE : View.VISIBLE);
        videoBtn.setSelected(playing);
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
        // Keeps the big play image visible on return, since the video stays paused until tapped.
        showPlaying(false);
    }

    @Override
    public void onDestroy() {
        // The player is released while the activity is still intact, before the superclass
        // teardown runs.
        videoPlayer.release();
        super.onDestroy();
    }
}
