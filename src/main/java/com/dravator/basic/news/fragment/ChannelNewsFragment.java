/*
 * Shows one channel's news list as a fragment. The channel, channel type and optional style card
 * come from the arguments, the presenter is asked for the matching content, and results come back
 * through the view callbacks. A list result first fills the sub-channel row (or a single scan
 * entry in the open-market case). It then goes straight to handleNewsResult, or to
 * presenter.requestEPG when radio/TV channel ids are present. handleNewsResult moves pinned and
 * tally-marked items into topNewsList and shows them in a lazily built banner header, a carousel
 * plus two header RecyclerViews whose layout depends on FeatureUtil.getDefaultSpan(). The fragment
 * also shows AdvertManager float and pop-up ads, tracks channel page statistics on resume and
 * pause, and auto-plays the first fully visible advert video.
 */
package com.dravator.basic.news.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ListDividers;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.ViewClickUtils;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.news.R;
import com.dravator.carousel.OnItemClickListener;

import click.guard.ColorUtils2;
import click.guard.ImageLoader;

import statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import advert.AdvertManager;
import advert.ChannelUtil;
import advert.DateUtils2;
import advert.EditionChecks;
import advert.FeatureUtil;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.NewsHorVideoAdapter;
import app.news.adapter.NewsListAdapter;

/**
 * 新闻列表fragment
 */
@Route(path = "/news/fragment/NewsFragment")
public class ChannelNewsFragment extends BaseNewsListFragment implements NewsFragmentWrapper.View, OnItemClickListener<NewsItemBean> {
    /**
     * Read from the "channel" argument in initBundle. Most methods null-check it through
     * getChannel(), but requestChannelList, handleChannelInfo and the edition branch of
     * initBannerHeader dereference it directly, so they expect it to be set.
     */
    public ChannelBean channel;
    /**
     * Stays -1 only until initBundle runs. A bundle without "channel_type" gives 0 there. The
     * value 106 routes item clicks to the audio list, and the value is passed to
     * NewsListAdapter.setListType.
     */
    public int channelType = -1;
    /**
     * Both live inside bannerView and are null until initBannerHeader inflates it. Each is hidden
     * (GONE) whenever its adapter ends up with no headers.
     */
    public RecyclerView belowBannerRecycler, onBannerRecycler;
    /**
     * Inflated once and added as a header of the list adapter. Null means the header has not been
     * built yet, for example because context was null.
     */
    public View bannerView;
    /**
     * Null until the first setNewsList, then cleared and refilled on each call rather than
     * replaced.
     */
    public List<NewsItemBean> topNewsList;
    /**
     * Carousel data from handleBannerResult. Null or empty hides the carousel and counts toward
     * isListEmpty.
     */
    public List<NewsItemBean> bannerNews;
    public List<ChannelBean> channelList;
    public CommonCarouselView<NewsItemBean> bannerCarousel;
    /**
     * When set, getData requests the style card's contents instead of the channel's.
     */
    public StyleCardBean styleCard;
    public NewsFragmentWrapper.Presenter presenter;
    public ChannelHeaderAdapter onBannerAdapter, belowBannerAdapter;
    /**
     * Float ad waiting to be shown. showCachedPopData leaves it here when rootView is still null.
     * initWidget shows it only if shouldShowPendingPop() is true, which it never is in this class.
     */
    public PopDataBean floatPopData;
    public View floatView;
    public ObjectAnimator floatAnimator;
    /**
     * True from the moment the slide-out animation starts until the float view is tapped. While it
     * is true, a tap slides the view back instead of opening the ad, and scrolling does not start
     * another animation.
     */
    public boolean floatAnimated;
    /**
     * Kept so that showing a new float ad can remove the previous scroll listener instead of
     * stacking a second one.
     */
    private RecyclerView.OnScrollListener floatScrollListener;
    /**
     * Created only once. While it is non-null, showPopDialog does nothing, so at most one pop-up
     * is shown per fragment instance.
     */
    public PopNewsDialog popDialog;
    /**
     * When the view is parked half off-screen, the first tap resumes the paused animator, which
     * plays its reverse pass back to translation 0, and clears the flag. Only a tap while fully
     * shown opens the ad.
     */
    private void onFloatViewClick(PopDataBean adBean, View view) {
        if (floatAnimated) {
            floatAnimator.resume();
            floatAnimated = false;
        } else {
            AppNavigator.openPopData(context, adBean);
        }
    }

    /**
     * Keyed by each response's getChannelId() but looked up in fillLiveProgramNames by the item's
     * getId(). It is cleared only on refresh, so later pages add to it.
     */
    public HashMap<String, NewsLiveProgramResponse> liveProgramMap = new HashMap<>();

    /**
     * Does nothing until initBannerHeader has created the adapters. topNewsList must already be
     * filled, since its size is read without a null check. Span to header type: 2→20001, 4→20002
     * and 7→20013 go below the banner; 3→20007, 5→20009, 6→20010 and any other span→20006 go on
     * the banner. Example: span 3 with two pinned items adds a 20007 header holding both to
     * onBannerAdapter and shows that recycler.
     */
    public final void updateHeaderData() {
        if (onBannerAdapter != null) {
            if (topNewsList.size() == 0) {
                // 没有置顶新闻时移除所有置顶样式的头部
                onBannerAdapter.removeByType(20006);
                onBannerAdapter.removeByType(20007);
                belowBannerAdapter.removeByType(20001);
                belowBannerAdapter.removeByType(20002);
                onBannerAdapter.removeByType(20009);
                onBannerAdapter.removeByType(20010);
                onBannerAdapter.removeByType(20013);

                // A recycler is hidden only when no header of any type, including the channel-list
                // header, remains in it.
                if (onBannerAdapter.getItemCount() == 0) {
                    onBannerRecycler.setVisibility(View.GONE);
                }
                if (belowBannerAdapter.getItemCount() == 0) {
                    belowBannerRecycler.setVisibility(View.GONE);
                }

            } else {
                // Spans 2, 4 and 7 put the top news below the carousel. Every other span puts it
                // on the banner recycler.
                if (FeatureUtil.getDefaultSpan() == 2 || FeatureUtil.getDefaultSpan() == 4 || FeatureUtil.getDefaultSpan() == 7) {
                    belowBannerRecycler.setVisibility(View.VISIBLE);
                    int type = 20001;
                    if (FeatureUtil.getDefaultSpan() == 4) {
                        type = 20002;
                    } else if(FeatureUtil.getDefaultSpan() == 7) {
                        type = 20013;
                    }
                    ChannelHeaderData headerData = new ChannelHeaderData(type, topNewsList);
                    belowBannerAdapter.addHeader(headerData);
                } else {
                    onBannerRecycler.setVisibility(View.VISIBLE);
                    int type = 20006;
                    if (FeatureUtil.getDefaultSpan() == 3) {
                        type =  20007;
                    } else if (FeatureUtil.getDefaultSpan() == 5) {
                        // Fetched asynchronously. The callback re-checks the adapter, and the
                        // lambda returns null because the callback type expects a return value.
                        if (isRequestNewsPropertiesList()){
                            NewsPropertiesUtils.fetchNewsProperties(topNewsList, result -> {
                                if (onBannerAdapter != null) {
                                    onBannerAdapter.setNewsProperties(result);
                                }
                                return null;
                            });
                        }
                        type = 20009;
                    }else if (FeatureUtil.getDefaultSpan() == 6) {
                        type = 20010;
                    }
                    ChannelHeaderData headerData = new ChannelHeaderData(type, topNewsList);
                    onBannerAdapter.addHeader(headerData);

                }
            }
        }
    }
    public ChannelBean getChannel() {
        return channel;
    }

    /**
     * The date is today on the device clock, formatted yyyy-MM-dd. channelIds is the comma-joined
     * list from collectRadioChannelIds, and the pending news result is passed to the presenter
     * along with the request.
     */
    public final void requestEpgData(String channelIds, NewsContentResult newsContentResult) {
        EPGParams2 params = new EPGParams2();
        params.setChannelIds(channelIds);
        params.setDateTime(DateUtils2.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        presenter.requestEPG(params, newsContentResult);
    }

    /**
     * Three specific aliases map to 20014, 20015 and 20016. Any other alias, or a null channel,
     * gives 20003. handleChannelListByCode uses the same value to add and to remove the header, so
     * the two stay matched.
     */
    public int getChannelHeaderType() {
        if (channel != null) {
            String channelAlias = channel.getAlias();
            if (TextUtils.equals(channelAlias, "touzi")){
                return 20014;
            }else if (TextUtils.equals(channelAlias, "rencai")){
                return 20015;
            }else if (TextUtils.equals(channelAlias, "shequ")){
                return 20016;
            }

        }
        return 20003;
    }

    public void updateEmptyState() {
        // Empty only when the body list, the banner, the channel list and both header adapters all
        // have nothing, as computed in isListEmpty.
        if (isListEmpty()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
    }

    /**
     * The ad fetched for the channel id is stored in floatPopData first. It is cleared only after
     * it is shown, so a call made before rootView exists leaves it pending.
     */
    public void showCachedPopData() {
        ChannelBean channelBean = getChannel();

        if (channelBean != null) {
            PopDataBean popData = AdvertManager.getInstance().getFloatAd(channelBean.getId());
            floatPopData = popData;
            if (popData != null && rootView != null) {
                showFloatingAd(popData);
                floatPopData = null;
            }
        }
    }

    /**
     * Order matters. noMoreData is set from the response, then setNewsList removes header items
     * from data.getList() before handleNewsList gets that list. The empty state is evaluated last,
     * once every header and the body are updated.
     */
    public void handleNewsResult(NewsContentResult data) {
        noMoreData(data.noMoreData());
        setNewsList(data);
        handleNewsList(data.getList());
        updateEmptyState();

    }

    public void showPopDialog() {
        final ChannelBean channelBean = getChannel();
        if (channelBean != null) {
            PopDataBean popData = AdvertManager.getInstance().getPopUpAd(channelBean.getId());
            if (popData != null && rootView != null) {
                // The dialog is shown under the child fragment manager with the class's simple
                // name as tag. Later calls skip it because popDialog stays set.
                if (popDialog == null) {
                    popDialog = PopNewsDialog.newInstance(popData);
                    popDialog.show(getChildFragmentManager(), PopNewsDialog.class.getSimpleName());
                }
            }
        }
    }

    /**
     * Skipped entirely when the presenter reports no sticky news for this result, which leaves the
     * header and topNewsList as they were.
     */
    public void setNewsList(NewsContentResult data) {
        if (presenter instanceof NewsFragmentPresenter) {
            if (((NewsFragmentPresenter) presenter).isNoStickyNews(data)) {
                return;
            }
        }
        if (topNewsList == null) {
            topNewsList = new ArrayList<>();
        } else {
            topNewsList.clear();
        }
        // 置顶新闻以及书记稿、市长稿移到头部展示
        int maxSize = FeatureUtil.getRetryCount();
        // At most FeatureUtil.getRetryCount() items move to the header, and the loop stops as soon
        // as that many are collected. Example with a cap of 2 and items [pinned A, plain B, pinned
        // C, pinned D]: A and C move, and D stays in the body. A cap of 0 or less moves nothing.
        Iterator<NewsItemBean> iterator = data.getList().iterator();
        while (iterator.hasNext() && topNewsList.size() < maxSize) {
            NewsItemBean itemBean = iterator.next();
            // Pinned items move whatever their recommend flag or tally. Removing through the
            // iterator keeps the traversal valid while the body list shrinks.
            if (itemBean.getIsTop() >= 1) {
                topNewsList.add(itemBean);
                iterator.remove();
            }
            else if (!itemBean.isRecommend() && !TextUtils.isEmpty(itemBean.getTally())) {
                if (itemBean.getTally().contains("书记稿")) {
                    topNewsList.add(itemBean);
                    iterator.remove();
                } else if (itemBean.getTally().contains("市长稿")) {
                    topNewsList.add(itemBean);
                    iterator.remove();
                }
            }
        }
        // initBannerHeader must run before updateHeaderData, because it creates the adapters that
        // updateHeaderData checks and fills.
        initBannerHeader();
        updateHeaderData();
    }
    /**
     * Builds a comma-joined, duplicate-free list of channel ids from items that are radio/TV
     * programs with a non-empty program channel id. Returns "" when there are none.
     */
    public final String collectRadioChannelIds(NewsContentResult newsContentResult) {
        StringBuilder channels = new StringBuilder();
        if (newsContentResult.getList()!=null && newsContentResult.getList().size()>0){
            for (NewsItemBean itemBean:newsContentResult.getList()){
                TelevisionRadioProgramBean tbean = itemBean.getTvRadioProgramBean();
                if ( tbean!=null && !TextUtils.isEmpty(tbean.getChannelId())){
                    // Duplicates are detected by wrapping both sides in commas. Example: with
                    // "12,34," built so far, the search for ",34," in ",12,34," finds it and skips
                    // it, while ",3," would not match inside ",34,".
                    if (itemBean.isRadioAndTelevisionProgram() && ("," + channels).indexOf("," + tbean.getChannelId() + ",")<0){
                        channels.append(tbean.getChannelId()).append(",");
                    }
                }
            }
        }
        // Drops the trailing comma, so "12,34," becomes "12,34".
        return channels.length()>0?channels.substring(0,channels.length()-1):"";
    }

    /**
     * Runs at most once, guarded by bannerView being null. It needs context and the list adapter
     * to exist. If context is null it does nothing, and callers that then use bannerCarousel or
     * the recyclers find them null.
     */
    public void initBannerHeader() {
        if (bannerView == null && context != null) {
            bannerView = View.inflate(context, R.layout.news_item_banner, null);

            bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            bannerCarousel = bannerView.findViewById(R.id.banner);
            onBannerRecycler = bannerView.findViewById(R.id.rv_on_banner);
            belowBannerRecycler = bannerView.findViewById(R.id.rv_below_banner);
            onBannerAdapter = new ChannelHeaderAdapter(this.context);
            onBannerAdapter.setChannel(getChannel());
            onBannerRecycler.setAdapter(onBannerAdapter);
            belowBannerAdapter = new ChannelHeaderAdapter(this.context);
            belowBannerAdapter.setChannel(getChannel());
            belowBannerRecycler.setAdapter(belowBannerAdapter);
            adapter.addHeaderView(bannerView);
            // A theme list style of 2 puts a card divider between the header sections.
            if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
                LinearLayout linearLayout = bannerView.findViewById(R.id.container);
                linearLayout.setDividerDrawable(ContextCompat.getDrawable(this.context, R.drawable.divider_header_list_card));
                linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            }
            View whiteShadow = bannerView.findViewById(R.id.v_white_shadow);
            if (EditionChecks.isEditionWOrX()) {
                whiteShadow.setVisibility(View.VISIBLE);
            }
            // This check runs after the isEditionWOrX one, so when both are true it decides the
            // shadow. Here the channel alias is read without a null check.
            if(EditionChecks.isEditionNOrO()){
                if(TextUtils.equals(channel.getAlias(), "policy")){
                    whiteShadow.setVisibility(View.GONE);
                }else {
                    whiteShadow.setVisibility(View.VISIBLE);
                    int resId = ColorUtils2.getDrawableResId(this.context, "icon_main_header_bottom");
                    whiteShadow.setBackgroundResource(resId);
                }
            }
        }
    }

    /**
     * getLocalVisibleRect gives the visible part in the player's own coordinates, so top 0 and
     * bottom equal to the height means nothing is clipped. Example: with height 400, a rect of
     * 0..400 returns true, and 50..400 (top 50 scrolled off) returns false.
     */
    public final boolean isPlayerFullyVisible(XYVideoPlayer player) {
        Rect rectTop = new Rect();
        player.getLocalVisibleRect(rectTop);
        Rect rectBottom = new Rect();
        player.getGlobalVisibleRect(rectBottom);
        int height = player.getHeight();
        return rectTop.top == 0 && rectTop.bottom == height;
    }

    /**
     * Null header adapters count as empty, so a page whose banner header was never built is judged
     * only on the body list, banner news and channel list.
     */
    public boolean isListEmpty() {
        if (adapter.getData().size() == 0) {
            if ((bannerNews == null || bannerNews.isEmpty()) && (channelList == null || channelList.isEmpty())) {
                if (onBannerAdapter == null || onBannerAdapter.getItemCount() == 0) {
                    return belowBannerAdapter == null || belowBannerAdapter.getItemCount() == 0;
                }
            }
        }
        return false;
    }

    /**
     * Assumes the banner header is built, since both header recyclers are used without null
     * checks. The body update starts after the header rows and carries
     * NewsListAdapter.PAYLOAD_1002, which lets bound rows update in place.
     */
    public void refreshLiveProgramNames() {
        List<NewsItemBean> newsItemBeans = adapter.getData();
        fillLiveProgramNames(newsItemBeans);
        onBannerRecycler.getAdapter().notifyDataSetChanged();
        belowBannerRecycler.getAdapter().notifyDataSetChanged();
        if (adapter instanceof NewsListAdapter) {
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), NewsListAdapter.PAYLOAD_1002);
        }
    }
    /**
     * Casts to LinearLayoutManager, so the list must use one or a subclass. Layout positions are
     * turned into data indices by subtracting the header count, and header or footer rows are
     * skipped. Only the first matching fully visible player is started, then the scan stops.
     */
    public final void autoPlayVisibleVideo() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int firstVisible = llm.findFirstVisibleItemPosition();
            int lastVisible = llm.findLastVisibleItemPosition();
            List<NewsItemBean> newsItems = adapter.getData();
            int size = newsItems.size();
            for (int pos = firstVisible; pos <= lastVisible; pos++) {
                int adapterPos = pos - adapter.getHeaderLayoutCount();
                if (adapterPos < 0 || adapterPos >= size) continue;
                View itemView = layoutManager.findViewByPosition(pos);
                if (itemView == null) continue;
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
                if (holder == null) continue;
                itemView = holder.itemView;
                Object item = adapter.getItem(adapterPos);
                if (!(item instanceof NewsItemBean)) continue;
                // Only items with content type 40000 whose row contains R.id.video_view are
                // candidates.
                if (((NewsItemBean) item).getContentType() == 40000 && null != itemView.findViewById(R.id.video_view)) {
                    AdvertVideoPlayer videoPlayer = itemView.findViewById(R.id.video_view);
                    Rect rectTop = new Rect();
                    videoPlayer.getLocalVisibleRect(rectTop);
                    Rect rectBottom = new Rect();
                    videoPlayer.getGlobalVisibleRect(rectBottom);
                    int height = videoPlayer.getHeight();
                    // The player counts as visible when its whole height is inside the local
                    // visible rect and its on-screen bottom is below the screen top. Example: with
                    // height 300, a local rect of 0..300 and a global bottom of 900, it plays.
                    if ((rectTop.bottom - rectTop.top == height) && rectBottom.bottom > 0) {
                        if (!videoPlayer.isInPlayingState()) {
                            videoPlayer.startPlayLogic();
                        }
                        break;
                    }
                }
            }
        }
    }

    public void requestChannelList() {
        // Requested only for the first page of a non-virtual channel whose getIsShowSub() is 1.
        // The result arrives in handleChannelListByCode.
        if (pageNum == 1 && channel.getIsShowSub() == 1 && !channel.isVirtual()) {
            ChannelListParams params = new ChannelListParams();
            params.setCode(channel.getAlias());
            params.setJsonPath(channel.getChannelInfoJsonPath());
            params.setUseCache(true);
            params.setLongCode(channel.getLongCode());
            params.setSourceType(channel.getSourceType());
            params.setOtherChannel(channel.getOtherChannel());
            params.setOtherSite(channel.getOtherSite());
            presenter.requestChannelListByCode(params);
        }
    }

    /**
     * Requires bannerCarousel, so it is only called after initBannerHeader inside
     * handleBannerResult.
     */
    public void updateBanner() {
        bannerCarousel.setDataWithStyle(context, bannerNews, AppThemeInstance.getInstance().getCarouselType(), AppThemeInstance.getInstance().getThemeColorRes());
    }

    /** Paints the page's background: white here; a video list paints it black. */
    public void setBgColor() {
        rootView.setBackgroundResource(R.color.white);
    }

    /** Whether the page keeps a painted background; a page whose header paints it says false. */
    public boolean isSettingBgColor() {
        return true;
    }

    /**
     * A fresh layout is inflated on every call. An older view with the same id is removed from
     * rootView first. The new view is placed at the bottom end of rootView with a 100dp bottom
     * margin through RelativeLayout rules.
     */
    public void showFloatingAd(PopDataBean popData) {
        View floatingView = LayoutInflater.from(context).inflate(R.layout.layout_news_first, null);
        floatView = floatingView.findViewById(R.id.cl_mid_news);
        ImageView imageView = floatingView.findViewById(R.id.iv_news);
        ImageLoader.loadImage(0, context, imageView, popData.getFloatUrl());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        layoutParams.bottomMargin = SizeUtils.dp2px(100.0F);
        View oldView = rootView.findViewById(R.id.cl_mid_news);
        if (oldView != null) {
            rootView.removeView(oldView);
        }
        rootView.addView(floatingView, layoutParams);
        // The close button hides the float view and clears its touch listener. The view stays
        // attached, so the scroll listener sees it as not visible and skips it.
        rootView.findViewById(R.id.iv_news_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatView.setVisibility(View.GONE);
                floatView.setOnTouchListener(null);
            }
        });
        ViewClickUtils.setOnClickListener(floatView, v -> {
            onFloatViewClick(popData, v);
        });
        // A previous listener from an earlier call is removed first, so only the current float
        // view is animated.
        if (floatScrollListener != null) {
            recyclerView.removeOnScrollListener(floatScrollListener);
        }
        floatScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Starts only on a downward scroll (dy greater than 0) while the view is visible
                // and not already parked. Each animation pass lasts 500ms.
                if (!floatAnimated && dy > 0 && floatView.getVisibility() == View.VISIBLE) {
                    // Slides right by half the view's width. Example: a width of 200px moves it to
                    // translationX 100 and parks it there.
                    PropertyValuesHolder pvhTX = PropertyValuesHolder.ofFloat("translationX", 0, (floatView.getRight() - floatView.getLeft()) / 2);
                    floatAnimator = ObjectAnimator.ofPropertyValuesHolder(floatView, pvhTX).setDuration(500);
                    floatAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    // Reverse mode with one repeat gives an out-and-back animation, but the repeat
                    // callback pauses it at the start of the return pass. The resume in
                    // onFloatViewClick plays the return.
                    floatAnimator.setRepeatCount(1);
                    floatAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    floatAnimator.start();
                    // The listener is added right after start(), which still comes before the
                    // repeat callback it relies on.
                    floatAnimator.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationRepeat(Animator animator) {
                            super.onAnimationRepeat(animator);
                            animator.pause();
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {
                            super.onAnimationStart(animator);
                        }
                    });
                    floatAnimated = true;
                }
            }
        };
        recyclerView.addOnScrollListener(floatScrollListener);
    }

    public void openNewsItem(View v, NewsItemBean bean) {
        AudioBean audioBean = new AudioBean();
        // Content types 5 and 15 get an AudioBean with from type 2. Every other type passes a
        // default AudioBean.
        if (bean.getContentType() == 5 || bean.getContentType() == 15) {
            audioBean.setFromType(2);
        }
        AppNavigator.openNewsItemFromView(v, this.context, bean, audioBean, this.getChannel());
    }

    /**
     * Ends page tracking under the channel name. Without a channel it does nothing.
     * startStatistics is its counterpart.
     */
    public final void stopStatistics() {
        ChannelBean channel = getChannel();
        if (channel != null) {
            StatisticsManager.getInstance().trackChannelPage(false, channel.getName());
        }
    }

    public void startStatistics() {
        ChannelBean channel = getChannel();
        if (channel != null) {
            StatisticsManager.getInstance().trackChannelPage(true, channel.getName());
        }
    }

    public void fillLiveProgramNames(List<NewsItemBean> list) {
        if (list != null) {
            for (NewsItemBean itemBean : list) {
                // Only content types 22 and 23 that carry a radio/TV bean are updated. Items with
                // no entry in liveProgramMap keep their existing live program name.
                if (itemBean.getContentType() == 22 ||
                        itemBean.getContentType() == 23) {
                    if (itemBean.getRadioTelevisionBean() != null) {
                        NewsLiveProgramResponse programResponse = liveProgramMap.get(itemBean.getId());
                        if (programResponse != null) {
                            itemBean.getRadioTelevisionBean().setLiveProgramName(programResponse.getLiveProgramName());
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses one request per call: style card contents if a style card is set, otherwise all
     * contents by alias for a virtual channel, otherwise regular channel news by page. Without a
     * presenter or channel it returns silently and nothing loads.
     */
    public void getData() {
        if (presenter == null) {
            return;
        }
        ChannelBean channelBean = getChannel();
        if(channelBean == null) {
            return;
        }
        if (styleCard != null) {
            StyleCardContentsParams params = new StyleCardContentsParams();
            params.setChannelId(styleCard.getChannelId());
            params.setStyleCardId(styleCard.getId());
            params.setStyleCardType(styleCard.getCardType());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestStyleCardContents(params);
        } else if (channelBean.isVirtual()) {
            GetChannelAllContentsParams params = new GetChannelAllContentsParams();
            params.setChannelCode(channelBean.getAlias());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestChannelAllContents(params);
        } else {
            presenter.requestNewsData(channelBean, pageNum);
        }
    }

    /**
     * 如果是推荐频道，使用卡片分割线
     */
    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        if (ChannelUtil.isRecommendChannel(channel)) {
            return  ListDividers.createCardDivider(context);
        }
        return super.getDividerItemDecoration();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        // Recommend channels use NewsHorVideoAdapter. That adapter type also changes click routing
        // in onItemClick and gotoCommentARouter for edition J.
        if (ChannelUtil.isRecommendChannel(channel)) {
            return  new NewsHorVideoAdapter(context);
        }
        return super.getRecyclerAdapter();
    }

    @Override
    public String getVideoPlayerTag() {
        // Players are tagged with the channel id, or "" when there is no channel.
        return channel != null ? channel.getId() : "";
    }

    @Override
    public void gotoCommentARouter(NewsItemBean newsItemBean) {
        if (adapter instanceof NewsHorVideoAdapter && EditionChecks.isEditionJ()) {
            ChannelBean channelBean = getChannel();
            if (channelBean == null) {
                return;
            }
            // The sign type is set to 2 only for the duration of the navigation call, then reset
            // to 0, so the item in the list keeps 0 afterwards.
            newsItemBean.setSignType(2);
            AppNavigator.openShortVideoList((ArrayList<NewsItemBean>) adapter.getData(), adapter.getItemPosition(newsItemBean), channelBean.getId(), channelBean.getName(), false, pageSize, pageNum, 0);
            newsItemBean.setSignType(0);
        } else {
            super.gotoCommentARouter(newsItemBean);
        }
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse data, FollowMediaParams params) {
        // Follow and unfollow results both go to handleFollowSubscribe without looking at the
        // response.
        handleFollowSubscribe();
    }

    @Override
    public void handleBannerResult(NewsContentResult data) {
        // The header is built before the carousel is shown or hidden, because bannerCarousel is
        // created there.
        bannerNews = data.getList();
        initBannerHeader();
        if (bannerNews == null || bannerNews.isEmpty()) {
            bannerCarousel.setVisibility(View.GONE);
        } else {
            bannerCarousel.setVisibility(View.VISIBLE);
            updateBanner();
        }
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse data, FollowMediaParams params) {
        handleFollowSubscribe();
    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse data) {
        // A null response is ignored. Otherwise only the channel's json path is copied.
        if (data == null) {
            return;
        }
        channel.setJsonPath(data.getJsonPath());
    }

    @Override
    public void handleChannelListByCode(ChannelListResult data) {
        channelList = data.getList();
        initBannerHeader();
        int headerType = getChannelHeaderType();
        // An empty or null list removes the header of the matching type, so a channel whose
        // sub-channels disappear loses the row.
        if (channelList == null || channelList.isEmpty()) {
            belowBannerAdapter.removeByType(headerType);
            if (belowBannerAdapter.getItemCount() == 0) {
                belowBannerRecycler.setVisibility(View.GONE);
            }
        } else {
            belowBannerRecycler.setVisibility(View.VISIBLE);
            ChannelHeaderData headerData = new ChannelHeaderData(headerType, channelList);
            belowBannerAdapter.addHeader(headerData);
            // For editions W or X, a divider is also shown above the channel row only when there
            // is no banner news and the on-banner recycler is empty. Otherwise dividers go between
            // sections only.
            if (EditionChecks.isEditionWOrX()) {
                LinearLayout linearLayout = bannerView.findViewById(R.id.container);
                if (bannerNews == null || bannerNews.size() == 0) {
                    if (onBannerAdapter.getItemCount() == 0) {
                        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE);
                    } else {
                        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                    }
                } else {
                    linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
                }
            }
        }
        // Re-evaluated here because the channel list also counts toward isListEmpty.
        updateEmptyState();
    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult data) {
        handleNewsResult(data);
    }

    @Override
    public void handleNewsListResult(NewsContentResult data) {
        // In the open market, page 1 builds a single local scan entry and passes it through
        // handleChannelListByCode instead of requesting sub-channels. Otherwise requestChannelList
        // applies its own page-1 check.
        boolean isInOpenMarket = AppThemeInstance.getInstance().isInOpenMarket(activity);
        if (pageNum == 1 && isInOpenMarket) {
            ChannelListResult channelListResult = new ChannelListResult();
            List<ChannelBean> list = new ArrayList<>();
            ChannelBean scanChannel = new ChannelBean();
            scanChannel.setName(getString(R.string.client_scan));
            scanChannel.setThumb("ic_me_cancel_record");
            scanChannel.setAlias("self_define_scan");
            list.add(scanChannel);
            channelListResult.setList(list);
            handleChannelListByCode(channelListResult);
        } else {
            requestChannelList();
        }
        // With no radio/TV channel ids the result is shown at once. Otherwise it is held in the
        // EPG request and comes back through handleMergeEPGNewsListResult.
        String channelIds = collectRadioChannelIds(data);
        if (TextUtils.isEmpty(channelIds)) {
            handleNewsResult(data);
        } else {
            requestEpgData(channelIds, data);
        }
    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse data) {
        List<NewsLiveProgramResponse> programResponses = data.getList();
        // An empty or null list changes nothing. On refresh the map is cleared first so stale
        // channels drop out, while later pages merge and a repeated channel id overwrites the
        // earlier entry.
        if (programResponses != null && !programResponses.isEmpty()) {
            if (isRefresh) {
                liveProgramMap.clear();
            }
            for (NewsLiveProgramResponse newsLiveProgramResponse : programResponses) {
                liveProgramMap.put(newsLiveProgramResponse.getChannelId(), newsLiveProgramResponse);
            }
            refreshLiveProgramNames();
        }
    }

    @Override
    public void handleStyleCardContents(NewsContentResult data) {
        handleNewsResult(data);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // The three argument keys are "channel", "channel_type" and "styleCardBean". With a
            // null bundle, channel and styleCard stay null and getData loads nothing.
            channel = bundle.getParcelable("channel");
            channelType = bundle.getInt("channel_type");
            styleCard = bundle.getParcelable("styleCardBean");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // The presenter is created only after super.initData. setPresenter can replace it later.
        presenter = new NewsFragmentPresenter(context, this);
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        if (channel != null) {
            // Channels with content type 1 cannot be pulled to refresh.
            if (channel.getContentType() == 1) {
                refreshLayout.setEnableRefresh(false);
            }
        }
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setListType(channelType);
            ((NewsListAdapter) adapter).setChannel(channel);
        }
        // shouldShowPendingPop() returns false here, so a pending float ad is not shown from this
        // point in this class.
        if (floatPopData != null && shouldShowPendingPop()) {
            showFloatingAd(floatPopData);
            floatPopData = null;
        }
        // A new auto-play scroll listener is added on each initWidget call.
        bindScrollAutoPlay();
    }

    @Override
    public boolean isAudioChannel() {
        // Channel type 4 marks an audio channel. A null channel is not one.
        return channel != null && channel.getChannelType() == 4;
    }

    @Override
    public boolean isRequestNewsPropertiesList(){
        // Recommend channels always request news properties, which updateHeaderData also checks
        // for span 5.
        return super.isRequestNewsPropertiesList() || ChannelUtil.isRecommendChannel(channel);
    }

    @Override
    public void onDestroyView() {
        if (floatView != null) {
            // The float view's touch listener is cleared before the base class tears the view
            // down.
            floatView.setOnTouchListener(null);
        }
        super.onDestroyView();
    }


    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Order on first visible resume: loading state, then statistics, then the cached float ad,
        // then the pop-up dialog.
        showLoading();
        startStatistics();
        showCachedPopData();
        showPopDialog();
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        stopStatistics();
        // The carousel exists only after the banner header is built, hence the null checks here
        // and in onResumeLoaded.
        if (bannerCarousel != null) {
            bannerCarousel.stopCarousel();
        }
    }


    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        startStatistics();
        if (bannerCarousel != null) {
            bannerCarousel.pauseAutoPlay();
        }
    }

    @Override
    public void requestNewsList() {
        // The base request runs first, then getData picks the request type for the current
        // pageNum.
        super.requestNewsList();
        getData();
    }

    @Override
    public void updateStyleCardData(String id) {
        List<NewsItemBean> list = adapter.getData();
        // Only the first item with a matching id is refreshed, at its position shifted by the
        // header count. No match changes nothing.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getId(), id)) {
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    /**
     * Each time the list goes idle, the visible rows are scanned and the first fully visible
     * advert player (per isPlayerFullyVisible) is started if it is not already playing. The first
     * onScrolled event of each listener instance also runs autoPlayVisibleVideo once. Unlike that
     * method, the idle scan does not check the global visible rect.
     */
    public final void bindScrollAutoPlay() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public boolean autoPlayTriggered = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                int firstVisible = llm.findFirstVisibleItemPosition();
                int lastVisible = llm.findLastVisibleItemPosition();
                List<NewsItemBean> newsItems = adapter.getData();
                int size = newsItems.size();
                for (int i = firstVisible; i <= lastVisible; i++) {
                    int adapterPos = i - adapter.getHeaderLayoutCount();
                    if (adapterPos < 0 || adapterPos >= size) continue;
                    View itemView = layoutManager.findViewByPosition(i);
                    if (itemView == null) continue;
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
                    if (holder == null) continue;
                    itemView = holder.itemView;
                    Object item = adapter.getItem(adapterPos);
                    if (!(item instanceof NewsItemBean)) continue;
                    if (((NewsItemBean) item).getContentType() == 40000 && null != itemView.findViewById(R.id.video_view)) {
                        AdvertVideoPlayer videoPlayer = itemView.findViewById(R.id.video_view);
                        if (isPlayerFullyVisible(videoPlayer)) {
                            if (!videoPlayer.isInPlayingState()) {
                                videoPlayer.startPlayLogic();
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!autoPlayTriggered) {
                    autoPlayVisibleVideo();
                    autoPlayTriggered = true;
                }
            }
        });
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clicks do nothing without a channel. For data items, the first matching rule wins:
        // channel type 106 opens the audio list, then edition H/G video channels, then edition J
        // with the horizontal video adapter, then video channels with video recommend on, and
        // otherwise the item opens normally.
        ChannelBean channelBeanInsize = getChannel();
        if (channelBeanInsize == null){
            return;
        }
        Object data = adapter.getItem(position);
        if (data instanceof NewsItemBean) {
            if (channelType == 106) {
                AppNavigator.openAudioListInChannel((ArrayList<NewsItemBean>) adapter.getData(), position, false, this.getChannel());
            } else if (EditionChecks.isEditionHOrG() && channelBeanInsize.getChannelType() == 2 && !channelBeanInsize.isVirtual()) {
                AppNavigator.openVideoList((ArrayList<NewsItemBean>) adapter.getData(), position, pageNum, this.getChannel());
            } else if (EditionChecks.isEditionJ()  && (adapter instanceof NewsHorVideoAdapter)) {
                AppNavigator.openShortVideoList((ArrayList<NewsItemBean>) adapter.getData(), position, channelBeanInsize.getId(), channelBeanInsize.getName(), false, pageSize, pageNum, 0);
            }else if (channelBeanInsize.getChannelType() == 2 && AppThemeInstance.getInstance().isOpenVideoRecommend()) {
                AppNavigator.openShortVideoList((ArrayList<NewsItemBean>) adapter.getData(), position, channelBeanInsize.getId(), channelBeanInsize.getName(), false, pageSize, pageNum, 0);
            } else {
                openNewsItem(view, (NewsItemBean) data);
            }
        }
        // For adapters other than BaseNewsAdapter, the clicked row is refreshed at its position
        // plus the header count, with the position as payload.
        if (!(adapter instanceof BaseNewsAdapter)) {
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, position);
        }
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(NewsItemBean itemBean, int position) {
        // Carousel clicks open the item and record a news-click event with its id, title and
        // channel.
        AppNavigator.openNewsItem(context, itemBean);
        StatisticsManager.getInstance().trackNewsClick(itemBean.getId(), itemBean.getTitle(), itemBean.getChannelId(), itemBean.getChannelName());

    }

    /**
     * Presenter errors are not acted on in this class.
     */
    @Override
    public void handleError(boolean flag, String type, int code, String message) {

    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean data) {
        re.LeaderCardBinder.bind(this, data);
    }


    public boolean shouldShowPendingPop() {
        // Always false in this class, so initWidget never shows a pending float ad.
        return false;
    }
}
