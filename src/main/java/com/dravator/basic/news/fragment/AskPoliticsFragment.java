/*
 * Builds the list header for a channel news page: an image carousel filled from the banner result
 * and a navigation list of sub-channels filled from the channel-list result. Both result handlers
 * first call initBannerHeader, which inflates the header only once and attaches it to the adapter
 * only while no header is present, so either result may arrive first. Page requests go through the
 * inherited presenter with the current channel and page number. News list results are passed
 * unchanged to the inherited handler.
 */
package com.dravator.basic.news.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.CarouselView2;

import carousel.BannerHolder;

import click.guard.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import news.adapter.ChannelNavAdapter;

/**
 * @description 问政门户
 */
@Route(path = "/news/fragment/ZZGYAskPoliticsFragment")
public class AskPoliticsFragment extends ChannelNewsFragment {
    /**
     * These views are looked up from the inflated header, so they stay null until initBannerHeader
     * has run.
     */
    public CarouselView2<NewsItemBean> carousel;
    public RecyclerView navRecyclerView;
    public ChannelNavAdapter channelAdapter;

    /**
     * Opens the tapped banner item; the position is not used.
     */
    private void onBannerItemClick(NewsItemBean item, int position) {
        AppNavigator.openNewsItem(context, item);
    }

    @Override
    public void initBannerHeader() {
        // The header is inflated on the first call only and reused afterwards, so later results
        // update the same views instead of building new ones.
        if (null == bannerView) {
            bannerView = LayoutInflater.from(context).inflate(R.layout.layout_header_zzgy_ask_politics, null);
            carousel = bannerView.findViewById(R.id.carousel);
            navRecyclerView = bannerView.findViewById(R.id.rv_mid_nav);
        }

        // Both result handlers call this method, and this guard stops the header from being added
        // a second time.
        if (adapter.getHeaderLayoutCount() < 1) {
            adapter.addHeaderView(bannerView);
        }
    }

    @Override
    public void getData() {
        presenter.requestNewsData(channel, pageNum);
    }

    @Override
    public void handleBannerResult(NewsContentResult result) {
        initBannerHeader();
        List<NewsItemBean> itemList = result.getList();
        if (null != itemList && !itemList.isEmpty()) {
            if (carousel == null) {
                carousel = new CarouselView2<>(context);
            }
            carousel.setVisibility(View.VISIBLE);
            // Each page inflates layout_carousel_img and loads the item's carousel image. The same
            // 16:9 default drawable is passed for both placeholder arguments.
            carousel.setPages(new BannerHolder<NewsItemBean>() {
                @Override
                public int getLayoutId() {
                    return R.layout.layout_carousel_img;
                }

                @Override
                public void bindView(View view, NewsItemBean data) {
                    ImageView iv_img = view.findViewById(R.id.iv_img);
                    ImageLoader.loadImageWithPlaceholders(0, getContext(), iv_img, data.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
                }
            }, itemList);
            // Pages are shown at scale 1 with the indicators hidden. Once a banner is shown, the
            // root view's background is set to the transparent colour resource.
            carousel.setScale(1f);
            carousel.setIndicatorsVisibility(View.GONE);
            carousel.setOnItemClickListener(this::onBannerItemClick);
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.trans));
        } else {
            carousel.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        initBannerHeader();
        // This overwrites the inherited channelList, which may become null if the result carries
        // no list.
        channelList = result.getList();
        if (channelAdapter == null)
            channelAdapter = new ChannelNavAdapter();
        // The adapter is created once and then reused. It is set again on every result, so the
        // list always points at the same instance.
        navRecyclerView.setAdapter(channelAdapter);
        // A null or empty list hides the navigation row and clears the adapter, so channels from
        // an earlier result are not left on screen.
        if (null != channelList && channelList.size() > 0) {
            navRecyclerView.setVisibility(View.VISIBLE);
            channelAdapter.setList(channelList);
        } else {
            navRecyclerView.setVisibility(View.GONE);
            channelAdapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        handleNewsResult(result);
    }
}
