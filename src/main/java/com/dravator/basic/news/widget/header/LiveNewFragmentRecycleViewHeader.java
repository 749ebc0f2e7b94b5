/*
 * Builds a header view for a live-news list with three sections (upcoming previews, items live now
 * and recommendations), each shown in its own carousel or list. The caller hands a merged data
 * object to setNewsLiveMergeData, which copies its lists and totals into fields and then calls
 * updateViews to show or hide each section and attach fresh adapters. Tapping a card opens that
 * item through AppNavigator, stamped with the header's channel id and name when a channel is set.
 * Tapping the section icons or count texts opens the full preview list or live list screen
 * instead. Icons and count texts are tinted once, at construction, with the theme color.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult2;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import advert.EditionChecks;
import click.guard.AppContext;
import click.guard.ColorUtils2;

import decoration.SpaceItemDecoration2;

import news.adapter.LiveNewsCardAdapter;
import news.adapter.LivePreviewAdapter;
import news.adapter.LiveRecommendAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the item-click listener for both carousels, so preview cards and live cards share one
 * path in onItemClick.
 */
public class LiveNewFragmentRecycleViewHeader extends LinearLayout implements OnItemClickListener<LiveNewBean> {

    public ChannelBean channel;
    public ConstraintLayout previewLayout;
    public CarouselView3 previewCarousel;
    public ConstraintLayout onLiveLayout;
    public CarouselView3 onLiveCarousel;
    public ConstraintLayout recommendLayout;
    public RecyclerView recommendRecycler;
    public TextView previewCountText;
    public TextView onLiveCountText;
    public View themeBackground;
    public TextView playbackTitle;
    /**
     * Read once in the constructor and used for every tint and for the preview gradient.
     */
    public int themeColor;
    /**
     * These three lists stay null until setNewsLiveMergeData receives a non-null result for them;
     * updateViews treats null and empty the same way and hides the section.
     */
    public List<LiveNewBean> livePreviews;
    public List<LiveNewBean> liveOnList;
    public List<LiveNewBean> recommendList;
    public boolean hasPlayback;
    /**
     * Taken from the result's total rather than the list size, so the count text can differ from
     * the cards shown, which number at most five.
     */
    public int previewTotal;
    public int onLiveTotal;

    /**
     * channel and themeColor must be set before initViews runs, because initViews tints with
     * themeColor; the layout is inflated into this view so the findViewById calls below can
     * resolve.
     */
    public LiveNewFragmentRecycleViewHeader(Context context, ChannelBean channelBean) {
        super(context);
        channel = channelBean;
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        inflate(context, R.layout.layout_live_new_preview_banner, this);
        initViews();
    }

    public final void initViews() {
        ImageView imageView = this.findViewById(R.id.iv_live);
        ImageView imageView2 = this.findViewById(R.id.iv_preview);
        previewLayout = this.findViewById(R.id.cl_live_preview);
        onLiveLayout = this.findViewById(R.id.cl_on_live);
        recommendLayout = this.findViewById(R.id.cl_recommend);

        previewCountText = this.findViewById(R.id.tv_live_preview_count);
        onLiveCountText = this.findViewById(R.id.tv_on_live_count);
        previewCarousel = this.findViewById(R.id.cv_live_preview);
        onLiveCarousel = this.findViewById(R.id.cv_on_live);
        recommendRecycler = this.findViewById(R.id.rl_recommend);
        themeBackground = this.findViewById(R.id.v_theme_bg);

        playbackTitle = this.findViewById(R.id.tv_live_playback_title);

        // Three of the four tap targets, including the live icon, open the preview list; only the
        // live count opens the live-on list.
        imageView.setOnClickListener(this::onLiveClick);
        imageView2.setOnClickListener(this::onPreviewClick);
        this.previewCountText.setOnClickListener(this::onPreviewCountClick);
        this.onLiveCountText.setOnClickListener(this::onLiveCountClick);

        // getDrawable may return null, in which case that icon is left untinted and unset;
        // SRC_ATOP keeps the drawable's shape and alpha but paints it in the theme color.
        Drawable playback = ContextCompat.getDrawable(getContext(), R.drawable.ic_playback_blue);
        if(playback!=null){
            playback.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            playbackTitle.setCompoundDrawablesWithIntrinsicBounds(playback, null, null, null);
        }

        TextView state = this.findViewById(R.id.tv_on_live_state);
        Drawable onLiveState = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live);
        if(onLiveState!=null){
            onLiveState.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            state.setCompoundDrawablesWithIntrinsicBounds(onLiveState, null, null, null);
        }

        Drawable onLiveRightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live_count_right);
        if(onLiveRightDrawable!=null){
            onLiveRightDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            onLiveCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, onLiveRightDrawable, null);
        }
        onLiveCountText.setTextColor(themeColor);

        Drawable previewRightDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_live_preview_count_right);
        if(previewRightDrawable!=null){
            previewRightDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            previewCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, previewRightDrawable, null);
        }
        previewCountText.setTextColor(themeColor);

        ImageView img = this.findViewById(R.id.iv_on_live_state);
        img.setColorFilter(themeColor);
        ImageView img1 = this.findViewById(R.id.iv_live_playback_title_bg);
        img1.setColorFilter(themeColor);
        ImageView img2 = this.findViewById(R.id.iv_preview);
        img2.setColorFilter(themeColor);

    }

    /**
     * 点击直播-跳转预告列表
     */
    private void onLiveClick(View v) {
        openPreviewList();
    }

    /**
     * 点击预告-跳转预告列表
     */
    private void onPreviewClick(View v) {
        openPreviewList();
    }
    private void onPreviewCountClick(View v) {
        openPreviewList();
    }

    /**
     * Sends the channel and the whole live list, not just the five shown cards, to the live list
     * screen; the cast needs liveOnList to be an ArrayList or null.
     */
    private void onLiveCountClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channel);
        bundle.putParcelableArrayList("liveOnList", (ArrayList<? extends Parcelable>) liveOnList);
        AppNavigator.navigateTo("/news/activity/LiveNewOnListActivity", bundle);
    }

    /**
     * Writes the channel id and name onto the adapter's own bean, so the list item itself is
     * changed before it is opened.
     */
    private void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        LiveNewBean liveNewBean = LiveNewBean.class.cast(adapter.getItem(position));
        if (channel != null) {
            liveNewBean.setChannelId(channel.getId());
            liveNewBean.setChannelName(channel.getName());
        }
        AppNavigator.openLiveNews(getContext(), liveNewBean);
    }

    /**
     * Same stamping as recommendation taps, applied to preview and live carousel cards.
     */
    @Override
    public void onItemClick(LiveNewBean data, int position) {
        if (channel != null) {
            data.setChannelId(channel.getId());
            data.setChannelName(channel.getName());
        }
        AppNavigator.openLiveNews(getContext(), data);
    }

    /**
     * First sets visibility and count texts, then binds adapters; it may run many times, and each
     * run builds new adapters from the current lists.
     */
    public final void updateViews(){
        if (hasPlayback){
            playbackTitle.setVisibility(VISIBLE);
        }else{
            playbackTitle.setVisibility(GONE);
        }

        if(livePreviews !=null && !livePreviews.isEmpty()){
            // Fills the live_count format string with the reported total, for example previewTotal
            // 12 with three cards shown still displays 12.
            previewCountText.setText(String.format(AppContext.getString(R.string.live_count),previewTotal));
            previewLayout.setVisibility(VISIBLE);
            // The gradient is applied only in editions B or Z outside festive and white themes,
            // fading from the theme color at the top to the same color at alpha 0 at the bottom;
            // nothing here clears it on later calls.
            if(EditionChecks.isEditionBOrZ() && !AppThemeInstance.getInstance().isFestiveMode() && !AppThemeInstance.getInstance().isWhiteThemeMode()){
                themeBackground.setBackground(ColorUtils2.createGradient(GradientDrawable.Orientation.TOP_BOTTOM,themeColor, ColorUtils.setAlphaComponent(themeColor, 0.0F)));
            }
        }else{
            previewLayout.setVisibility(GONE);
        }
        if(liveOnList!=null && !liveOnList.isEmpty()){
            onLiveCountText.setText(String.format(AppContext.getString(R.string.live_count),onLiveTotal));
            onLiveLayout.setVisibility(VISIBLE);
        }else{
            onLiveLayout.setVisibility(GONE);
        }
        if(recommendList!=null && !recommendList.isEmpty()){
            recommendLayout.setVisibility(VISIBLE);
        }else{
            recommendLayout.setVisibility(GONE);
        }

        if(livePreviews!=null && !livePreviews.isEmpty()){
            // subList keeps the first five items as a view over the source list: 8 previews give
            // indices 0 to 4, while 3 previews give all 3.
            LivePreviewAdapter previewAdapter = new LivePreviewAdapter(livePreviews.subList(0,Math.min(5,livePreviews.size())));
            previewAdapter.setOnItemClickListener(this);
            previewCarousel.setPages(previewAdapter);
            // Looping depends on the full list size, so a single preview stays still.
            previewCarousel.setInfinite(livePreviews.size()>1);
        }

        if(liveOnList!=null && !liveOnList.isEmpty()){
            LiveNewsCardAdapter onLiveAdapter = new LiveNewsCardAdapter(liveOnList.subList(0,Math.min(5,liveOnList.size())));
            onLiveAdapter.setOnItemClickListener(this);
            onLiveCarousel.setPages(onLiveAdapter);
            // With one live item the carousel neither loops nor shows indicators; with two or more
            // it does both.
            if(liveOnList.size()==1){
                onLiveCarousel.setInfinite(false);
                onLiveCarousel.setIndicatorsVisibility(GONE);
            }else{
                onLiveCarousel.setInfinite(true);
                onLiveCarousel.setIndicatorsVisibility(VISIBLE);
            }
        }

        if(recommendList!=null && !recommendList.isEmpty()){
            LiveRecommendAdapter recommendAdapter = new LiveRecommendAdapter(recommendList);
            recommendAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onRecommendItemClick(baseQuickAdapter,view,i));
            recommendRecycler.setAdapter(recommendAdapter);
            // The spacing decoration is added only on the first bind, so repeated calls do not
            // stack extra gaps.
            if(recommendRecycler.getItemDecorationCount() == 0)
                recommendRecycler.addItemDecoration(new SpaceItemDecoration2(getContext()));
        }
    }

    /**
     * Passes the full preview list, not only the five shown cards; the cast needs livePreviews to
     * be an ArrayList or null.
     */
    public final void openPreviewList(){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("livePreviewList", (ArrayList<? extends Parcelable>) livePreviews);
        AppNavigator.navigateTo("/news/activity/LiveNewPreviewActivity", bundle);
    }

    /**
     * mergeData must be non-null; a null section result keeps the earlier list and total, while
     * hasPlayback is recomputed on every call.
     */
    public void setNewsLiveMergeData(NewsLiveMergeData2 mergeData){
        NewsContentResult2 livePreviews = mergeData.getLivePreviewListResult();
        NewsContentResult2 liveOnList = mergeData.getLiveOnListResult();
        NewsContentResult2 playbacks = mergeData.getLivePlaybackResult();
        NewsContentResult2 recommends = mergeData.getLiveRecommendResult();
        if(livePreviews!=null){
            this.livePreviews = livePreviews.getList();
            previewTotal = livePreviews.getTotal();
        }
        if(liveOnList!=null){
            this.liveOnList = liveOnList.getList();
            onLiveTotal = liveOnList.getTotal();
        }
        if(recommends!=null){
            this.recommendList = recommends.getList();
        }
        // False when the playback result or its list is null or empty, which hides the playback
        // title.
        hasPlayback = playbacks!=null && playbacks.getList()!=null && !playbacks.getList().isEmpty();
        updateViews();
    }
}
