/*
 * Runs the one-to-one call screen for both the caller and the callee, with the side chosen by the
 * boolean chat-type extra that the two launch helpers put in the intent. initWidget binds the
 * views, wires the clicks and hooks RtcManager's calling-time listener, which onDestroy clears
 * again. initData fills in the peer's name and builds the auth executor that performAuth delegates
 * to. callStatusUi swaps the pre-answer and in-call button groups from RtcManager's status.
 * Shrinking the screen shows a FloatWindow float view that can reopen this screen, and onDestroy
 * tears it down once the call is idle.
 */
package com.ixbero.rtc.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ixbero.rtc.util.ImageCoverHelp;
import com.ixbero.rtc.util.LogoUtil;
import com.ixbero.rtc.util.TimeUtils;
import com.ixbero.rtc.view.FingerMoveViewContainer;
import com.ixbero.rtc.view.chat.ChatUser;

/**
 * 单聊Activity
 * <p>
 * 呼叫方和被呼叫方界面
 */
public class VideoChatSingleActivity extends BaseRtcSingleActivity implements View.OnClickListener {

    /**
     * Bundle的key；是否是主叫
     */
    public static final String BUNDLE_KEY_RTC_CHAT_TYPE = "BUNDLE_KEY_RTC_CHAT_TYPE";
    /**
     * 全屏视频画面容器
     * 画面一直铺满，固定
     */
    private FrameLayout mainPreviewContainer;
    /**
     * 视频画面容器；可移动
     * 画面小，可移动
     */
    private FingerMoveViewContainer movePreviewContainer;
    /**
     * 权限认证代理
     */
    private ActionAuth actionAuth;
    /**
     * 接听、拒绝和取消的布局
     */
    private RelativeLayout rlAnswerBefore;
    /**
     * 结束和 开关摄像头/静音/切换镜头的布局
     */
    private RelativeLayout rlAnswerAfter;
    /**
     * 接听
     */
    private ImageView ivAccept;
    /**
     * 拒绝（被叫）/取消（主叫）
     */
    private ImageView ivRefuseAndCancel;

    /**
     * 开关摄像头
     */
    private ImageView ivCamera;
    /**
     * 静音
     */
    private ImageView ivMute;
    /**
     * 结束
     */
    private ImageView ivHangUp;
    /**
     * 摄像头位置
     */
    private ImageView ivCameraDirection;

    private LinearLayout llAnswerAccept;
    private LinearLayout llAnswerVideo;

    private ImageView ivChatHead;
    private TextView tvChatHead;

    private TextView tvMeetingName;
    private TextView tvDisplayName;
    private TextView tvTime;
    /**
     * 描述——主叫或被叫的邀请提示
     */
    private TextView tvDescription;

    private TextView tvAnswerRefuse;
    /**
     * Cover shown over the movable preview when that user's video is off. It is inflated in code
     * rather than taken from the layout, so convertVideoOff attaches it to movePreviewContainer
     * and detaches it again.
     */
    private FrameLayout flMoveVideoOffContainer;
    /**
     * Cover from the layout, shown over the full-screen preview. It stays in place and only its
     * visibility is toggled.
     */
    private FrameLayout flMainVideoOffContainer;

    /**
     * Callee entry. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen, and chat
     * type false marks the answering side.
     */
    public static void launchAnswer(Context context, RtcParam rtcParam) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, VideoChatSingleActivity.class);
        intent.putExtra("BUNDLE_KEY_RTC_PARAM", rtcParam);
        intent.putExtra(VideoChatSingleActivity.BUNDLE_KEY_RTC_CHAT_TYPE, false);
        context.startActivity(intent);
    }

    /**
     * Caller entry: chat type true, and no new-task flag. The float view's click also reopens the
     * screen through here.
     */
    public static void launchCall(Context context, RtcParam rtcParam) {
        Intent intent = new Intent();
        intent.setClass(context, VideoChatSingleActivity.class);
        intent.putExtra("BUNDLE_KEY_RTC_PARAM", rtcParam);
        intent.putExtra(VideoChatSingleActivity.BUNDLE_KEY_RTC_CHAT_TYPE, true);
        context.startActivity(intent);
    }

    /**
     * A null user changes nothing. When the user's stream is off, the chosen cover is filled and
     * shown; when it is on, the cover is hidden. For the movable container, the inflated cover is
     * also added to or removed from movePreviewContainer.
     */
    @Override
    public void convertVideoOff(ChatUser user, boolean isMoveContainer) {
        if (user == null) {
            return;
        }
        FrameLayout parentContainer = isMoveContainer ? flMoveVideoOffContainer : flMainVideoOffContainer;
        if (isMoveContainer) {
            if (!user.isOpenVideoStream()) {
                ViewParent parent = flMoveVideoOffContainer.getParent();
                if (parent != null) {
                    // Clears every child of that parent, not only the cover, before the cover is
                    // re-added.
                    if (parent instanceof FingerMoveViewContainer) {
                        ((FingerMoveViewContainer) parent).removeAllViews();
                    }
                    movePreviewContainer.removeView(flMoveVideoOffContainer);
                }
                // addView throws if the view still has a parent, so the detach above must run
                // first.
                movePreviewContainer.addView(flMoveVideoOffContainer);
            } else {
                movePreviewContainer.removeView(flMoveVideoOffContainer);
            }
        }
        if (!user.isOpenVideoStream()) {
            convertVideoOff(parentContainer, user.getUserName(), user.getUserHead());
            parentContainer.setVisibility(View.VISIBLE);
        } else {
            parentContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the blurred background through ImageCoverHelp with the default head drawable,
     * delivered by callback. LogoUtil then sets the head image or name text on the cover.
     */
    private void convertVideoOff(FrameLayout container, String userName, String userHead) {

        ImageView ivCoverBlur = container.findViewById(R.id.iv_chat_head_blur_video_off);
        ImageView ivCover = container.findViewById(R.id.iv_chat_head_video_off);
        TextView tvCover = container.findViewById(R.id.tv_chat_head_video_off);
        ImageCoverHelp.loadBlurCoverBackground(this, "", R.drawable.rtc_ic_default_user_head, ivCoverBlur::setImageDrawable);
        LogoUtil.setLogo(this, userHead, userName, tvCover, ivCover);
    }

    @Override
    public FrameLayout getFullVideoContainer() {
        return mainPreviewContainer;
    }

    @Override
    public FingerMoveViewContainer getUserDisplayView() {
        return movePreviewContainer;
    }

    @Override
    public void onChangeCameraDirection(boolean isFront) {
    }

    @Override
    public int getContentView() {
        return R.layout.rtc_activty_layout_video_chat_single;
    }

    @Override
    public int[] getSoundRes() {
        // The calling tone comes first in the array and the hang-up tone second.
        return new int[]{R.raw.rtc_raw_call_ing, R.raw.rtc_raw_hang_up};
    }

    @Override
    public void initWidget() {
        mainPreviewContainer = findViewById(R.id.fl_FullVideoContainer);
        movePreviewContainer = findViewById(R.id.fl_small_video_container);
        ivAccept = findViewById(R.id.iv_answer_accept);
        ivRefuseAndCancel = findViewById(R.id.iv_answer_refuse);
        ivMute = findViewById(R.id.iv_answer_voice);
        ivHangUp = findViewById(R.id.iv_answer_hang_up);
        ivCamera = findViewById(R.id.iv_answer_video);
        ivCameraDirection = findViewById(R.id.iv_camera_direction);
        rlAnswerBefore = findViewById(R.id.rl_chat_before);
        rlAnswerAfter = findViewById(R.id.rl_answer_after);
        ivChatHead = findViewById(R.id.iv_chat_head);
        tvMeetingName = findViewById(R.id.tv_chat_name);
        tvDisplayName = findViewById(R.id.tv_display_name);
        tvTime = findViewById(R.id.rtc_id_time);
        tvDescription = findViewById(R.id.tv_chat_description);
        tvAnswerRefuse = findViewById(R.id.tv_answer_refuse);
        tvChatHead = findViewById(R.id.tv_chat_head);
        llAnswerAccept = findViewById(R.id.ll_answer_accept_container);
        // Only the callee gets an accept button, and the shared refuse button is labelled cancel
        // for the caller.
        llAnswerAccept.setVisibility(isCall ? View.GONE : View.VISIBLE);
        tvAnswerRefuse.setText(isCall ? R.string.rtc_string_cancel : R.string.rtc_string_refuse);

        llAnswerVideo = findViewById(R.id.ll_answer_video);
        flMainVideoOffContainer = findViewById(R.id.fl_video_off_container);

        // Inflated with a null root, so the cover has no parent until convertVideoOff adds it.
        flMoveVideoOffContainer = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.rtc_layout_video_off_cover_chat_single, null);

        ivAccept.setOnClickListener(this);
        ivRefuseAndCancel.setOnClickListener(this);
        ivMute.setOnClickListener(this);
        ivCamera.setOnClickListener(this);
        ivHangUp.setOnClickListener(this);
        ivCameraDirection.setOnClickListener(this);
        findViewById(R.id.iv_screen_shrink).setOnClickListener(this);

        // The calling time is multiplied by 1000 before formatMs; for example, 65 becomes 65000.
        // This shows the current value at once instead of waiting for the first tick.
        tvTime.setText(TimeUtils.formatMs(RtcManager.getInstance().getCallingTime() * 1000));
        // post moves the text update onto the view's UI thread whatever thread the listener fires
        // on. onDestroy sets the listener back to null.
        RtcManager.getInstance().setCallingTimeListener(time -> tvTime.post(() -> tvTime.setText(TimeUtils.formatMs(time * 1000))));

        // 语音通话：隐藏摄像头相关按钮
        if (callType == 1) {
            ivCameraDirection.setVisibility(View.GONE);
            llAnswerVideo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMuteChange(boolean isMute) {
        if (isMute) {
            ivMute.setImageResource(R.drawable.rtc_ic_voice_close);
        } else {
            ivMute.setImageResource(R.drawable.rtc_ic_voice_open);
        }
    }

    @Override
    public void onCameraStateChange(boolean isOpen) {
        // The icon is the opposite of the state: an open camera shows rtc_ic_video_close.
        if (isOpen) {
            ivCamera.setImageResource(R.drawable.rtc_ic_video_close);
        } else {
            ivCamera.setImageResource(R.drawable.rtc_ic_video_open);
        }
    }

    @Override
    public void callStatusUi() {
        // Both groups are hidden first, so exactly one is shown afterwards. CALL_ING and
        // ANSWER_ING show the pre-answer group, and CHAT_CONNECTION, CHAT_ON and CHAT_ERROR show
        // the in-call group. Any other status, such as CHAT_IDLE, leaves both hidden.
        RtcChatStatus status = RtcManager.getInstance().getRtcStatus();
        rlAnswerBefore.setVisibility(View.GONE);
        rlAnswerAfter.setVisibility(View.GONE);
        if (status == RtcChatStatus.CALL_ING) {
            rlAnswerBefore.setVisibility(View.VISIBLE);
        } else if (status == RtcChatStatus.ANSWER_ING) {
            rlAnswerBefore.setVisibility(View.VISIBLE);
        } else if (status == RtcChatStatus.CHAT_CONNECTION) {
            rlAnswerAfter.setVisibility(View.VISIBLE);
        } else if (status == RtcChatStatus.CHAT_ON) {
            rlAnswerAfter.setVisibility(View.VISIBLE);
        } else if (status == RtcChatStatus.CHAT_ERROR) {
            rlAnswerAfter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        if (rtcParam != null) {
            LogoUtil.setLogo(this, rtcParam.getCallHead(), rtcParam.getCallName(), tvChatHead, ivChatHead);
            tvMeetingName.setText(rtcParam.getCallName());
            tvDescription.setText(isCall ? R.string.rtc_string_invite_call : R.string.rtc_string_invite_answer);
            tvDisplayName.setText(rtcParam.getCallName());
        }
        // Uses the global auth URL, the user's own id and token, the room id and the caller flag.
        // actionAuth stays null until this runs, so performAuth needs initData to have run first.
        actionAuth = new AuthExecute(RtcClientOverallSetting.getInstance().getAuthUrl()
                , selfUserId
                , rtcParam.getUserToken()
                , null
                , roomId
                , isCall);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.iv_answer_refuse) {
            //拒绝 / 取消
            if (isCall) {
                actionHangUp();
            } else {
                actionRefuseAnswer();
            }
        } else if (viewId == R.id.iv_answer_accept) {
            //接听
            actionAcceptCall();
        } else if (viewId == R.id.iv_camera_direction) {
            //摄像头切换
            actionChangeCameraDirection();
        } else if (viewId == R.id.iv_answer_voice) {
            //静音
            actionChangeMute();
        } else if (viewId == R.id.iv_answer_video) {
            //开关摄像头
            actionSwitchCameraOpenState();
        } else if (viewId == R.id.iv_answer_hang_up) {
            // Any float window is force-hidden before the call is hung up.
            forceHideFloatView();
            //挂断
            actionHangUp();
        } else if (viewId == R.id.iv_screen_shrink) {
            //缩小屏幕
            performShrinkScreen();
        }
    }

    /**
     * 缩小屏幕
     */
    private void performShrinkScreen() {
        // The float window is shown before finish, so the ongoing call stays reachable after this
        // screen closes.
        showFloatView();
        //结束当前界面
        finish();
    }

    @Override
    public void performAuth(AuthCallback callback) {
        actionAuth.doAuth(callback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RtcManager.getInstance().setCallingTimeListener(null);
        // Only an idle call tears down the float window; after a shrink the call is still running,
        // so the window survives this activity.
        if (RtcManager.getInstance().getRtcStatus() == RtcChatStatus.CHAT_IDLE) {
            destroyFloatView();
        }
    }

    private void showFloatView() {
        // Builds the window lazily on first use; later shrinks reuse the one FloatWindow.get
        // returns.
        if (FloatWindow.get() == null) {
            initFloatWindow();
        }
        FloatWindow.get().show();
    }

    private void destroyFloatView() {
        FloatWindow.destroy();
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

    private void initFloatWindow() {

        // Tapping the float view reopens the call screen through launchCall with the same
        // rtcParam, then hides the window.
        View rootView = LayoutInflater.from(this).inflate(R.layout.rtc_layout_float_view, null, false);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchCall(v.getContext(), rtcParam);
                hideFloatView();
            }
        });
        // Built with the application context. It is 115 by 120 dp, with x set to the screen width
        // minus 115 dp so its right edge meets the screen's right edge. For example, 115 dp is 345
        // px at density 3, so x is 735 on a 1080 px wide screen. y sits 210 dp above the bottom.
        FloatWindow
                .with(getApplicationContext())
                .setView(rootView)
                .setWidth((int) DensityUtil.dpToPixel(this, 115))   //设置控件宽高
                .setHeight((int) DensityUtil.dpToPixel(this, 120))
                .setX((int) (DensityUtil.getScreenWidth(this) - DensityUtil.dpToPixel(this, 115)))   //设置控件初始位置
                .setY((int) (DensityUtil.getScreenHeight(this) - DensityUtil.dpToPixel(this, 210)))
                .setDesktopShow(false)                        //桌面不显示
                .setFilter(false, this.getClass())  //设置不显示在此界面
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail() {
                        // If the overlay permission is refused, the call is hung up.
                        actionHangUp();
                    }
                })
                .build();
    }

    @Override
    public void onBackPressed() {
        //不允许点击返回按钮
    }
}
