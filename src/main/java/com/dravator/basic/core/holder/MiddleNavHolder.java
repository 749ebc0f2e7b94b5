/*
 * Binds the channel header item as a paged grid. getChannelList cuts the channel list into pages
 * of eight, and a ViewPager2 shows them through ChannelPagerAdapter3. The pager's adapter is
 * created on the first bind and reused after that. A circle dot indicator is linked to the pager
 * only when there is more than one page. setCardList runs first on each bind and applies card
 * styling under list style 2, keeping the card margin in a field shared by all binds of this
 * holder.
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
import app.news.adapter.ChannelPagerAdapter3;

public class MiddleNavHolder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNavHolder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    // Splits the channels into pages of 8
    private List<List<ChannelBean>> getChannelList(List<ChannelBean> channelBeanList) {
        List<List<ChannelBean>> list = new ArrayList<>();
        List<ChannelBean> childChannelBeans = new ArrayList<>();
        for (int i = 0; i < channelBeanList.size(); i++) {
            // A new page starts at indices 0, 8, 16 and so on. For example, 19 channels give pages
            // of 8, 8 and 3, and an empty input gives an empty list of pages.
            if (i % 8 == 0) {
                childChannelBeans = new ArrayList<>();
                list.add(childChannelBeans);
            }
            childChannelBeans.add(channelBeanList.get(i));
        }
        return list;
    }

    /**
     * Card margin in pixels, read from resources once. Zero means it has not been read yet.
     */
    private int horizontalMargin;

    private void setCardList(XYBaseViewHolder holder) {
        int listStyle = AppThemeInstance.getInstance().getAppTheme().getListStyle();
        // Only list style 2 changes the root view. Under other styles its background and margins
        // are left as they are.
        if (listStyle == 2) {
            View view = holder.getViewOrNull(R.id.rl_item_root);
            if (view == null) {
                return;
            }
            view.setBackgroundResource(R.drawable.shape_news_list_card);
            // The cast requires the parent layout to give the root view margin layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            params.leftMargin = params.rightMargin = horizontalMargin;
            view.setLayoutParams(params);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        setCardList(holder);
        List<ChannelBean> channelBeans = (List<ChannelBean>) data.getItemData();
        ViewPager2 viewPager = holder.findView(R.id.viewPager2_channel);
        // Keeps up to five pages on each side of the current one attached, so swiping between
        // channel pages does not rebuild them.
        viewPager.setOffscreenPageLimit(5);
        // Child 0 of a ViewPager2 is its internal RecyclerView. Turning off its nested scrolling
        // stops page swipes from being passed as nested scrolls to the enclosing list.
        viewPager.getChildAt(0).setNestedScrollingEnabled(false);
        MagicIndicator magicIndicator = holder.findView(R.id.indicator);
        List<List<ChannelBean>> list = getChannelList(channelBeans);
        // The first bind creates the adapter. Later binds of a recycled view only replace its page
        // list.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new ChannelPagerAdapter3(list));
        } else {
            ((ChannelPagerAdapter3) viewPager.getAdapter()).setList(list);
        }
        viewPager.setVisibility(View.VISIBLE);
        // Eight or fewer channels make a single page, so the indicator is hidden. Nine or more
        // make two or more pages and get one dot per page.
        if (list.size() > 1) {
            magicIndicator.setVisibility(View.VISIBLE);
            CircleNavigator circleNavigator = new CircleNavigator(holder.getContext());
            circleNavigator.setCircleCount(list.size());
            circleNavigator.setRadius((int) DensityUtils.dp2px(holder.getContext(), 2));
            circleNavigator.setCircleColor(AppThemeInstance.getInstance().getThemeColorRes());
            circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
            magicIndicator.setNavigator(circleNavigator);
            // Links the indicator to the pager so the selected dot follows the current page.
            MagicIndicatorBinder.bindViewPager2(magicIndicator, viewPager);
        } else {
            magicIndicator.setVisibility(View.GONE);
        }
    }
}
