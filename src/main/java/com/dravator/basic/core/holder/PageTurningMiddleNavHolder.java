/*
 * Binds a channel header row by splitting its channel list into pages and showing them in a
 * ViewPager2, with a dot indicator when there is more than one page. bindData reads the header
 * type and then calls setCardList for card styling and getChannelList for paging. The type picks
 * both the page size and the pager adapter. horizontalMargin is read from resources once and then
 * reused on later binds through the same holder instance.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.MagicIndicatorBinder;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import click.guard.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.ChannelPagerAdapter;
import app.news.adapter.ChannelPagerAdapter2;
import app.news.adapter.ChannelPagerAdapter4;
import app.news.adapter.ChildChannelPagerAdapter;

public class PageTurningMiddleNavHolder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public PageTurningMiddleNavHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    /**
     * Groups the channels in their given order into pages of 6, or of 2 when the type is 20019,
     * starting a new page at each index that is a multiple of the page size. Example: 7 channels
     * with type 20016 give pages of 6 and 1; 5 channels with type 20019 give 2, 2 and 1. An empty
     * input gives an empty list.
     */
    private List<List<ChannelBean>> getChannelList(int type, List<ChannelBean> topChannel) {
        List<List<ChannelBean>> list = new ArrayList<>();
        List<ChannelBean> top = new ArrayList<>();
        for (int i = 0; i < topChannel.size(); i++) {
            int pageSize = 6;
            if (type == 20019) {
                pageSize = 2;
            }
            if (i % pageSize == 0) {
                top = new ArrayList<>();
                list.add(top);
            }
            top.add(topChannel.get(i));
        }
        return list;
    }

    /**
     * Card margin in pixels; 0 means it has not been read yet, so the dimension resource is looked
     * up only on the first styled bind.
     */
    private int horizontalMargin;

    /**
     * Applies card styling only when the theme list style is 2, the root view exists and the type
     * is not 20019; in every other case the root view is left as it is.
     */
    private void setCardList(int type, XYBaseViewHolder holder) {
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View mainView = holder.getViewOrNull(R.id.rl_item_root);
            if (mainView != null) {
                if (type != 20019) {
                    mainView.setBackgroundResource(R.drawable.shape_news_list_card);
                    // The cast requires the root's layout params to be MarginLayoutParams; the
                    // same margin is set on the left and right sides.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mainView.getLayoutParams();
                    if (horizontalMargin == 0) {
                        horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
                    }
                    lp.rightMargin = lp.leftMargin = horizontalMargin;
                    mainView.setLayoutParams(lp);
                }
            }
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData bean, int position) {
        int type = bean.getType();
        setCardList(type, holder);
        List<ChannelBean> drawerChannelList = (List<ChannelBean>) bean.getItemData();
        ViewPager2 viewPager2 = (ViewPager2) holder.findView(R.id.viewPager2_channel);
        viewPager2.setOffscreenPageLimit(5);
        MagicIndicator indicator = (MagicIndicator) holder.findView(R.id.indicator);
        // A null or empty list returns here, after the offscreen limit is set but before the pager
        // is made visible or given an adapter.
        if (drawerChannelList == null || drawerChannelList.isEmpty()) {
            return;
        }
        viewPager2.setVisibility(View.VISIBLE);
        List<List<ChannelBean>> pages = getChannelList(type, drawerChannelList);
        // Each of the four known types maps to its own pager adapter; any other type leaves the
        // pager's current adapter in place.
        if (type == 20016) {
            viewPager2.setAdapter(new ChildChannelPagerAdapter(pages));
        } else if (type == 20014) {
            viewPager2.setAdapter(new ChannelPagerAdapter4(pages));
        } else if (type == 20015) {
            viewPager2.setAdapter(new ChannelPagerAdapter2(pages));
        } else if (type == 20019) {
            viewPager2.setAdapter(new ChannelPagerAdapter(pages));
        }
        // A single page gets no indicator, so the indicator is hidden.
        if (pages.size() <= 1) {
            indicator.setVisibility(View.GONE);
            return;
        }
        indicator.setVisibility(View.VISIBLE);
        CircleNavigator navigator = new CircleNavigator(holder.getContext());
        navigator.setCircleCount(pages.size());
        navigator.setRadius((int) DensityUtils.dpToPx(holder.getContext(), 2.0F));
        navigator.setCircleColor(AppThemeInstance.getInstance().getThemeColorRes());
        navigator.setUnSelectColor(Color.parseColor("#ffdedede"));
        indicator.setNavigator(navigator);
        MagicIndicatorBinder.bindViewPager2(indicator, viewPager2);
    }


}
