/*
 * Header for a live-news list with two carousels, one for upcoming lives and one for lives on air.
 * setNewsLiveMergeData stores each result's list and total, and records whether playback items
 * exist. It then calls refreshViews, which hides empty sections, shows the totals, and builds
 * fresh adapters over at most the first five items. Tapping a carousel item opens that news item.
 * Tapping the preview image or a count opens a full-list screen, and the whole stored list is
 * passed in a Bundle.
 */
package com.dravator.basic.news.widget.header;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView3;

import click.guard.AppContext;

import java.util.ArrayList;
import java.util.List;

import news.adapter.LiveOnNewsAdapter;
import news.adapter.LivePreviewNewsAdapter;

public class LJLiveFragmentRecycleViewHeader extends LinearLayout {
    private List<NewsItemBean> livePreviewList;
    private List<NewsItemBean> liveOnList;
    private TextView previewCountText;
    private TextView liveOnCountText;
    private CarouselView3 previewCarousel;
    private CarouselView3 liveOnCarousel;
    private ConstraintLayout previewLayout;
    private ConstraintLayout liveOnLayout;
    /**
     * Totals come from the server result and can exceed the list size; the count text shows the
     * total while the carousel shows at most five items.
     */
    private int previewCount;
    private int liveOnCount;
    private TextView playbackTitle;

    private boolean hasPlayback;

    public LJLiveFragmentRecycleViewHeader(Context context) {
        super(context);
        inflate(context, R.layout.layout_live_preview_banner_lj, this);
        initViews();
    }

    private void initViews() {
        ImageView previewImage = findViewById(R.id.iv_preview);
        previewLayout = findViewById(R.id.cl_live_preview);
        liveOnLayout = findViewById(R.id.cl_on_live);
        previewCountText = findViewById(R.id.tv_live_preview_count);
        liveOnCountText = findViewById(R.id.tv_on_live_count);
        previewCarousel = findViewById(R.id.cv_live_preview);
        liveOnCarousel = findViewById(R.id.cv_on_live);
        playbackTitle = findViewById(R.id.tv_live_playback_title);

        previewImage.setOnClickListener(this::onPreviewImageClick);
        previewCountText.setOnClickListener(this::onPreviewCountClick);
        liveOnCountText.setOnClickListener(this::onLiveOnCountClick);
    }

    private void onPreviewImageClick(View view) {
        openPreviewList();
    }

    private void onPreviewCountClick(View view) {
        openPreviewList();
    }

    private void onLiveOnCountClick(View view) {
        Bundle bundle = new Bundle();
        // Passes the whole live-on list, not only the five items in the carousel; the cast expects
        // the stored list to be an ArrayList.
        bundle.putParcelableArrayList("liveOnList", (ArrayList<? extends Parcelable>) liveOnList);
        AppNavigator.navigateTo("/news/activity/LiveOnListActivity",bundle);
    }

    private void refreshViews() {


        // Only the playback title's visibility depends on playback data; no playback list is
        // stored or shown here.
        if (hasPlayback) {
            playbackTitle.setVisibility(VISIBLE);
        } else {
            playbackTitle.setVisibility(GONE);
        }
        if (livePreviewList != null && !livePreviewList.isEmpty()) {
            previewCountText.setText(String.format(AppContext.getString(R.string.live_count), previewCount));
            previewLayout.setVisibility(VISIBLE);

            // subList gives a view of the first items: with 8 previews, items 0 to 4 are shown;
            // with 3, all three are shown.
            LivePreviewNewsAdapter previewAdapter = new LivePreviewNewsAdapter(livePreviewList.subList(0, Math.min(5, livePreviewList.size())));
            previewAdapter.setOnItemClickListener(this::onPreviewItemClick);
            previewCarousel.setPages(previewAdapter);
            // With one preview, looping is turned off so the single page does not repeat.
            if (livePreviewList.size() == 1) {
                previewCarousel.setInfinite(false);
            } else {
                previewCarousel.setInfinite(true);
            }
        } else {
            previewLayout.setVisibility(GONE);
        }
        if (liveOnList != null && !liveOnList.isEmpty()) {
            liveOnCountText.setText(String.format(AppContext.getString(R.string.live_count), liveOnCount));
            liveOnLayout.setVisibility(VISIBLE);
            // The live-on carousel's infinite mode is not set here, so it keeps whatever the
            // carousel already has.
            LiveOnNewsAdapter liveOnAdapter = new LiveOnNewsAdapter(liveOnList.subList(0, Math.min(5, liveOnList.size())));
            liveOnAdapter.setOnItemClickListener(this::onLiveOnItemClick);
            liveOnCarousel.setPages(liveOnAdapter);
        } else {
            liveOnLayout.setVisibility(GONE);
        }

    }

    private void onPreviewItemClick(NewsItemBean newsItemBean, int position) {
        AppNavigator.openNewsItem(getContext(), newsItemBean);
    }

    private void onLiveOnItemClick(NewsItemBean newsItemBean, int position) {
        AppNavigator.openNewsItem(getContext(), newsItemBean);
    }

    /**
     * The image and the preview count both lead here.
     */
    private void openPreviewList() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("livePreviewList", (ArrayList<? extends Parcelable>) livePreviewList);
        AppNavigator.navigateTo("/news/activity/LivePreviewActivity",bundle);
    }

    /**
     * A null result leaves the earlier list and total in place, so data from a previous call stays
     * on screen.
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
        // Playback counts only when its result and list are present and the list has at least one
        // item.
        hasPlayback = livePlayback != null && livePlayback.getList() != null && !livePlayback.getList().isEmpty();
        refreshViews();
    }
}
