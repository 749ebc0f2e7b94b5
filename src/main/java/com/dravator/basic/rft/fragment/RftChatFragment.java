/*
 * Displays a comment chat for a live channel or program, lets the user page back through older
 * history, polls for newer messages, and posts text, image or voice comments. loadData or initChat
 * set channelId, programId and startTime, then loadMessageList passes paged parameters to the
 * presenter. The presenter answers through handleMessageList, handleNewMessageList,
 * handleAddRTFComment or handleError, which fill the adapter with the oldest message at the top.
 * EventBus events start or stop the 15-second poll, rerun initChat, append pushed live messages
 * and move the comment bar. Media goes through requestOssConfig, then uploadToOss, then
 * presenter.addRTFComment.
 */
package com.dravator.basic.rft.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import auth.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import app.rtf.adapter.ChatAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.rtf.RequestProgramHistoryLogic;
import com.dravator.basic.dao.model.events.RftChatRefreshEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RftUpdateCommentHeightEvent;
import com.dravator.basic.dao.model.events.RtfLiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.RtfUpdateActivityEvent;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.rft.AddRTFCommandParams;
import com.dravator.basic.dao.model.params.rft.MessageListParams;
import com.dravator.basic.dao.model.params.rft.NewMessageListParams;
import com.dravator.basic.dao.model.params.subscribe.OSSConfigParams;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.dao.model.response.rtf.MessageListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.subscribe.OSSConfigBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.rtf.RftChatPresenter;
import com.dravator.basic.dao.wrapper.OnUploadListener;
import com.dravator.basic.dao.wrapper.rtf.RftChatListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.widget.VoiceRecordDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.xinhuasdk.base.fragment.BaseFragment;

import advert.DateUtils2;

import app.api.EpgService;

import app.dialog.ActivityLifecycleManager;

import click.guard.DensityUtils;
import click.guard.MediaUtils;
import click.guard.ToastUtils2;

import reactive.ResultObserver;

import io.reactivex.schedulers.Schedulers;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import statistics.StatisticsManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import o2o.O2ONavigator;

import org.greenrobot.eventbus.ThreadMode;

import app.picker.ActivityComponent;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import router.RouterHelper;

import com.blankj.utilcode.util.ActivityUtils;

import oss.OssUploader;

import audioplayer.AudioPlayerManager;
import com.dravator.basic.common.widget.EmptyLayout;

/**
 * Registers the fragment with ARouter under this path, so other modules can create it by path
 * instead of by class.
 */
@Route(path = "/rft/RftChatFragment")
public class RftChatFragment extends BaseFragment implements RftChatListWrapper.View {

    /**
     * Sent as the resource type both when asking for an upload config and when posting the
     * comment; uploadToOss uses it to choose between sending dimensions and sending a duration.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AUDIO = 2;

    /**
     * Serves as both the first delay and the period in startPolling, so the first poll runs 15
     * seconds after start rather than at once.
     */
    public static final Long POLL_INTERVAL_MS = 15_000L;

    public String channelId;
    public String programId;
    public RTFLiveBean liveBean;
    public UserInfoBean userInfo;
    /**
     * Created once and reused by every loadMessageList call, so its fields keep earlier values
     * unless they are set again.
     */
    public MessageListParams messageListParams;

    public RftChatListWrapper.Presenter presenter;

    public Timer pollTimer;
    /**
     * True while no poll timer runs. onStartTimeEvent checks it so a second start event cannot
     * stack another Timer on top of the first.
     */
    public boolean pollingIdle = true;
    public int rtfType;
    /**
     * Decides how a history result is placed: the first page is appended and scrolled to the
     * bottom, and later pages are inserted at the top.
     */
    public boolean firstLoad = true;
    /**
     * While true, a result batch may still post RtfUpdateActivityEvent. It is cleared after the
     * first post, so one batch posts at most once, and each result handler sets it back to true at
     * the end.
     */
    public boolean activityNoticeSent = true;
    public long lastRequestTime = System.currentTimeMillis();
    /**
     * Holds the pageNum that was current when a refresh began, so an empty result or an error can
     * put pageNum back to it.
     */
    public int startPage = 1;
    /**
     * Set once per load and sent with every history page request. It is also the baseline time for
     * polling while the list is empty.
     */
    public long startTime;
    public boolean voteVisible;
    /**
     * Holds a commentType 3 message taken from history results.
     */
    public MessageBean activityMessage;
    public Animation showAnimation;
    public Animation hideAnimation;
    public Animation enterAnimation;
    public Animation exitAnimation;
    public AnimationSet animationSet;
    /**
     * Created on the first voice tap and then reused, so its record listener is attached only
     * once.
     */
    public VoiceRecordDialog voiceDialog;

    @BindView(11277)
    public LinearLayout commentView;
    @BindView(11136)
    public ImageView ivSendPic;
    @BindView(11137)
    public ImageView ivSendVoice;
    @BindView(10942)
    public ImageView iv_vote;
    @BindView(11174)
    public RelativeLayout iv_vote_close;
    @BindView(11437)
    public NestedScrollView nestedScrollView;
    @BindView(11663)
    public RelativeLayout rl_vote;
    @BindView(11997)
    public TextView tv_comment;

    /**
     * startPolling builds a fresh TimerTask for every start, since java.util.Timer accepts a given
     * TimerTask only once. onStartTimeEvent guards startPolling with pollingIdle.
     */
    public TimerTask pollTask;

    @Override
    public int getContentLayoutId() {
        return R.layout.rft_fragment_chat;
    }

    @Override
    public void setPresenter(RftChatListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new ChatAdapter(context);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first history request runs here, after the base class has finished its own setup.
        loadData();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The state layout shows loading until the first response arrives. nestedScrollView is
        // shown whenever a non-hidden state is shown, and the handlers hide both together.
        stateLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        stateLayout.setNoDataContent(getString(R.string.string_no_comment));
        stateLayout.setDrawableNoData(R.drawable.ic_no_chat);
        nestedScrollView.setVisibility(View.VISIBLE);
        //主页面且 footAcr 为 1 时，评论栏增加底部内边距
        if(requireActivity().getClass().getName().contains("MainActivity") && AppThemeInstance.getInstance().getAppTheme().getFootAcr() == 1){
            // Converts the 20 dp bottom padding to pixels for the screen density.
            commentView.setPadding(0, 0, 0, com.blankj.utilcode.util.SizeUtils.dp2px(20));
        }
    }

    /**
     * Reads the fragment arguments and starts the first history request. A presenter is created
     * here only if none was injected earlier through setPresenter.
     */
    public void loadData() {
        // Bottom load-more is turned off because older history comes from pull-down refresh, and
        // onRefresh sends that to onLoadMore.
        refreshLayout.setEnableLoadMore(false);
        rl_vote.setVisibility(View.GONE);
        if (presenter == null) {
            presenter = new RftChatPresenter(getContext(), this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.channelId = bundle.getString("channelId");
            this.programId = bundle.getString("programId");
            liveBean = bundle.getParcelable("rtfLiveBean");
            // Falls back to type 1 when the argument is missing. The type is later sent with
            // comments and mapped to a page content type.
            rtfType = bundle.getInt("RTFType",1);
            // Must be set before loadMessageList, because the request parameters carry this
            // timestamp.
            startTime = System.currentTimeMillis();
            loadMessageList();
            // Polling is requested by posting RftStartTimeEvent instead of calling startPolling,
            // so the top-activity and pollingIdle checks in onStartTimeEvent still apply.
            boolean startTime = bundle.getBoolean("IS_POLLING");
            if (startTime) {
                RftStartTimeEvent event = new RftStartTimeEvent(true);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * Handles a history page. On an empty page, pageNum goes back to startPage so the next refresh
     * asks for the same page again. The first result is appended at the bottom. Later results are
     * inserted at the top, and the view is scrolled near the join between old and new rows.
     */
    @Override
    public void handleMessageList(MessageListResult result) {
        refreshLayout.finishRefresh();
        stateLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        nestedScrollView.setVisibility(View.GONE);

        if (result != null) {
            final List<MessageBean> messageBeans = result.getList();
            if (messageBeans == null || messageBeans.isEmpty()) {
                pageNum = startPage;
            }
            // Existing comment marks the first load.
            if (firstLoad) {      //首次加载
                if (messageBeans != null && messageBeans.size() > 0) {
                    //通知活动更新
                    for (int i = 0; i < messageBeans.size(); i++) {
                        // Only the first commentType 3 message in this batch is kept in
                        // activityMessage, because the flag is cleared right after it is kept.
                        if (messageBeans.get(i).getCommentType() == 3 && activityNoticeSent) {
                            activityMessage = messageBeans.get(i);        //保存活动消息
                            EventBus.getDefault().post(new RtfUpdateActivityEvent());
                            activityNoticeSent = false;
                        }
                    }
                    // The batch is reversed before display, so the item the server returned first
                    // ends up at the bottom of the list.
                    Collections.reverse(messageBeans);
                    adapter.addData(messageBeans);
                    if (messageBeans.size() > 0) {
                        // Scrolls to the last index, where the item the server returned first now
                        // sits.
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
                firstLoad = false;
            } else {    //加载更早的消息，插入到列表顶部
                if (messageBeans != null && messageBeans.size() > 0) {
                    // Unlike the first-load loop, activityMessage is overwritten by every
                    // commentType 3 message here, so the last one in server order is kept, while
                    // the event is still posted only once.
                    for(MessageBean bean : messageBeans){
                        if(bean.getCommentType() == 3){
                            activityMessage = bean;
                            if(activityNoticeSent){
                                EventBus.getDefault().post(new RtfUpdateActivityEvent());
                                activityNoticeSent = false;
                            }
                        }
                    }
                    Collections.reverse(messageBeans);
                    // Inserts at index 0, which pushes the rows already shown further down.
                    adapter.addData(0, messageBeans);
                    // Example: 10 older messages are added to 5 already shown, giving 15 items.
                    // Since 10 + 1 < 15, the list scrolls to position 11, just below the inserted
                    // block.
                    if (result.getList().size() + 1 < adapter.getItemCount()) {
                        recyclerView.scrollToPosition(messageBeans.size() + 1);
                    } else {
                        recyclerView.scrollToPosition(messageBeans.size());
                    }
                }
            }

            // The empty state is checked after insertion, so it appears only when no messages are
            // shown at all.
            if (adapter.getItemCount() == 0) {
                stateLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                nestedScrollView.setVisibility(View.VISIBLE);
            }

            // Sets the flag back to true so the next result batch can post its own activity
            // update.
            activityNoticeSent = true;
        }
    }


    /**
     * Handles a polling result. Newer messages are reversed and appended at the bottom. This path
     * does not touch pageNum or firstLoad and does not update activityMessage.
     */
    @Override
    public void handleNewMessageList(MessageListResult result) {
        refreshLayout.finishRefresh();
        stateLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        nestedScrollView.setVisibility(View.GONE);
        final List<MessageBean> messageBeans = result.getList();
        if (messageBeans != null && messageBeans.size() > 0) {
            for (int i = 0; i < messageBeans.size(); i++) {
                if (messageBeans.get(i).getCommentType() == 3 && activityNoticeSent) {
                    EventBus.getDefault().post(new RtfUpdateActivityEvent());      //通知活动更新
                    activityNoticeSent = false;
                }
            }
            Collections.reverse(messageBeans);
            adapter.addData(messageBeans);
            recyclerView.scrollToPosition(adapter.getItemCount());
        }

        if (adapter.getItemCount() == 0) {
            stateLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            nestedScrollView.setVisibility(View.VISIBLE);
        }
        activityNoticeSent = true;
    }

    /**
     * Shows a toast that the comment was posted and is awaiting review, then hides the keyboard.
     * It does not add the posted comment to the adapter.
     */
    @Override
    public void handleAddRTFComment(CommonResponse response) {
        ToastUtils2.showShort("评论成功，等待审核");
        DensityUtils.hideKeyboard(getActivity(), null);

        if (adapter.getItemCount() == 0) {
            stateLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
            nestedScrollView.setVisibility(View.VISIBLE);
        } else {
            stateLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            nestedScrollView.setVisibility(View.GONE);
        }
    }


    /**
     * Requests one page of 10 messages at the current pageNum. Every page carries the same
     * startTime from loadData or initChat. Because messageListParams is reused, an empty programId
     * leaves any programId set by an earlier call in place.
     */
    public final void loadMessageList() {
        if (messageListParams == null) {
            messageListParams = new MessageListParams();
        }
        messageListParams.setPageSize(10);
        messageListParams.setPageNum(pageNum);
        if(TextUtils.isEmpty(programId)){
        }else{
            messageListParams.setProgramId(programId);
        }
        messageListParams.setChannelId(channelId);
        messageListParams.setCurrentTimeMillis(startTime);
        presenter.requestMessageList(messageListParams);
    }

    /**
     * Builds a fresh parameter object for each poll, so an empty programId sends no programId
     * here.
     */
    public final void loadNewMessages() {
        if (adapter.getItemCount() > 0) {
            // Uses the audit time of the bottom row, which is the last one appended, as the point
            // from which newer messages are asked for. The cast relies on every adapter item being
            // a MessageBean.
            lastRequestTime = DateUtils2.parseToMillis(((MessageBean) adapter.getItem(adapter.getItemCount() - 1)).getAuditTime());
        } else {
            lastRequestTime = startTime;
        }
        NewMessageListParams messageListParams = new NewMessageListParams();
        messageListParams.setChannelId(channelId);
        if(TextUtils.isEmpty(programId)){

        }else{
            messageListParams.setProgramId(programId);
        }
        messageListParams.setCurrentTimeMillis(lastRequestTime);
        // presenter is null after onDestroy, and this method also runs from the timer.
        if (presenter != null) {
            presenter.requestNewMessageList(messageListParams);
        }
    }

    /**
     * A pull-down refresh saves the current page in startPage, then takes the same path as
     * load-more to fetch older history.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        startPage = pageNum;
        onLoadMore(refreshLayout);
    }

    /**
     * Only errors tagged with RequestProgramHistoryLogic's class name are handled. They restore
     * pageNum so a retry asks for the same page, and they show the empty state if nothing is
     * displayed.
     */
    @Override
    public void handleError(boolean flag, String tag, int code, String msg) {
        if (tag.equalsIgnoreCase(RequestProgramHistoryLogic.class.getName())) {
            this.pageNum = startPage;
            if (adapter.getItemCount() == 0) {
                stateLayout.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                nestedScrollView.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({11997, 11136, 11137})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_comment) {
            showCommentDialog("","");
        } else if (id == R.id.iv_send_pic) {//图片选择
            if (UserSession.getInstance().hasUserId()) {
                if (UserSession.getInstance().hasPhoneAndId()){
                    // Lets the user pick exactly one image, with a camera option and compression.
                    // The chosen file comes back through onActivityResult with CHOOSE_REQUEST.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .minSelectNum(1)
                            .maxSelectNum(1)
                            .selectionMode(PictureConfig.MULTIPLE)
                            .previewImage(true)
                            .isCamera(true)
                            .isZoomAnim(true)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }else {
                    RouterHelper.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                AppNavigator.openLogin(this.context);
            }
        } else if (id == R.id.iv_send_voice) {
            if (UserSession.getInstance().hasUserId()) {
                if(UserSession.getInstance().hasPhoneAndId()){
                    if (voiceDialog == null) {
                        voiceDialog = new VoiceRecordDialog(this.context);
                        voiceDialog.setOnRecordListener(new VoiceRecordDialog.RecordListener() {
                            @Override
                            public void onVoiceRecorded(File file) {
                                // A recorded clip goes straight to upload; width and height stay 0
                                // because only images send dimensions.
                                uploadFile(TYPE_AUDIO, file.getName(), file.getPath());
                            }
                        });
                    }
                    //强制停止播放
                    if(AudioPlayerManager.getInstance().isPlaying()){
                        AudioPlayerManager.stop();
                    }
                    //视频播放暂停
                    if(com.shuyu.gsyvideoplayer.GSYVideoManager.instance().isPlaying()){
                        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
                    }
                    // Other audio is stopped and video is paused above, so playback does not run
                    // during recording.
                    voiceDialog.show();
                }else {
                    RouterHelper.getInstance().build("/me/bindPhone").navigation();
                }
            } else {
                AppNavigator.openLogin(this.context);
            }
        }
    }

    /**
     * 显示评论框
     */
    public final void showCommentDialog(String hitText, String replyId) {
        // hitText is shown by the dialog and replyId travels with the send callback to
        // onCommentSubmit.
        final CommentDialog commentDialog = new CommentDialog(context, hitText);
        commentDialog.setOnSendListener((dialog, contentText) -> onCommentSubmit(replyId,dialog, contentText));
        commentDialog.show();
    }

    private void onCommentSubmit(String replyId,View view, String requestJsonStr) {
        sendComment(replyId, requestJsonStr);
    }

    /**
     * Sends a text comment after the same login and bound-phone checks as media. Empty text only
     * shows a prompt. A text comment uses commentType "0", as media comments do.
     */
    public final void sendComment(String replyId, String txt) {
        if (UserSession.getInstance().hasUserId()) {
            if(UserSession.getInstance().hasPhoneAndId()){
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils2.showShort(getString(R.string.comment_empty_prompt));
                } else {
                    // Session user info is read again on every send, so the phone number reflects
                    // the current login.
                    userInfo = UserSession.getInstance().getUserInfo();
                    AddRTFCommandParams param = new AddRTFCommandParams();
                    param.setTxt(txt);
                    param.setPhone(userInfo.getPhone());
                    param.setCommentType("0");
                    if(TextUtils.isEmpty(programId)){

                    }else{
                        param.setProgramId(programId);
                    }
                    param.setChannelId(channelId);
                    param.setType(rtfType);
                    presenter.addRTFComment(param);
                    // buildPageInfo reads fields from liveBean, so the page view is tracked only
                    // when the arguments supplied one.
                    if (liveBean != null) {
                        PageInfoUtils.trackPageView(buildPageInfo());
                    }
                    StatisticsManager.getInstance().trackChatComment();
                }
            }else {
                RouterHelper.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            AppNavigator.openLogin(this.context);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setupActivityComponent(ActivityComponent activityComponent) {

    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The adapter passed in is assumed to hold MessageBean items. Only commentType 3 rows
        // respond to a tap.
        MessageBean item = (MessageBean) adapter.getItem(position);
        if (item.getCommentType() == 3) {
            openActivity(item);
        }
    }

    /**
     * Tries to open the activity URL with O2ONavigator. Only if that returns false does it route
     * to /news/voteDetail with the activity id and type.
     */
    public final void openActivity(MessageBean bean) {
        final String activityUrl = bean.getActivityUrl();
        if (!O2ONavigator.handleClientUrl(this.context, activityUrl)) {
            RouterHelper.getInstance().build("/news/voteDetail")
                    .withString("contentId", bean.getActivityId())
                    .withInt("contentType", bean.getActivityType())
                    .navigation();
        }
    }

    public final PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setChannelId(channelId);
        pageInfoBean.setContentId(liveBean.getId());
        pageInfoBean.setTitle(liveBean.getChannelName());
        pageInfoBean.setUrl(liveBean.getUrl());
        pageInfoBean.setCreateTime(liveBean.getCreatetime());
        // Example: rtfType 2 gives content type 23, and any other value, such as the default 1,
        // gives 22.
        pageInfoBean.setContentType(rtfType == 2 ? 23 : 22);

        return pageInfoBean;
    }

    /**
     * Each call builds a new Timer and TimerTask. The task runs on the timer thread, so it moves
     * loadNewMessages onto the UI thread, where the adapter and views can be changed.
     */
    public final void startPolling() {
        pollTimer = new Timer();
        pollTask = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(RftChatFragment.this::loadNewMessages);
            }
        };
        // Timer.schedule with a period runs at fixed delay, so a late run pushes the later runs
        // back instead of catching up.
        pollTimer.schedule(pollTask, POLL_INTERVAL_MS, POLL_INTERVAL_MS);
    }

    /**
     * @param channelId 栏目Id
     * @param programId 节目Id
     */
    public final void initChat(String channelId, String programId, int rtfType) {
        // Sets channel, program and type, resets pageNum to 1 and startTime to now, then requests
        // a page. The adapter and firstLoad are left as they are, so after the first load this
        // page arrives through the insert-at-top branch.
        if (presenter == null) {
            presenter = new RftChatPresenter(context, this);
        }
        this.channelId = channelId;
        this.programId = programId;
        this.rtfType = rtfType;
        pageNum = 1;
        startTime = System.currentTimeMillis();
        loadMessageList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRefreshEvent(RftChatRefreshEvent event) {
        // Reacts only when both ids match this chat; TextUtils.equals treats two nulls as equal.
        // The current rtfType is kept.
        if (TextUtils.equals(channelId, event.getChannelId()) && TextUtils.equals(programId, event.getmProgramId())) {
            initChat(event.getChannelId(), event.getmProgramId(), rtfType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatReceiveMsgEvent(RtfLiveChatReceiveMsgEvent event) {
        // Appends a pushed message only when this fragment's activity is the top activity, so
        // chats in background activities ignore it.
        if (getActivity().equals(ActivityUtils.getTopActivity())) {
            appendLiveMessage(event.getMsgBean());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentHeightEvent(RftUpdateCommentHeightEvent event) {
        // The cast assumes the comment bar sits inside a RelativeLayout.
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) commentView.getLayoutParams();
        int margin = 0;
        // Example with toolbar height 100: offset 20 gives a margin of 100, and offset -30 gives
        // 70, so a negative offset lowers the bar.
        if(event.getOffset() > 0){
            margin = event.getToolbarHeight();
        }else{
            margin = event.getToolbarHeight() + event.getOffset();
        }
        layoutParams.setMargins(0, 0, 0, margin);
        commentView.setLayoutParams(layoutParams);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartTimeEvent(RftStartTimeEvent event) {
        BaseApplication app = BaseApplication.instance();
        if (app == null) {
            return;
        }

        final ActivityLifecycleManager lifecycleManager = app.getActivityLifecycleManager();
        if (lifecycleManager == null) {
            return;
        }

        final Activity activity = lifecycleManager.getTopActivity();
        if (activity != null && !activity.isFinishing() && Objects.equals(getActivity(), activity)) {
            if (event.isStartTime()) {
                if (pollingIdle) {
                    startPolling();
                    pollingIdle = false;
                }
            } else {
                // Stopping cancels both the timer and its task but keeps the references; the next
                // start replaces them with new ones.
                pollingIdle = true;
                if (pollTimer != null) {
                    pollTimer.cancel();
                    pollTask.cancel();
                }
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // When nothing is shown, paging restarts from page 1 instead of continuing from a leftover
        // page number.
        if (adapter.getItemCount() == 0) {
            startPage = 1;
            pageNum = 1;
        }
        loadMessageList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // PictureConfig.CHOOSE_REQUEST matches the request code passed to forResult in onClick.
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.isEmpty()) {
                    return;
                }
                LocalMedia localMedia = selectList.get(0);
                // Uses the compressed file when one was produced. A content URI is then turned
                // into a file path so File and the uploader can read it.
                String fileString = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                if (PictureMimeType.isContent(fileString)) {
                    fileString = PictureFileUtils.getPath(context, Uri.parse(fileString));
                }
                int width = localMedia.getWidth();
                int height = localMedia.getHeight();
                // Image width and height go with the upload so the comment can carry the picture's
                // dimensions.
                requestOssConfig(TYPE_IMAGE, new File(fileString).getName(), fileString, width, height);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying and clearing presenter makes the null checks in loadNewMessages and
        // uploadToOss skip their calls afterward.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTask.cancel();
        }
    }

    /**
     * Copies the pushed message's extend fields into a MessageBean, appends it at the bottom,
     * scrolls down and hides the empty state.
     */
    public final void appendLiveMessage(XYMsgBean liveMessage) {
        XYMsgBean.DetailBean.ExtendBean extend = liveMessage.getDetail().getExtend();
        liveMessage.getMsgType();
        MessageBean bean = new MessageBean();
        bean.setCommentType(extend.getCommentType());
        bean.setCreatetime(extend.getCreatetime());
        bean.setId(extend.getId());
        bean.setIsShield(extend.getIsShield());
        bean.setPhone(extend.getPhone());
        bean.setAuditTime(extend.getAuditTime());
        bean.setActivityId(extend.getId());
        bean.setReplyId(extend.getReplyId());
        bean.setReplyUserId(extend.getReplyUserId());
        bean.setSiteId(extend.getSiteId());
        bean.setState(extend.getState());
        bean.setToUserName(extend.getToUserName());
        bean.setToUserHeadImg(extend.getToUserHeadImg());
        bean.setTxt(extend.getTxt());
        bean.setActivityType(extend.getActivityType());
        bean.setUserId(extend.getUserId());
        bean.setUserName(extend.getUserName());
        bean.setUserHeadImg(extend.getUserHeadImg());
        adapter.addData(adapter.getItemCount(), bean);
        recyclerView.scrollToPosition(adapter.getItemCount());
        stateLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * Requests upload credentials for one file on an IO thread and handles the reply on the main
     * thread. Only a config marked successful goes on to uploadToOss. A network error shows a
     * failure toast, and an unsuccessful config ends without a message.
     */
    public final void requestOssConfig(int type, String fileName, String filePath, int fileWidth, int fileHeight) {
        OSSConfigParams params = new OSSConfigParams();
        params.setFileNames(fileName);
        params.setChannelType(String.valueOf(1));
        params.setResourceType(type);
        RetrofitManager.getInstance()
                .create(EpgService.class)
                .getOSSConfig(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultObserver<OSSConfigBean>() {
                    @Override
					public void onSubscribe(Disposable d) {
							
					}
                    @Override
                    public void onNext(OSSConfigBean config) {
                        if (config.isSuccess()) {
                            uploadToOss(config, type, filePath, fileWidth, fileHeight);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils2.showShort("发送失败");
                    }

                    @Override
                    public void onComplete() {

                    }

				});
    }

    public final void uploadToOss(OSSConfigBean config, int type, String filePath, int fileWidth, int fileHeight) {
        // Uploads to the first object name in the config. Once the upload succeeds, the comment
        // that points to the uploaded file is posted.
        OssUploader.getInstance().withConfig(config).upload(context, 0, config.getObjectName().get(0), filePath, new OnUploadListener() {
            @Override
            public void onProgress(int progressType, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(int progressType, String oss, String s) {
                AddRTFCommandParams param = new AddRTFCommandParams();
                param.setResourceType(type);
                if (type == TYPE_IMAGE) {
                    param.setResourceWidth(fileWidth);
                    param.setResourceHeight(fileHeight);
                } else if (type == TYPE_AUDIO) {
                    // A voice clip's length is measured from the value the uploader passes to
                    // onSuccess.
                    param.setResourceLength(MediaUtils.getDuration(oss));
                }
                // The resource path is the first file URL from the config, and it is left unset
                // when that list is empty.
                if (!config.getFileUrl().isEmpty()) {
                    param.setResourcePath(config.getFileUrl().get(0));
                }
                param.setPhone(UserSession.getInstance().getUserInfo().getPhone());
                param.setCommentType("0");
                if(TextUtils.isEmpty(programId)){

                }else{
                    param.setProgramId(programId);
                }
                param.setChannelId(channelId);
                param.setType(rtfType);
                // The presenter may already be cleared by onDestroy when a slow upload finishes.
                if (presenter != null) {
                    presenter.addRTFComment(param);
                }
            }

            @Override
            public void onFailure(int progressType) {
                ToastUtils2.showShort("发送失败");
            }

            @Override
            public void onConfigFailure() {

            }

        });
    }

    public final void uploadFile(int type, String fileName, String filePath) {
        // Voice uploads have no dimensions, so width and height are passed as 0.
        requestOssConfig(type, fileName, filePath, 0, 0);
    }
}
