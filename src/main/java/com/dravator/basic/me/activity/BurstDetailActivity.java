/*
 * Hosts a burst detail fragment and ties a shared audio player to the activity's lifecycle.
 * startAction or the router opens it with a burst id, and initData forwards that id to a fragment
 * built from a router path. Playback pauses in onPause and resumes in onResume. A back press is
 * first offered to the player. onDestroy releases the player unless the app state asks to keep
 * audio playing.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;

import router.RouterHelper;

import state.AppStateUtils;

import audioplayer.AudioPlayerManager;

@Route(path = "/me/BurstDetailActivity")
public class BurstDetailActivity extends BaseActivity {

    /**
     * Extra key used both for the incoming intent and for the argument passed on to the fragment.
     */
    public static final String EXTRA_BURST_ID = "BURST_ID";

    @BindView(R.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R.id.title_tv)
    public TextView titleTv;

    @Override
    public int getContentView() {
        return R.layout.activity_burst;
    }

    @OnClick({R.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        String burstId = getIntent().getStringExtra(EXTRA_BURST_ID);
        // The id is passed on under the same key. If the intent carried no id, null is forwarded.
        Fragment fragment = (Fragment) RouterHelper.getInstance().build("/me/activity/BurstDetailFragment").withString(EXTRA_BURST_ID,burstId).navigation();
        switchFragment(R.id.fragment, fragment);
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press, the activity stays open.
        if (AudioPlayerManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release is skipped when audio should outlive this screen.
        if (!AppStateUtils.shouldKeepAudio()) {
            AudioPlayerManager.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioPlayerManager.pause();
    }

    /**
     * Convenience entry point that puts the burst id under EXTRA_BURST_ID and starts the screen
     * from the given activity.
     */
    public static void startAction(Activity context, String burstId) {
        Intent intent = new Intent(context, BurstDetailActivity.class);
        intent.putExtra(EXTRA_BURST_ID, burstId);
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        AudioPlayerManager.resume();
    }
}
