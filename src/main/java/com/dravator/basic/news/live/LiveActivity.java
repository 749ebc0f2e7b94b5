/*
 * Loads one live and builds its page in stages. initData injects the route extras and calls
 * requestLiveDetail. Its reply arrives in handleNewsDetailResult, which fills the texts, builds
 * the player or cover (setupVideo) and the tabs (setupTabs), marks the live as read and asks for
 * its ads. handleAdList then filters those ads by time and shows them with a close countdown. All
 * clicks go through onViewClicked, where commenting and appointments first require a signed-in
 * user. Each presenter reply updates the praised or appointed flag or the views. liveBean stays
 * null until a detail arrives, and both click handling and handleError branch on that.
 */
package com.dravator.basic.news.live;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.ExpandableTextView;
import com.dravator.basic.common.widget.heart.HeartLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ShareUtils;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.LiveChatRefreshEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.live.AddLiveCommentParams;
import com.dravator.basic.dao.model.params.live.DoAdvanceParams;
import com.dravator.basic.dao.model.params.live.LiveAdListParams;
import com.dravator.basic.dao.model.params.live.LiveReportParams;
import com.dravator.basic.dao.model.params.news.LiveAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;
import com.dravator.basic.dao.model.response.live.ADListResponse;
import com.dravator.basic.dao.model.response.live.DoAdvanceResult;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.news.LiveActivityPresenter;
import com.dravator.basic.dao.wrapper.news.LiveActivityWrapper;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView2;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import advert.DateUtils2;
import app.news.adapter.TabPagerAdapter;
import banner.AdImageAdapter;
import auth.UserSession;
import click.guard.ToastUtils2;
import router.RouterHelper;

/**
 * A live's detail (/news/liveDetail): the live of "contentId" read through LiveActivityPresenter, its video (the
 * live stream, else its playback) or, before it starts, its cover with the start time and an appointment button;
 * the title and description; the tabs of its page ("url", WebLiveDetailFragment) and its chat (LiveChatFragment);
 * the sponsors' ads of its "liveAdJson" in the carousel, as the training live shows them (a tap opens
 * /news/AdDetailActivity); and the bottom bar to comment, share and praise. Views and clicks are bound by LiveActivity_ViewBinding, the
 * route's extras by LiveActivity$$ARouter$$Autowired ("liveState" fills contentType).
 */
@Route(path = "/news/liveDetail")
public class LiveActivity extends BaseActivity<LiveActivityPresenter> implements LiveActivityWrapper.View {

    /**
     * These are filled from the route extras by the injection in initData, before the first
     * request. contentId and detailJsonPath form the detail request.
     */
    public String contentId;
    public String detailJsonPath;
    public int contentType;
    public String channelId;
    public String channelName;

    public XYVideoPlayer videoPlayer;
    public ImageButton leftBtn;
    public ImageButton rightBtn;
    public AppBarLayout toolbar;
    public ImageView ivImg;
    public ImageView back;
    public ImageView iv_video_share;
    public TextView tvShare;
    public TextView tvVideoTitle;
    public RelativeLayout rlTextLive;
    public MagicIndicator magicIndicator;
    public ViewPager viewPager;
    public LinearLayout rlStartTime;
    public RelativeLayout rlVideoImg;
    public EmptyLayout emptyLayout;
    public TextView tvLiveTimeBottom;
    public TextView tvLiveContent;
    public TextView tvLiveTitle;
    public FrameLayout contentFrame;
    public RelativeLayout rl_head;
    public RelativeLayout layout_top;
    public ExpandableTextView mTvDescription;
    public View mLine;
    public ImageView iv_heart;
    public ImageView iv_gift;
    public ImageView ivBusiness;
    public TextView tv_comment;
    public LottieAnimationView lottieAnimationView;
    public TextView mTvAppointment;
    public ConstraintLayout clMagicRootView;
    public LinearLayout ll_comment_heart;
    public HeartLayout heartLayout;
    public TextView tv_activity;
    public View bannerTop;
    public TextView tvAd;
    public TextView tvClose;
    public LiveReportFragment reports;
    public LinearLayout llDescription;
    public TextView tvTitle;
    public CarouselView2 carouselView2;
    public RecyclerView recyclerScene;
    public View viewDividerScene;
    public ImageView ivReportType;
    public TextView tvWatchNum;

    /**
     * Null until a detail has loaded. While it is null, onViewClicked ignores every button except
     * back, and handleError shows failures in the empty layout instead of as a toast.
     */
    public NewsLiveBean liveBean;
    /**
     * Seeded from the detail's isPraise and isAppointment values (1 means set). Afterwards they
     * change only through successful praise and appointment replies.
     */
    public boolean praised;
    public boolean appointed;
    /**
     * fragments and titles are parallel lists: the page at index i has the title at index i.
     * setupTabs clears and refills both together.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    /**
     * Holds only the ads whose time window contained the moment handleAdList ran; carousel taps
     * index into this list by position.
     */
    public final List<ADDetailResponse> adList = new ArrayList<>();
    /**
     * Cancelled in onDestroy, so its ticks stop touching the close button once the screen is gone.
     */
    public CountDownTimer adCountDown;

    @Override
    public int getContentView() {
        return R.layout.activity_news_live;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        // Tapping the empty layout after an error repeats the detail request.
        emptyLayout.setOnLayoutClickListener(v -> requestLiveDetail());
        // The close button stays disabled until the ad countdown lets it go.
        tvClose.setEnabled(false);
        tvClose.setOnClickListener(v -> setAdClosed(true));
        requestLiveDetail();
    }

    public void requestLiveDetail() {
        // The loading state covers the page until handleNewsDetailResult or handleError replaces
        // it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        NewsDetailParams params = new NewsDetailParams();
        params.setId(contentId);
        params.setJsonPath(detailJsonPath);
        presenter.requestNewsDetailResult(params);
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        // A null result and a result without a live detail both count as failure and leave the
        // error state, where a tap retries.
        liveBean = result == null ? null : result.getLiveDetailResult();
        if (liveBean == null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        praised = liveBean.getIsPraise() == 1;
        appointed = liveBean.getIsAppointment() == 1;
        iv_heart.setSelected(praised);
        tvTitle.setText(liveBean.getTitle());
        tvLiveTitle.setText(liveBean.getTitle());
        tvVideoTitle.setText(liveBean.getTitle());
        mTvDescription.setText(liveBean.getDescription());
        llDescription.setVisibility(TextUtils.isEmpty(liveBean.getDescription()) ? View.GONE : View.VISIBLE);
        // The bottom bar shows when either comments or praise are open. For example, isComment 0
        // with openPraise 1 shows the bar with only the heart.
        ll_comment_heart.setVisibility(liveBean.getIsComment() == 1 || liveBean.getOpenPraise() == 1 ? View.VISIBLE : View.GONE);
        tv_comment.setVisibility(liveBean.getIsComment() == 1 ? View.VISIBLE : View.GONE);
        iv_heart.setVisibility(liveBean.getOpenPraise() == 1 ? View.VISIBLE : View.GONE);
        // setupVideo and setupTabs both read liveBean, so they must come after it is assigned
        // above.
        setupVideo();
        setupTabs();
        presenter.requestLiveRead(liveBean.getId());
        // A live that has not started (state 1) shows no ads, as on the training live.
        if (!TextUtils.isEmpty(liveBean.getLiveAdJson()) && liveBean.getState() != 1) {
            LiveAdListParams params = new LiveAdListParams();
            params.setJsonUrl(liveBean.getLiveAdJson());
            presenter.requestAdList(params);
        } else {
            // Without an ad list, the ad strip is hidden at once and no countdown starts.
            setAdClosed(true);
        }
    }

    /** The ads whose time window holds now (start inclusive, end exclusive) turn in the carousel; none closes it. */
    @Override
    public void handleAdList(ADListResponse response) {
        adList.clear();
        long now = System.currentTimeMillis();
        // A null data list is treated as empty, which ends with the strip closed.
        for (ADDetailResponse ad : response.getData() == null ? new ArrayList<ADDetailResponse>() : response.getData()) {
            // For example, an ad running from 10:00 to 11:00 shows at 10:00 but no longer at
            // 11:00.
            if (now >= DateUtils2.parseTime(ad.getStartTime()) && DateUtils2.parseTime(ad.getEndTime()) > now) {
                adList.add(ad);
            }
        }
        if (!adList.isEmpty()) {
            carouselView2.setPages(new AdImageAdapter(), adList);
            // A single ad shows with no indicators, no wrap-around and no turning; two or more ads
            // turn automatically.
            carouselView2.setIndicatorsVisibility(adList.size() > 1 ? View.VISIBLE : View.GONE);
            carouselView2.setInfinite(adList.size() > 1);
            if (adList.size() > 1) {
                carouselView2.startTurning();
            }
            carouselView2.setOnItemClickListener((ad, position) -> requestAdDetail(adList.get(position)));
            // The close button counts down 16 s before it closes the ads.
            adCountDown = new CountDownTimer(16000L, 1000) {
                @Override
                public void onTick(long left) {
                    // Each tick shows the remaining seconds rounded, so 15400 ms left reads "15s".
                    // The button becomes usable only on a tick with under one second left.
                    tvClose.setText(left < 1000 ? getString(R.string.layout_close) : Math.round(left / 1000f) + "s");
                    tvClose.setEnabled(left < 1000);
                }

                @Override
                public void onFinish() {
                    // onFinish sets the final label and enables the button even if no tick fell
                    // below one second.
                    tvClose.setText(R.string.layout_close);
                    tvClose.setEnabled(true);
                }
            }.start();
        }
        // This one call shows the strip when some ad qualified and hides it when none did.
        setAdClosed(adList.isEmpty());
    }

    public void setAdClosed(boolean close) {
        // The carousel, the bannerTop view, the ad label and the close button always change
        // visibility together.
        int visibility = close ? View.GONE : View.VISIBLE;
        carouselView2.setVisibility(visibility);
        bannerTop.setVisibility(visibility);
        tvAd.setVisibility(visibility);
        tvClose.setVisibility(visibility);
    }

    /** An ad without a detail does nothing on a tap. */
    public void requestAdDetail(ADDetailResponse ad) {
        if (!TextUtils.isEmpty(ad.getDetailJson())) {
            LiveAdListParams params = new LiveAdListParams();
            // The ad's detail JSON address goes into the same params type as the ad list request;
            // the reply arrives in handleAdDetail.
            params.setJsonUrl(ad.getDetailJson());
            presenter.requestAdDetail(params);
        }
    }

    @Override
    public void handleAdDetail(ADDetailResponse result) {
        // Opens the ad detail screen, passing the whole reply as a Parcelable under
        // "ADDetailResponse".
        RouterHelper.getInstance().build("/news/AdDetailActivity").withParcelable("ADDetailResponse", result).navigation();
    }

    /** The stream of a running live, else its playback; with neither, the cover, the start time and the appointment. */
    public void setupVideo() {
        // The first non-empty address wins: the HLS play url, then the live address, then the
        // playback address. For example, an ended live that has only a playback address plays
        // that.
        String url = firstNonEmpty(liveBean.getPlayUrlHls(), liveBean.getLiveAddress(), liveBean.getPlaybackAddress());
        // The cover falls back the same way over the three cover fields, and it may be null when
        // all three are empty.
        String cover = firstNonEmpty(liveBean.getMCoverImg_s(), liveBean.getMCoverImg(), liveBean.getVideoCover());
        if (TextUtils.isEmpty(url)) {
            videoPlayer.setVisibility(View.GONE);
            rlVideoImg.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(this).load(cover).placeholder(R.drawable.vc_default_image_16_9).into(ivImg);
            tvLiveTimeBottom.setText(liveBean.getBegintime());
            // With no video, only the appointment label is set here, and its text follows the
            // appointed flag from the detail.
            showAppointment();
        } else {
            rlVideoImg.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            // The cover is shown on the player itself, so the separate cover image block stays
            // hidden in this branch.
            videoPlayer.loadCoverImage(cover, R.drawable.vc_default_image_16_9, false);
            videoPlayer.setUpLazy(url, true, null, null, liveBean.getTitle());
        }
    }

    public void showAppointment() {
        // Called after the detail loads and after each appointment reply, so the label matches the
        // appointed flag.
        mTvAppointment.setText(appointed ? R.string.news_live_appointed : R.string.news_live_appointment);
    }

    public void setupTabs() {
        // Clearing first keeps a repeated detail load from adding the tabs twice.
        fragments.clear();
        titles.clear();
        // The detail page tab exists only when the live has a url; otherwise the reports tab comes
        // first.
        if (!TextUtils.isEmpty(liveBean.getUrl())) {
            Bundle web = new Bundle();
            web.putString("web_url", liveBean.getUrl());
            fragments.add((Fragment) RouterHelper.getInstance().build("/news/WebLiveDetailFragment").with(web).navigation());
            titles.add(getString(R.string.news_live_detail));
        }
        reports = new LiveReportFragment(); // the image-text reports (图文), asked for with the tabs
        fragments.add(reports);
        titles.add(getString(R.string.news_live_reports));
        // The report list request goes out as soon as the reports fragment exists, and
        // handleLiveReportList hands the reply to that fragment.
        LiveReportParams reportParams = new LiveReportParams();
        reportParams.setLiveId(liveBean.getId());
        reportParams.setJsonPath(liveBean.getLiveReportJson());
        presenter.requestLiveReportList(reportParams);
        Bundle chat = new Bundle();
        chat.putString("liveId", liveBean.getId());
        chat.putString("jsonPath", liveBean.getLiveCommentJson());
        // LiveChatFragment reads liveId and isShield in initBundle; an isShield of 1 there blocks
        // the chat.
        chat.putInt("isShield", liveBean.getIsShield());
        fragments.add((Fragment) RouterHelper.getInstance().build("/news/LiveChatFragment").with(chat).navigation());
        titles.add(getString(R.string.news_live_chat));
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));

        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the titles over the indicator's full width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setNormalColor(0xFF666666);
                title.setSelectedColor(0xFFE53935);
                title.setText(titles.get(index));
                // A title tap selects its page, and ViewPagerHelper.bind below moves the indicator
                // when the pages are swiped.
                title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(0xFFE53935);
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Back works even before the detail loads, while every other button needs liveBean.
        if (id == R.id.left_btn || id == R.id.back) {
            finish();
        } else if (liveBean == null) {
            return;
        } else if (id == R.id.right_btn || id == R.id.iv_video_share || id == R.id.tv_share || id == R.id.iv_share) {
            // Four share views open the same share dialog, filled with the live's share info.
            ShareUtils.getInstance().showShareDialogWithSize(this, ShareInfo.getShareInfo(liveBean), false);
        } else if (id == R.id.iv_heart) {
            // The heart animation plays on every tap, but a praise request goes out only while
            // praised is false. praised becomes true only in handleAddPraise, so each tap before
            // that reply sends a request.
            heartLayout.addHeart();
            if (!praised) {
                LiveAddPraiseParams params = new LiveAddPraiseParams();
                params.setLiveId(liveBean.getId());
                presenter.addPraise(params);
            }
        } else if (id == R.id.tv_comment) {
            if (!loginChecked()) {
                return;
            }
            CommentDialog dialog = new CommentDialog(this, null);
            // The dialog's text goes to sendComment, which drops empty text.
            dialog.setOnSendListener((v, text) -> sendComment(text));
            dialog.show();
        } else if (id == R.id.tv_appointment) {
            if (!loginChecked()) {
                return;
            }
            DoAdvanceParams params = new DoAdvanceParams();
            params.setLiveId(liveBean.getId());
            params.setUserId(UserSession.getInstance().getUserId());
            // The same button cancels an existing appointment or makes a new one, depending on the
            // appointed flag.
            if (appointed) {
                presenter.requestCancelAdvance(params);
            } else {
                presenter.requestDoAdvance(params);
            }
        }
    }

    /** Whether a user is signed in; else the sign-in screen opens. */
    public boolean loginChecked() {
        if (UserSession.getInstance().hasUserId()) {
            return true;
        }
        // Opens sign-in from this activity and returns false, so the caller stops.
        AppNavigator.getLoginPostcard().navigation(this);
        return false;
    }

    public void sendComment(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        AddLiveCommentParams params = new AddLiveCommentParams();
        params.setLiveId(liveBean.getId());
        params.setComment(text);
        // The reply comes back in handleLiveComment.
        presenter.addLiveComment(params);
    }

    @Override
    public void handleLiveReportList(LiveReportListResult result) {
        // The reply is dropped if the tabs were never built or the result is null.
        if (reports != null && result != null) {
            reports.show(result.getList());
        }
    }

    @Override
    public void handleLiveComment(CommonResponse result) {
        ToastUtils2.show(R.string.news_live_comment_sent);
        // Posts a refresh event, which LiveChatFragment's onChatRefresh answers by reading page 1
        // again, so the new comment appears.
        EventBus.getDefault().post(new LiveChatRefreshEvent());
    }

    @Override
    public void handleAddPraise(NewsPraiseBean result) {
        // From here on the heart stays selected, and taps only animate.
        praised = true;
        iv_heart.setSelected(true);
    }

    @Override
    public void handleDoAdvance(DoAdvanceResult result) {
        // Both appointment replies set the flag first, so showAppointment picks the matching text.
        appointed = true;
        showAppointment();
    }

    @Override
    public void handleCancelAdvance(DoAdvanceResult result) {
        appointed = false;
        showAppointment();
    }

    /**
     * This setter stores nothing; requests go through the presenter inherited from BaseActivity.
     */
    @Override
    public void setPresenter(LiveActivityWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Before any detail has loaded, the message replaces the loading state in the empty
        // layout, where a tap retries. Afterwards, for example on a failed comment or praise, it
        // shows only as a toast.
        if (liveBean == null) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR, msg);
        } else {
            ToastUtils2.show(msg);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled first so no tick reaches the close button during teardown. All
        // players are then released before the base class finishes destroying.
        if (adCountDown != null) {
            adCountDown.cancel();
        }
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * Returns the first argument that is neither null nor empty, or null if there is none; for
     * example, (null, "", "b") gives "b".
     */
    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }
}
