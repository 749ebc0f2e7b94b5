/*
 * Themed header for a live-news list, bound to an optional channel. It tints its icons and count
 * texts with the app theme colour, and in some editions it paints a gradient behind the preview
 * section. setNewsLiveMergeData stores the preview and on-air lists with their totals, then
 * refreshViews rebuilds the two carousels from at most five items each. The header is the item
 * listener for both carousels. It opens a news item with the channel's id and name when a channel
 * was given. Count and image taps open full-list screens through AppNavigator.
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

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;
import com.dravator.carousel.OnItemClickListener;

import click.guard.AppContext;
import click.guard.ColorUtils2;

import java.util.ArrayList;
import java.util.List;

import advert.EditionChecks;

import news.adapter.LiveOnPreviewAdapter;
import news.adapter.LivePreviewNewsAdapter;

public class LiveFragmentRecycleViewHeader extends LinearLayout implements OnItemClickListener<NewsItemBean> {
    private List<NewsItemBean> livePreviewList;
    private List<NewsItemBean> liveOnList;
    private TextView previewCountText;
    private TextView liveOnCountText;
    private CarouselView3 previewCarousel;
    private CarouselView3 liveOnCarousel;
    private ConstraintLayout previewLayout;
    private ConstraintLayout liveOnLayout;
    private int previewCount;
    private int liveOnCount;
    private TextView playbackTitle;

    private boolean hasPlayback;
    /**
     * Read once in the constructor and used directly as a colour value for tint filters and text
     * colours.
     */
    private int themeColor;
    /**
     * May be null; onItemClick then opens items without channel ids, and onLiveOnCountClick puts a
     * null channel into the Bundle.
     */
    private ChannelBean channel;

    private View themeBgView;

    public LiveFragmentRecycleViewHeader(Context context,ChannelBean channel) {
        super(context);
        this.channel = channel;
        // Read before initViews, because initViews tints the views with it.
        themeColor = AppThemeInstance.getInstance().getThemeColorRes();
        inflate(context, R.layout.layout_live_preview_banner, this);
        initViews();
    }

    private void initViews() {
        ImageView previewImage = findViewById(R.id.iv_live);
        ImageView previewImage2 = findViewById(R.id.iv_preview);
        previewLayout = findViewById(R.id.cl_live_preview);
        liveOnLayout = findViewById(R.id.cl_on_live);
        previewCountText = findViewById(R.id.tv_live_preview_count);
        liveOnCountText = findViewById(R.id.tv_on_live_count);
        previewCarousel = findViewById(R.id.cv_live_preview);
        liveOnCarousel = findViewById(R.id.cv_on_live);
        themeBgView = findViewById(R.id.v_theme_bg);
        playbackTitle = findViewById(R.id.tv_live_playback_title);

        // The live image, the preview image and the preview count all open the preview list,
        // whatever their handler names suggest.
        previewImage.setOnClickListener(this::onPreviewImageClick);
        previewImage2.setOnClickListener(this::onPreviewCountClick);
        previewCountText.setOnClickListener(this::onPlaybackClick);
        liveOnCountText.setOnClickListener(this::onLiveOnCountClick);


        // SRC_ATOP keeps the icon's shape and alpha but replaces its colours with the theme
        // colour; the ...WithIntrinsicBounds call sizes the drawable, so no setBounds is needed.
        Drawable playback = ContextCompat.getDrawable(getContext(),R.drawable.ic_playback_blue);
        if(playback != null){
            playback.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            playbackTitle.setCompoundDrawablesWithIntrinsicBounds(playback,null,null,null);
        }

        // Looked up locally because this title is only tinted once and never changed after setup.
        TextView onLiveStateTile = findViewById(R.id.tv_on_live_state);
        Drawable onLiveState = ContextCompat.getDrawable(getContext(), R.drawable.ic_on_live);
        if(onLiveState != null){
            onLiveState.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            onLiveStateTile.setCompoundDrawablesWithIntrinsicBounds(onLiveState,null,null,null);
        }

        //liveOn right drawable
        Drawable onLiveRightDrawable = ContextCompat.getDrawable(getContext(),R.drawable.ic_on_live_count_right);
        if(onLiveRightDrawable != null){
            onLiveRightDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            liveOnCountText.setCompoundDrawablesWithIntrinsicBounds(null,null,onLiveRightDrawable,null);
        }
        liveOnCountText.setTextColor(themeColor);

        Drawable previewRightDrawable = ContextCompat.getDrawable(getContext(),R.drawable.ic_live_preview_count_right);
        if(previewRightDrawable != null){
            previewRightDrawable.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
            previewCountText.setCompoundDrawablesWithIntrinsicBounds(null,null,previewRightDrawable,null);
        }
        // The three image views are tinted directly through ImageView.setColorFilter rather than
        // through their drawables.
        previewCountText.setTextColor(themeColor);
        ((ImageView) findViewById(R.id.iv_on_live_state)).setColorFilter(themeColor);
        ((ImageView) findViewById(R.id.iv_live_playback_title_bg)).setColorFilter(themeColor);
        ((ImageView) findViewById(R.id.iv_preview)).setColorFilter(themeColor);
    }

    private void onPreviewImageClick(View view) {
        openPreviewList();
    }

    private void onPreviewCountClick(View view) {
        openPreviewList();
    }

    private void onPlaybackClick(View view) {
        openPreviewList();
    }

    private void onLiveOnCountClick(View view) {
        Bundle bundle = new Bundle();
        // The channel goes along with the full on-air list, so the next screen can keep the
        // channel context.
        bundle.putParcelable("channel", channel);
        bundle.putParcelableArrayList("liveOnList", (ArrayList<? extends Parcelable>) liveOnList);
        AppNavigator.navigateTo("/news/activity/LiveOnListActivity",bundle);
    }

    private void refreshViews() {
        if (hasPlayback) {
            playbackTitle.setVisibility(VISIBLE);
        } else {
            playbackTitle.setVisibility(GONE);
        }
        if (livePreviewList != null && !livePreviewList.isEmpty()) {
            previewCountText.setText(String.format(AppContext.getString(R.string.live_count), previewCount));
            previewLayout.setVisibility(VISIBLE);
            // Applies only in editions B or Z, and only when neither festive mode nor the white
            // theme is active. The gradient runs top to bottom from the theme colour to the same
            // colour at alpha 0.
            if(EditionChecks.isEditionBOrZ() && !AppThemeInstance.getInstance().isFestiveMode() && !AppThemeInstance.getInstance().isWhiteThemeMode()){
                themeBgView.setBackground(ColorUtils2.createGradient(GradientDrawable.Orientation.TOP_BOTTOM,themeColor, ColorUtils.setAlphaComponent(themeColor,0f)));
            }
            LivePreviewNewsAdapter previewAdapter = new LivePreviewNewsAdapter(livePreviewList.subList(0, Math.min(5, livePreviewList.size())));
            previewAdapter.setOnItemClickListener(this);
            previewCarousel.setPages(previewAdapter);
            // Loops only when there is more than one preview; one item gives a single non-looping
            // page.
            previewCarousel.setInfinite(livePreviewList.size() > 1);
        } else {
            previewLayout.setVisibility(GONE);
        }
        if (liveOnList != null && !liveOnList.isEmpty()) {
            liveOnCountText.setText(String.format(AppContext.getString(R.string.live_count), liveOnCount));
            liveOnLayout.setVisibility(VISIBLE);
            // As with previews, the adapter gets at most the first five items, while the count
            // text shows the server total.
            LiveOnPreviewAdapter liveOnAdapter = new LiveOnPreviewAdapter(liveOnList.subList(0, Math.min(5, liveOnList.size())));
            liveOnAdapter.setOnItemClickListener(this);
            liveOnCarousel.setPages(liveOnAdapter);
            // A single on-air item also hides the page indicators, since there is nothing to page
            // through.
            if (liveOnList.size() == 1) {
                liveOnCarousel.setInfinite(false);
                liveOnCarousel.setIndicatorsVisibility(GONE);
            } else {
                liveOnCarousel.setInfinite(true);
                liveOnCarousel.setIndicatorsVisibility(VISIBLE);
            }
        } else {
            liveOnLayout.setVisibility(GONE);
        }

    }

    /**
     * Serves both carousels. position is not used, and the third argument to
     * openNewsItemWithChannelIds is passed as null.
     */
    @Override
    public void onItemClick(NewsItemBean newsItemBean,int position) {
        if(channel == null){
            AppNavigator.openNewsItem(getContext(), newsItemBean);
        }else {
            AppNavigator.openNewsItemWithChannelIds(getContext(),newsItemBean,null,channel.getId(),channel.getName());
        }

    }

    private void openPreviewList() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("livePreviewList", (ArrayList<? extends Parcelable>) livePreviewList);
        AppNavigator.navigateTo("/news/activity/LivePreviewActivity",bundle);
    }

    /**
     * A null preview or on-air result keeps the previous list and total; playback only sets
     * hasPlayback, which is true when its list has at least one item.
     */
    public void setNewsLiveMergeData(NewsLiveMergeData newsLiveMergeData){
        NewsContentResult preview = newsLiveMergeData.getLivePreviewListResult();
        NewsContentResult liveOn = newsLiveMergeData.getLiveOnListResult();
        NewsContentResult livePlayback = newsLiveMergeData.getLivePlaybackResult();
        if(preview != null){
            livePreviewList = preview.getList();
            previewCount = preview.getTotal();
        }
        if(liveOn != null){
            liveOnList = liveOn.getList();
            liveOnCount = liveOn.getTotal();
        }
        hasPlayback = livePlayback != null && livePlayback.getList() != null && !livePlayback.getList().isEmpty();
        refreshViews();
    }
}
