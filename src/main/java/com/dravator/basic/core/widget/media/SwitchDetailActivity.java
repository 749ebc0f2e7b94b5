package com.dravator.basic.core.widget.media;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import player.SwitchHelper;

/**
 * A card's video in full: it plays the "url" extra in the shared "view" element that the card
 * opened it from, and on back hands its position to SwitchHelper and answers RESULT_OK so that the
 * card goes on from there.
 */
public class SwitchDetailActivity extends AppCompatActivity {

    private StandardGSYVideoPlayer player;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        player = new StandardGSYVideoPlayer(this);
        player.setTransitionName("view");
        setContentView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player.getBackButton().setOnClickListener(v -> onBackPressed());
        if (url != null) {
            player.setUp(url, true, "");
            player.startPlayLogic();
        }
    }

    @Override
    public void onBackPressed() {
        SwitchHelper.savePlayState(url, player.getCurrentPositionWhenPlaying());
        player.onVideoPause();
        setResult(RESULT_OK);
        supportFinishAfterTransition();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
