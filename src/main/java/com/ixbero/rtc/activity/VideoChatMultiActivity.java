/*
 * Shows the screen of a multi-party voice or video call on top of BaseRtcMultiActivity. Before
 * answering it shows accept and refuse controls; after answering it shows mute, camera, speaker,
 * hang-up and shrink controls. Which panel is visible follows the status held by RtcManager, and
 * clicks are routed to the action methods of the base class. The callback methods from the base
 * class redraw icons and labels when mute, camera or speaker state changes. Shrinking finishes the
 * activity and leaves a FloatWindow bubble that relaunches it with the same RtcParam. The bubble
 * is destroyed once the call is idle.
 */
package com.ixbero.rtc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixbero.rtc.R;
import com.ixbero.rtc.RtcParam;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcClientOverallSetting;
import com.ixbero.rtc.manager.RtcManager;
import com.ixbero.rtc.net.auth.ActionAuth;
import com.ixbero.rtc.net.auth.AuthCallback;
import com.ixbero.rtc.net.auth.AuthExecute;
import com.ixbero.rtc.util.DensityUtil;
import com.ixbero.rtc.util.TimeUtils;
import com.ixbero.rtc.view.dialog.HangUpDialog;

public class VideoChatMultiActivity extends BaseRtcMultiActivity implements View.OnClickListener {
    private TextView tvVoice;
    private TextView tvCamera;
    private FrameLayout fullWindow; //全视窗口
    private RecyclerView rvMeetingUsers;
    private RelativeLayout rlAnswerBefore;
    private RelativeLayout rlAnswerAfter;

    private RelativeLayout rcMainPreViewClose;
    private ImageView ivMainPreviewHead;
    private TextView tvDisplayName;

    private ImageView ivAccept;
    private ImageView ivRefuse;
    private ImageView ivMute;
    private ImageView ivCamera;
    private ImageView ivAudio;
    private ImageView ivHangUp;
    private ImageView ivCameraDirection;
    private ImageView ivScreenShrink;

    private ImageView ivHostHead;
    private TextView tvMeetingName;
    private TextView tvMeetingDescription;

    private TextView tvTime;

    private HangUpDialog hangUpDialog;

    private ActionAuth actionAuth;

    private String reportId;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such as the
     * float bubble's click.
     */
    public static void launchSelf(Context context, RtcParam rtcParam) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, VideoChatMultiActivity.class);
        intent.putExtra("BUNDLE_KEY_RTC_PARAM", rtcParam);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return R.layout.rtc_activty_layout_video_chat_multi;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // reportId stays null when no rtcParam is present, and it is then passed as null to the
        // auth executor in initData.
        if (null != rtcParam) {
            reportId = rtcParam.getReportId();
        }
    }

    @Override
    public void initData() {
        if (null != rtcParam) {
            String callHead = rtcParam.getCallHead();
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.rtc_ic_default_head);
            Glide.with(VideoChatMultiActivity.this)
                    .applyDefaultRequestOptions(requestOptions)
                    .load(callHead)
                    .into(ivHostHead);

            if (!TextUtils.isEmpty(rtcParam.getRoomName())) {
                tvMeetingName.setText(rtcParam.getRoomName());
                tvMeetingName.setVisibility(View.VISIBLE);
            }
        }

        // The auth user is selfUserCid for web calls and selfUserId otherwise. initData must run
        // before performAuth, which casts and uses this executor.
        actionAuth = new AuthExecute(RtcClientOverallSetting.getInstance().getAuthUrl(), isCallWeb() ? selfUserCid : selfUserId, rtcParam.getUserToken(), reportId, roomId);
    }

    @Override
    public void initWidget() {
        fullWindow = findViewById(R.id.fl_FullVideoContainer);
        rvMeetingUsers = findViewById(R.id.rv_chat_users);
        ivAccept = findViewById(R.id.iv_answer_accept);
        ivRefuse = findViewById(R.id.iv_answer_refuse);
        ivMute = findViewById(R.id.iv_answer_voice);
        ivHangUp = findViewById(R.id.iv_answer_hang_up);
        ivCamera = findViewById(R.id.iv_answer_video);
        ivCameraDirection = findViewById(R.id.iv_camera_direction);
        ivScreenShrink = findViewById(R.id.iv_screen_shrink);

        rlAnswerBefore = findViewById(R.id.rl_chat_before);
        rlAnswerAfter = findViewById(R.id.rl_answer_after);

        ivHostHead = findViewById(R.id.iv_chat_head);
        tvMeetingName = findViewById(R.id.tv_chat_name);
        tvMeetingDescription = findViewById(R.id.tv_chat_description);

        tvDisplayName = findViewById(R.id.tv_display_name);

        tvTime = findViewById(R.id.rtc_id_time);

        rcMainPreViewClose = findViewById(R.id.rl_main_preview_close);
        ivMainPreviewHead = findViewById(R.id.iv_main_head_blur);
        ivAudio = findViewById(R.id.iv_switch_audio);

        tvVoice = findViewById(R.id.tv_voice);
        tvCamera = findViewById(R.id.tv_camera);

        // When this side placed the call there is nothing to accept, so the refuse button alone is
        // centred. The description then shows hostName as is.
        if (isCall) { //true 呼出
            ivAccept.setVisibility(View.GONE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivRefuse.getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            ivRefuse.setLayoutParams(lp);

            tvMeetingDescription.setText(hostName);
        } else { //false 呼入
            // String.format would print "null" for a null argument, so an unknown host becomes an
            // empty name.
            if (hostName == null) {
                hostName = "";
            }
            tvMeetingDescription.setText(String.format(getString(R.string.rtc_string_multi_chat_description), hostName));
        }

        // The hidden camera views keep their click listeners, but they cannot be tapped while
        // gone.
        if (callType == 1) { //纯语音
            ivCameraDirection.setVisibility(View.GONE);
            ivCamera.setVisibility(View.GONE);
            tvCamera.setVisibility(View.GONE);
        }

        ivAccept.setOnClickListener(this);
        ivRefuse.setOnClickListener(this);
        ivMute.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivHangUp.setOnClickListener(this);
        ivCameraDirection.setOnClickListener(this);
        ivScreenShrink.setOnClickListener(this);
        ivAudio.setOnClickListener(this);

        // The calling time is kept in seconds and formatMs takes milliseconds, so 75 seconds
        // becomes 75000 ms. post moves each update onto the view's UI thread, whatever thread the
        // listener is called on.
        tvTime.setText(TimeUtils.formatMs(RtcManager.getInstance().getCallingTime() * 1000L));
        RtcManager.getInstance().setCallingTimeListener(time -> {
            tvTime.post(() -> {
                tvTime.setText(TimeUtils.formatMs(time * 1000L));
            });
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_answer_refuse) {
            // The same button hangs up a call this side placed and refuses a call being received.
            if (isCall) {
                actionHangUp();
            } else {
                actionRefuseAnswer();
            }
        } else if (id == R.id.iv_answer_accept) {
            actionAcceptCall();
        } else if (id == R.id.iv_camera_direction) {
            actionChangeCameraDirection();
        } else if (id == R.id.iv_answer_voice) {
            actionChangeMute();
        } else if (id == R.id.iv_answer_video) {
            actionSwitchCameraOpenState();
        } else if (id == R.id.iv_answer_hang_up) {
            showHangUpDialog();
        } else if (id == R.id.iv_screen_shrink) {
            performShrinkScreen();
        } else if (id == R.id.iv_switch_audio) {
            actionSwitchAudio();
        }
    }

    @Override
    public void callStatusUi() {
        // Both panels are hidden first so at most one shows. Ringing or calling shows the
        // pre-answer panel; connecting, connected or error shows the in-call panel. Any other
        // status, such as CHAT_IDLE, leaves both hidden.
        RtcChatStatus chatStatus = RtcManager.getInstance().getRtcStatus();
        rlAnswerBefore.setVisibility(View.GONE);
        rlAnswerAfter.setVisibility(View.GONE);

        if (chatStatus == RtcChatStatus.ANSWER_ING
                || chatStatus == RtcChatStatus.CALL_ING) {
            rlAnswerBefore.setVisibility(View.VISIBLE);
            return;
        }
        if (chatStatus == RtcChatStatus.CHAT_CONNECTION) {
            rlAnswerAfter.setVisibility(View.VISIBLE);
            return;
        }

        if (chatStatus == RtcChatStatus.CHAT_ON) {
            rlAnswerAfter.setVisibility(View.VISIBLE);
            return;
        }

        if (chatStatus == RtcChatStatus.CHAT_ERROR) {
            rlAnswerAfter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int[] getSoundRes() {
        // The order of this array is read by the base class; the ringing tone comes first and the
        // hang-up tone second.
        return new int[]{R.raw.rtc_raw_call_ing, R.raw.rtc_raw_hang_up};
    }

    @Override
    public FrameLayout getFullVideoContainer() {
        return fullWindow;
    }

    @Override
    public RecyclerView getUserDisplayView() {
        return rvMeetingUsers;
    }

    @Override
    public RelativeLayout getMainPreviewClose() {
        return rcMainPreViewClose;
    }

    @Override
    public ImageView getMainPreviewHead() {
        return ivMainPreviewHead;
    }

    @Override
    public TextView getDisplayViewName() {
        return tvDisplayName;
    }

    @Override
    public void onSwitchAudio(boolean isSpeaker) {
        ivAudio.setImageResource(isSpeaker ? R.drawable.rtc_ic_audio_speaker : R.drawable.rtc_ic_audio_receiver);
    }

    @Override
    public void onMuteChange(boolean isMute) { //当前为是否静音状态
        if (isMute) {
            ivMute.setImageResource(R.drawable.rtc_ic_voice_close);
            tvVoice.setText(R.string.rtc_string_voice_close);
        } else {
            ivMute.setImageResource(R.drawable.rtc_ic_voice_open);
            tvVoice.setText(R.string.rtc_string_voice_open);
        }
    }

    @Override
    public void onCameraStateChange(boolean isCameraClose) { //当前状态为摄像头是否关闭状态
        if (isCameraClose) {
            ivCamera.setImageResource(R.drawable.rtc_ic_video_close);
            tvCamera.setText(R.string.rtc_string_camera_close);
        } else {
            ivCamera.setImageResource(R.drawable.rtc_ic_video_open);
            tvCamera.setText(R.string.rtc_string_camera_open);
        }
    }

    @Override
    public void onChangeCameraDirection(boolean isFront) {
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while an incoming call is ringing, and otherwise only asks to hang up.
        // super.onBackPressed is never called, so back never closes the screen by itself.
        boolean isAnswerBefore = RtcManager.getInstance().getRtcStatus() == RtcChatStatus.ANSWER_ING;
        if (!isAnswerBefore) {
            showHangUpDialog();
        }
    }

    private void performShrinkScreen() {
        // The activity closes before the bubble shows, so the call continues with only the bubble
        // on screen.
        finish();
        showFloatView();
    }

    private HangUpDialog.OnHangUpListener listener = new HangUpDialog.OnHangUpListener() {
        @Override
        public void onHangUp() {
            // forceHide is used rather than hide so the bubble goes away while the hang-up runs.
            forceHideFloatView();
            actionHangUp();
        }
    };

    private void showHangUpDialog() {
        // One dialog is built and reused. The isShowing check stops a second tap from showing it
        // twice.
        if (null == hangUpDialog) {
            hangUpDialog = new HangUpDialog();
            hangUpDialog.setHangUpListener(listener);
        }
        if (!hangUpDialog.isShowing()) {
            hangUpDialog.show(getSupportFragmentManager());
        }
    }

    private void hideFloatView() {
        if (FloatWindow.get() != null) {
            FloatWindow.get().hide();
        }
    }

    private void showFloatView() {
        if (FloatWindow.get() == null) {
            initFloatWindow();
        }
        FloatWindow.get().show();
    }

    private void forceHideFloatView() {
        if (FloatWindow.get() != null) {
            FloatWindow.get().forceHide();
        }
    }

    private void destroyFloatView() {
        FloatWindow.destroy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared so RtcManager no longer calls into this closed activity's views.
        RtcManager.getInstance().setCallingTimeListener(null);
        // While a call is still active the bubble is kept, because shrinking finishes this
        // activity and relies on it.
        if (RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CHAT_IDLE) {
            destroyFloatView();
        }
    }

    private void initFloatWindow() {
        // The bubble is 115 by 120 dp. It sits flush with the right edge (screen width minus 115
        // dp) and its top is 210 dp above the bottom of the screen.
        View view = LayoutInflater.from(this).inflate(R.layout.rtc_layout_float_view, null, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the bubble reopens the call screen with the same parameters and hides
                // the bubble, which stays built for the next shrink.
                launchSelf(v.getContext(), rtcParam);
                hideFloatView();
            }
        });

        FloatWindow
                .with(getApplicationContext())
                .setView(view)
                .setWidth((int) DensityUtil.dpToPixel(this, 115))
                .setHeight((int) DensityUtil.dpToPixel(this, 120))
                .setX((int) (DensityUtil.getScreenWidth(this) - DensityUtil.dpToPixel(this, 115)))
                .setY((int) (DensityUtil.getScreenHeight(this) - DensityUtil.dpToPixel(this, 210)))
                .setDesktopShow(false)
                .setFilter(false, getClass())
                .setPermissionListener(new PermissionListener() { //需要权限
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail() {
                        // Without overlay permission the call would go on with no visible screen,
                        // so the bubble is destroyed and the call is hung up.
                        destroyFloatView();
                        actionHangUp();
                    }
                }).build();
    }

    @Override
    public void performAuth(AuthCallback authCallback) {
        // For web calls the executor built in initData gets the current roomId before each auth
        // request.
        if (isCallWeb()) {
            ((AuthExecute) actionAuth).setRoomId(roomId);
        }
        actionAuth.doAuth(authCallback);
    }

}
