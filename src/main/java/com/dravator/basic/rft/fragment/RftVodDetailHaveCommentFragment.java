/*
 * Shows one on-demand program page: a video player, a summary, a child list of programs and a
 * child comment pane. initBundle reads the arguments and creates the presenter. onLazyLoadResume
 * then plays any program passed in, requests program info when type is 0, adds the list fragment
 * and sets up the player. Program selection arrives as ChangeVodProgramEvent on the main thread,
 * which either switches program, refreshes its text or pauses and resumes the current one. Player
 * callbacks report the playing state back to the list fragment. videoPlayerTag holds the id of the
 * vod shown here and is compared with the shared player manager's tag, so pause, resume and
 * release touch only this fragment's video.
 */
package com.dravator.basic.rft.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.PageInfoUtils;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.logic.rtf.GetRftImAddrLogic;
import com.dravator.basic.dao.logic.rtf.GetRftImUserSignLogic;
import com.dravator.basic.dao.logic.rtf.RequestRTFLiveInfoLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.ChangeVodProgramEvent;
import com.dravator.basic.dao.model.events.RftStartTimeEvent;
import com.dravator.basic.dao.model.events.RtfFinishVodNettyEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.rft.RTFProgramInfoParams;
import com.dravator.basic.dao.model.params.rft.VodIdParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.live.NewsLiveUserSigBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.model.response.rtf.RTFLiveInfoResult;
import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.presenter.rtf.ProgramVodDetailPresenter;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.R2;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.common.AppConstants;
import advert.IntegralHelper;
import audioplayer.AudioPlayerManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/rft/RftVodDetailHaveCommentFragment")
public class RftVodDetailHaveCommentFragment extends BaseFragment implements ProgramVodDetailWrapper.View {

    @BindView(R2.id.video_view)
    public XYVideoPlayer videoPlayer;
    @BindView(R2.id.iv_back)
    public ImageView back;
    @BindView(R2.id.iv_video_share)
    public ImageView ivShare;
    @BindView(R2.id.tv_title)
    public TextView vodtitle;
    @BindView(R2.id.tv_summary)
    public TextView summary;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyLayout;
    @BindView(R2.id.line1)
    public View line1;
    @BindView(R2.id.rl_comment_list)
    public RelativeLayout rlCommentList;
    @BindView(R2.id.tv_comment)
    public TextView tv_comment;
    @BindView(R2.id.iv_cancel)
    public ImageView ivCancel;

    /**
     * Chooses behaviour: 0 makes requestProgramInfo fetch program info, and 1 makes buildShareUrl
     * append a detailId parameter; it is also handed to the list fragment.
     */
    public int type;
    public String channelId;
    public String programId;
    /**
     * Passed through unchanged to the list fragment.
     */
    public String PID;
    public String snippetId;
    public String programName;
    public String programCover;
    public String share_url;
    /**
     * Id of the vod last set on the player; it stays empty until playProgram runs and is set to
     * null by an event that carries no program.
     */
    public String videoPlayerTag;
    /**
     * Program currently shown. It can come from the bundle, from an event, or be created empty by
     * handleRTFLiveInfo; when it is null, sharing falls back to programName and share_url.
     */
    public VodProgramBean programBean;

    public ProgramVodDetailWrapper.Presenter mPresenter;//逻辑
    public RftStartTimeEvent rftStartTimeEvent; //聊天室需要用到的实体对象
    /**
     * It is only ever set to true, so the integral is granted once per fragment instance, not once
     * per program.
     */
    public boolean isPlayStarted; //记录是否已经开始播放 计算金币和加分用
    public ChannelBean channelBean;

    public RftProgramCommentFragment rftProgramCommentFragment;

    /**
     * Whether the shared manager was playing at onPause; onResume resumes only if this was true.
     */
    public boolean isPlay = false;
    /**
     * Defaults to 1 when the bundle has no page_num.
     */
    public int pageNumber = 1;
    /**
     * True between onPause and onResume; while it is set, ChangeVodProgramEvent with a program is
     * ignored.
     */
    public boolean mPause = false;

    public RftProgramVodListHorFragment rftProgramVodListHorFragment;
    public ArrayList<VodProgramBean> programBeans;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        mPresenter = new ProgramVodDetailPresenter(attachedContext, this);
        type = bundle.getInt("type");
        channelId = bundle.getString("channelId");
        programId = bundle.getString("programId");
        PID = bundle.getString("PID");
        snippetId = bundle.getString("snippetId");
        programCover = bundle.getString("programCover");
        programName = bundle.getString("programName");
        // A program here is played straight away by onLazyLoadResume.
        programBean = bundle.getParcelable("RTFFrom");
        // A non-null channel marks the page as embedded: back buttons are hidden and the list
        // fragment is told so.
        channelBean = bundle.getParcelable("channel");
        share_url = bundle.getString("share_url");
        pageNumber = bundle.getInt("page_num", 1);
        programBeans = bundle.getParcelableArrayList("KEY_DATA");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rft_vod_detail_have_comment;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ImageLoadHelper.getInstance().resizeView(attachedContext, videoPlayer, 1, "16:9", 0.0F);
        ImageLoadHelper.getInstance().resizeImage(attachedContext, videoPlayer.getmCoverImage(), 1, "16:9", 0);
        // Starts in the loading state; tapping the layout retries requestProgramInfo, which does
        // nothing unless type is 0.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyLayout.setOnClickListener(v -> requestProgramInfo());

        // Embedded pages hide both back buttons and give the title 10dp of left padding.
        // Standalone pages let the overlay back button close the activity and make the player's
        // own back button INVISIBLE, so it still takes space and the title needs no left padding.
        if (channelBean != null) {
            back.setVisibility(View.GONE);
            videoPlayer.getBackButton().setVisibility(View.GONE);
            videoPlayer.getTitleTextView().setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(40), 0);
        } else {
            back.setOnClickListener(v -> activity.finish());
            videoPlayer.getBackButton().setVisibility(View.INVISIBLE);
            videoPlayer.getTitleTextView().setPadding(0, 0, SizeUtils.dp2px(40), 0);
        }
        ivShare.setOnClickListener(this::onShareClick);
    }

    public final void initVideoListFragment() {
        // This runs from onLazyLoadResume. commitAllowingStateLoss lets the add go through even if
        // the fragment state was already saved.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        rftProgramVodListHorFragment = RftProgramVodListHorFragment.newInstance(programId, PID, snippetId,
                channelBean != null, type, pageNumber, programBean, programBeans);
        fragmentTransaction.add(R.id.fl_container, rftProgramVodListHorFragment);
        fragmentTransaction.commitAllowingStateLoss();

        // With a program from the bundle, playProgram has already created the comment fragment
        // for its vod; a reload here would drop that id before the fragment is even attached.
        if (rftProgramCommentFragment == null) {
            showCommentFragment("");
        }
    }

    @Override
    public void handleError(boolean isCache, String className, int errorCode, String errorMsg) {
        if (TextUtils.equals(RequestRTFLiveInfoLogic.class.getName(), className)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else if (className.equalsIgnoreCase(GetRftImUserSignLogic.class.getName())) { //调用聊天室的接口失败
            rftStartTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(rftStartTimeEvent);
        } else if (className.equalsIgnoreCase(GetRftImAddrLogic.class.getName())) {//调用聊天室地址接口失败
            rftStartTimeEvent = new RftStartTimeEvent(true);
            EventBus.getDefault().post(rftStartTimeEvent);
        }
    }

    @Override
    public void handleActivityResult(RftBaseActivityResult rftBaseActivityResult) {

    }

    @Override
    public void handleRTFLiveInfo(RTFLiveInfoResult programInfoResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (programBean == null) {
            programBean = new VodProgramBean();
        }
        if (programInfoResult != null) {
            programBean.setShareUrl(programInfoResult.getShareUrl());
        }
        initVideoPlayer();
        if (!TextUtils.isEmpty(channelId)) {
            // Uses the same content type value, 26, as buildPageInfo.
            NewsPropertiesUtils.onItemRead(new NewsItemBean(channelId, 26));
        }
    }

    @Override
    public void handleVodProgramList(ProgramListResult programListResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void handleGetUserSig(NewsLiveUserSigBean imServerData) {

    }

    @Override
    public void setPresenter(ProgramVodDetailWrapper.Presenter presenter) {

    }

    /**
     * Resets the player to the bundle's cover, hides the start button and registers the callbacks.
     * These callbacks keep the list fragment's playing marker in step through
     * updateVideoListStatus.
     */
    public final void initVideoPlayer() {
        videoPlayer.setAudio(false);
        videoPlayer.loadCoverStyleFive(programCover, R.drawable.vc_default_image_16_9);
        videoPlayer.setShowPlayBtn(true);
        videoPlayer.getStartButton().setVisibility(View.INVISIBLE);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                // Leaves fullscreen before releasing, so the player is back in its normal window
                // when playback is torn down.
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen();
                }
                AudioPlayerManager.releaseAllVideos();
                updateVideoListStatus(false);
            }

            //暂停
            @Override
            public void onClickStop(String url, Object... objects) {
                updateVideoListStatus(false);
            }

            //播放
            @Override
            public void onClickResume(String url, Object... objects) {
                updateVideoListStatus(true);
            }

            @Override
            public void onComplete(String url, Object... objects) {
                super.onComplete(url, objects);
                updateVideoListStatus(false);
            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                // Only the first prepare in this fragment adds the integral, using programId when
                // no program bean exists.
                if (!isPlayStarted) {
                    isPlayStarted = true;
                    IntegralHelper.addVideoIntegral(attachedContext, programBean == null
                            ? programId : programBean.getId());
                }
                updateVideoListStatus(true);
            }
        });
        // Replaces the player's fullscreen handling with onFullscreenClick.
        videoPlayer.getFullscreenButton().setOnClickListener(this::onFullscreenClick);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setShowPauseCover(true);
        videoPlayer.setReleaseWhenLossAudio(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setShowSmall(false);
        videoPlayer.setThumbPlay(true);
        videoPlayer.setPlayButtonPosition(1);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        ivShare.setVisibility(View.VISIBLE);
    }

    private void onFullscreenClick(View v) {
        videoPlayer.startWindowFullscreen(attachedContext, false, true);
    }

    /**
     * Loads the vod lazily, fills the title and summary, tags the player with the vod id, counts a
     * play and points the comment pane at this vod. Finally it presses the start button so
     * playback begins. The tag is set before the press so onPause, onResume and onDestroy can
     * match the manager's tag against this fragment's.
     */
    public final void playProgram(VodProgramBean vodProgramBean) {
        videoPlayer.loadCoverStyleFive(vodProgramBean.getCoverImg(), R.drawable.vc_default_image_16_9);
        videoPlayer.setShowPlayBtn(true);
        videoPlayer.setUpLazy(vodProgramBean.getPlayUrl(), true, null, null, null);
        videoPlayer.setTitle(vodProgramBean.getTitle());

        summary.setText("简介：" + vodProgramBean.getSummary());
        setVideoPlayerTag(vodProgramBean.getId());
        videoPlayer.setPlayTag(getVideoPlayerTag());
        // The summary and its divider line1 are shown or hidden together.
        if (!TextUtils.isEmpty(vodProgramBean.getSummary())) {
            summary.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
        } else {
            summary.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }

        requestAddPlayCount(vodProgramBean.getId());
        showCommentFragment(vodProgramBean.getId());
        videoPlayer.getStartButton().performClick();
        ivShare.setVisibility(View.VISIBLE);
    }

    public void setVideoPlayerTag(String vodId) {
        videoPlayerTag = vodId;
    }

    public String getVideoPlayerTag() {
        return videoPlayerTag;
    }

    /**
     * The first call creates the comment fragment in fl_content for vodId. Later calls reuse it
     * and ask it to reload for the new id, so repeated calls never stack comment fragments.
     */
    public final void showCommentFragment(String vodId) {
        if (rftProgramCommentFragment == null) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            rftProgramCommentFragment = RftProgramCommentFragment.newInstance(vodId);
            fragmentTransaction.add(R.id.fl_content, rftProgramCommentFragment);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            rftProgramCommentFragment.setVodIdAndReload(vodId);
        }
    }

    @Override
    public boolean onBackPressed() {
        // A back press while in window fullscreen only leaves fullscreen and is consumed.
        if (AudioPlayerManager.backFromWindowFull(attachedContext)) {
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared player only when it still carries this fragment's vod tag, so
        // playback started by another screen is left alone.
        if (AudioPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.releaseAllVideos();
        }
        EventBus.getDefault().post(new RtfFinishVodNettyEvent());
        EventBus.getDefault().unregister(this);
        PageInfoBean pageInfoBean = buildPageInfo();
        // Records the time on the page from enterTime.
        PageInfoUtils.trackPageDuration(pageInfoBean, 1.0, enterTime);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChangeVodProgramEvent event) {
        // A null program hides the play thumbnail and clears the tag, so the next event with a
        // program is treated as a first play.
        if (event.getVodProgramBean() == null) {
            videoPlayer.getIvPlayThumb().setVisibility(View.GONE);
            setVideoPlayerTag(null);
        } else if (mPause) {
            return;
        } else {
            // No tag yet means nothing has played here, so the event's program simply starts.
            if (TextUtils.isEmpty(getVideoPlayerTag())) {
                programBean = event.getVodProgramBean();

                playProgram(programBean);
                return;
            }
            // An update event copies the share URL, title and summary onto the current bean
            // without touching playback.
            if (event.isUpdateData()) {
                if (programBean == null) {
                    programBean = event.getVodProgramBean();
                } else {
                    programBean.setShareUrl(event.getVodProgramBean().getShareUrl());
                    programBean.setTitle(event.getVodProgramBean().getTitle());
                    programBean.setSummary(event.getVodProgramBean().getSummary());
                }
            } else if (!TextUtils.isEmpty(videoPlayer.getPlayTag()) && videoPlayer.getPlayTag().equals(event.getVodProgramBean().getId())) {
                if (event.getVodProgramBean().isSelect()) {
                    if (event.isMoreListClickSameProgram()) {
                        videoPlayer.onVideoResume();
                    } else {
                        videoPlayer.onClick(videoPlayer.getIvPlayThumb());
                    }
                } else {
                    videoPlayer.onVideoPause();
                }
            } else {
                // Any other vod id switches programs. For example, with tag "A", an event for "B"
                // that is not an update plays B and moves the tag to "B".
                programBean = event.getVodProgramBean();
                playProgram(programBean);
            }
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        if (programBean != null) {
            playProgram(programBean);
        } else {
            videoPlayer.setShowPlayBtn(false);
        }
        requestProgramInfo();
        initVideoListFragment();
        initVideoPlayer();
        PageInfoBean pageInfoBean = buildPageInfo();
        PageInfoUtils.trackPageLeave(pageInfoBean);
        EventBus.getDefault().post(new AddCountEvent(pageInfoBean.getContentId(), pageInfoBean.getContentType(), 0));
        EventBus.getDefault().post(new AddIntegralEvent(pageInfoBean.getContentId(), pageInfoBean.getContentType(), 0));
    }

    @Override
    public void onPause() {
        // mPause is set before anything else, so events arriving from now on are dropped.
        super.onPause();
        mPause = true;
        com.shuyu.gsyvideoplayer.GSYVideoBaseManager gsyVideoManager = AudioPlayerManager.instance();
        isPlay = gsyVideoManager.isPlaying();
        // Pauses the shared manager only when it is playing this fragment's vod, and remembers
        // whether it was playing.
        if (isPlay && gsyVideoManager.getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPause = false;
        // Resumes only what onPause saw playing, and only if the tag still matches.
        if (isPlay && AudioPlayerManager.instance().getPlayTag().equals(getVideoPlayerTag())) {
            AudioPlayerManager.onResume();
        }
    }

    public final PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        pageInfoBean.setContentId(programId);
        pageInfoBean.setShareUrl(share_url);
        pageInfoBean.setTitle(programName);
        // When there is no program bean, the publish time is an empty string.
        pageInfoBean.setPublishTime(programBean != null ? programBean.getCreatetime() : "");
        pageInfoBean.setContentType(26);
        pageInfoBean.setPageCode(AppConstants.VOD_DETAIL_PAGE_CODE);
        return pageInfoBean;
    }

    @OnClick({R2.id.tv_comment, R2.id.iv_cancel})
    public void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_comment) {
            this.rlCommentList.setVisibility(View.VISIBLE);
            tv_comment.setVisibility(View.GONE);
        } else if (i == R.id.iv_cancel) {
            this.rlCommentList.setVisibility(View.GONE);
            tv_comment.setVisibility(View.VISIBLE);
        }
    }

    public final void requestProgramInfo() {
        // For other types, the loading layout is hidden by initVideoPlayer instead.
        if (type == 0) {
            RTFProgramInfoParams rtfProgramInfoParams = new RTFProgramInfoParams();
            rtfProgramInfoParams.setProgramId(programId);
            mPresenter.requestRTFProgramInfo(rtfProgramInfoParams);
        }
    }

    /**
     * Null or empty URLs come back unchanged. With type 1, "share?a=1" and id "9" become
     * "share?a=1&detailId=9", while "share" becomes "share?detailId=9". Other types return the URL
     * as given.
     */
    public final String buildShareUrl(String url, String programId) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (type == 1) {
            if (url.contains("?")) {
                url += "&detailId=" + programId;
            } else {
                url += "?detailId=" + programId;
            }
        }
        return url;
    }

    /**
     * 添加播放次数，用于统计
     */
    public final void requestAddPlayCount(String vodId) {
        VodIdParams vodIdParams = new VodIdParams();
        vodIdParams.setVodId(vodId);
        mPresenter.addPlayCount(vodIdParams);
    }

    public final void updateVideoListStatus(boolean isPlaying) {
        // The list fragment may not be attached yet and programBean may be null before the first
        // program, so both are checked.
        if (rftProgramVodListHorFragment != null && programBean != null) {
            rftProgramVodListHorFragment.setVideoListStatus(programBean.getId(), isPlaying);
        }
    }

    private void onShareClick(View view) {
        // With a program bean, the share uses its URL (with detailId added when type is 1), title,
        // summary and id. Otherwise it uses the bundle's programName, share_url and programId.
        if (programBean != null) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareUrl(buildShareUrl(programBean.getShareUrl(), programBean.getId()));
            shareInfo.setShareTitle(programBean.getTitle());
            shareInfo.setShareSummary(programBean.getSummary());
            shareInfo.type = 22;
            shareInfo.id = programBean.getId();
            ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false);
        } else {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setShareTitle(programName);
            shareInfo.setShareUrl(share_url);
            shareInfo.setShareTitle(programName);
            shareInfo.type = 22;
            shareInfo.id = programId;
            ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false);
        }
    }
}
