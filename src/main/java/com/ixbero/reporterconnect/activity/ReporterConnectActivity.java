/*
 * Drives the call screen for a multi-user connection, built on the inherited fields rtcParam,
 * isCall, hostName and callType. It switches between the pre-answer and post-answer panels
 * according to the status held by the RtcManager singleton, and it routes button taps to inherited
 * action methods such as actionAcceptCall and actionHangUp. It also shows the running call time
 * through a listener registered on RtcManager. The screen can shrink into a floating window that
 * keeps the session's parameters and relaunches this activity when tapped, and the floating window
 * is torn down only once the call status is idle.
 */
package com.ixbero.reporterconnect.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.ixbero.reporterconnect.ReporterConnectParam;
import com.ixbero.reporterconnect.auth.ConnectAuthExecute;
import com.ixbero.rtc.R;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.ixbero.rtc.manager.RtcChatStatus;
import com.ixbero.rtc.manager.RtcManager;
import com.ixbero.rtc.net.auth.AuthCallback;
import com.ixbero.rtc.util.DensityUtil;
import com.ixbero.rtc.util.TimeUtils;
import com.ixbero.rtc.view.dialog.HangUpDialog;

public class ReporterConnectActivity extends BaseReporterConnectActivity implements View.OnClickListener {

    private ImageView ivAccept;
    private ImageView ivRefuse;
    private ImageView ivMute;
    private ImageView ivHangUp;
    private ImageView ivCamera;
    private ImageView ivCameraDirection;
    private ImageView ivScreenShrink;

    private ImageView ivHostHead;
    private TextView tvMeetingName;

    private TextView tvMeetingDescription;
    private TextView tvDisplayName;
    private TextView tvTime;

    private FrameLayout fullWindow;

    private RelativeLayout rcMainPreViewClose;

    private ImageView ivMainPreviewHead;

    private RelativeLayout rlAnswerBefore;
    private RelativeLayout rlAnswerAfter;

    private ImageView ivAudio;

    private RecyclerView rvMeetingUsers;

    private TextView tvCamera;

    private TextView tvVoice;

    private HangUpDialog hangUpDialog;

    private ConnectAuthExecute actionAuth;

    /**
     * A start from a non-Activity context, such as the application context that inflates the
     * floating view, needs FLAG_ACTIVITY_NEW_TASK, because Android rejects such starts without it.
     * The parameter travels as a Parcelable extra.
     */
    public static void launchSelf(Context context, ReporterConnectParam param) {
        Intent intent = new Intent();
        intent.setClass(context, ReporterConnectActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("BUNDLE_KEY_RTC_PARAM", param);
        context.startActivity(intent);
    }

    /**
     * The floating window is built lazily on first use, and later calls reuse the instance
     * returned by FloatWindow.get().
     */
    private void showFloatView() {
        if (FloatWindow.get() == null) {
            initFloatWindow();
        }
        FloatWindow.get().show();
    }

    private void initFloatWindow() {
        // The view is inflated from the application context so the window does not hold the
        // activity that finishes right after showing it.
        View floatView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.rtc_layout_float_view, null, false);
        // Copied into a final local so that a tap on the floating view relaunches with this
        // session's parameters after the activity is gone.
        final ReporterConnectParam param = rtcParam;
        floatView.setOnClickListener(v -> {
            ReporterConnectActivity.launchSelf(v.getContext(), param);
            if (FloatWindow.get() != null) {
                FloatWindow.get().hide();
            }
        });
        // The window is 115 by 120 dp, with x equal to the screen width minus 115 dp, so its right
        // edge meets the screen edge; y is the screen height minus 210 dp, which leaves 90 dp
        // between its bottom and the screen bottom.
        FloatWindow
                .with(getApplicationContext())
                .setView(floatView)
                .setWidth((int) DensityUtil.dpToPixel(this, 115))
                .setHeight((int) DensityUtil.dpToPixel(this, 120))
                .setX((int) (DensityUtil.getScreenWidth(this) - DensityUtil.dpToPixel(this, 115)))
                .setY((int) (DensityUtil.getScreenHeight(this) - DensityUtil.dpToPixel(this, 210)))
                .setDesktopShow(false)
                .setFilter(false, getClass())
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onSuccess() {

                    }

                    // performShrinkScreen has already finished the activity, so without overlay
                    // permission no call UI would remain; the window is destroyed and the call is
                    // ended instead.
                    @Override
                    public void onFail() {
                        destroyFloatView();
                        actionHangUp();
                    }
                })
                .build();
    }

    /**
     * The dialog is created once and reused, and the isShowing check stops repeated back presses
     * or taps from showing it twice.
     */
    private void showHangUpDialog() {
        if (hangUpDialog == null) {
            hangUpDialog = new HangUpDialog();
            hangUpDialog.setHangUpListener(new HangUpDialog.OnHangUpListener() {
                @Override
                public void onHangUp() {
                    // forceHide runs before hanging up so the floating window does not stay on
                    // screen after the call ends.
                    forceHideFloatView();
                    actionHangUp();
                }
            });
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

    private void forceHideFloatView() {
        if (FloatWindow.get() != null) {
            FloatWindow.get().forceHide();
        }
    }

    private void destroyFloatView() {
        FloatWindow.destroy();
    }

    @Override
    public void callStatusUi() {
        RtcChatStatus rtcStatus = RtcManager.getInstance().getRtcStatus();
        rlAnswerBefore.setVisibility(View.GONE);
        rlAnswerAfter.setVisibility(View.GONE);
        if (rtcStatus == RtcChatStatus.ANSWER_ING || rtcStatus == RtcChatStatus.CALL_ING) {
            rlAnswerBefore.setVisibility(View.VISIBLE);
        } else if (rtcStatus == RtcChatStatus.CHAT_CONNECTION) {
            rlAnswerAfter.setVisibility(View.VISIBLE);
        } else if (rtcStatus == RtcChatStatus.CHAT_ON) {
            rlAnswerAfter.setVisibility(View.VISIBLE);
        } else if (rtcStatus == RtcChatStatus.CHAT_ERROR) {
            rlAnswerAfter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int[] getSoundRes() {
        return new int[]{R.raw.rtc_raw_call_ing, R.raw.rtc_raw_hang_up};
    }

    @Override
    public void onMuteChange(boolean mute) {
        if (mute) {
            ivMute.setImageResource(R.drawable.rtc_ic_voice_close);
            tvVoice.setText(R.string.rtc_string_voice_close);
        } else {
            ivMute.setImageResource(R.drawable.rtc_ic_voice_open);
            tvVoice.setText(R.string.rtc_string_voice_open);
        }
    }

    @Override
    public void onCameraStateChange(boolean openState) {
        if (openState) {
            ivCamera.setImageResource(R.drawable.rtc_ic_video_close);
            tvCamera.setText(R.string.rtc_string_camera_close);
        } else {
            ivCamera.setImageResource(R.drawable.rtc_ic_video_open);
            tvCamera.setText(R.string.rtc_string_camera_open);
        }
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
    public void onSwitchAudio(boolean speaker) {
        ivAudio.setImageResource(speaker ? R.drawable.rtc_ic_audio_speaker : R.drawable.rtc_ic_audio_receiver);
    }

    @Override
    public void onChangeCameraDirection(boolean front) {

    }

    /**
     * finish() closes only the UI, because the call state lives in the RtcManager singleton, and
     * onDestroy keeps the floating window unless the status is CHAT_IDLE, so the window shown here
     * survives.
     */
    private void performShrinkScreen() {
        finish();
        showFloatView();
    }

    @Override
    public void onBackPressed() {
        RtcChatStatus rtcStatus = RtcManager.getInstance().getRtcStatus();
        if (rtcStatus != RtcChatStatus.ANSWER_ING) {
            showHangUpDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops RtcManager from posting time updates to this destroyed
        // activity's tvTime.
        RtcManager.getInstance().setCallingTimeListener(null);
        RtcChatStatus rtcStatus = RtcManager.getInstance().getRtcStatus();
        if (rtcStatus == RtcChatStatus.CHAT_IDLE) {
            destroyFloatView();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.rtc_activty_layout_video_chat_multi;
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

        // On the calling side the accept button is hidden and the refuse button is centred; its
        // tap hangs up, as handled in onClick.
        if (isCall) {
            ivAccept.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivRefuse.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            ivRefuse.setLayoutParams(layoutParams);
            tvMeetingDescription.setText(hostName);
        } else {
            // String.format would insert the text "null" for a null argument, so the name is
            // replaced with an empty string first.
            if (hostName == null) {
                hostName = "";
            }
            tvMeetingDescription.setText(String.format(getString(R.string.rtc_string_multi_chat_description), hostName));
        }
        if (callType == 1) {
            ivCameraDirection.setVisibility(View.GONE);
            ivCamera.setVisibility(View.GONE);
        }

        ivAccept.setOnClickListener(this);
        ivRefuse.setOnClickListener(this);
        ivMute.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivHangUp.setOnClickListener(this);
        ivCameraDirection.setOnClickListener(this);
        ivScreenShrink.setOnClickListener(this);
        ivAudio.setOnClickListener(this);

        // The calling time is multiplied by 1000 before formatMs, so 75 becomes 75000. It is drawn
        // once immediately so the label is not stale before the first listener callback.
        tvTime.setText(TimeUtils.formatMs(RtcManager.getInstance().getCallingTime() * 1000L));

        RtcManager.getInstance().setCallingTimeListener(timeStamp -> {
            // post() applies the update on the UI thread, whichever thread the listener is called
            // on.
            tvTime.post(() -> {
                tvTime.setText(TimeUtils.formatMs(timeStamp * 1000L));
            });
        });
    }

    @Override
    public void initData() {
        if (rtcParam != null) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.rtc_ic_default_head);
            Glide.with(this)
                    .applyDefaultRequestOptions(options)
                    .load("")
                    .into(ivHostHead);

            String roomName = rtcParam.getRoomName();
            // The room name is shown only when it is non-empty; otherwise tvMeetingName keeps the
            // visibility it has in the layout.
            if (!TextUtils.isEmpty(roomName)) {
                tvMeetingName.setText(roomName);
                tvMeetingName.setVisibility(View.VISIBLE);
            }
        }
        // Built even when rtcParam is null, and performAuth depends on it, so calling performAuth
        // before initData would throw a NullPointerException.
        actionAuth = new ConnectAuthExecute(rtcParam);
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
    public TextView getDisplayViewName() {
        return tvDisplayName;
    }

    @Override
    public void performAuth(AuthCallback callback) {
        actionAuth.doAuth(callback);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_answer_refuse) {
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
}
