/*
 * Shows the channel's top news through a NoPicTopAdapter that is created once per RecyclerView and
 * then reused. Later binds only replace its list. When the app's list style is 2, the root row is
 * restyled as an inset card. Partial rebinds handle two integer payloads. One copies news
 * properties from the outer adapter into the inner adapter. The other reloads the inner list from
 * the header data.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.core.utils.AppNavigator;

import java.util.List;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.NoPicTopAdapter;
import app.news.adapter.NewsListAdapter2;

import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

public class TopNewsStyle5Holder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {
    /**
     * This is the card's side margin in pixels, read from resources on first use and cached per
     * holder. Zero means it has not been read yet.
     */
    private int horizontalMargin;

    public TopNewsStyle5Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    private void setCardList(XYBaseViewHolder holder) {
        // Only list style 2 changes the row. For any other style, the background and margins are
        // left exactly as they are.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View rlItem = holder.getViewOrNull(R.id.rl_item_root);
            // A layout without the card root has nothing to restyle.
            if (rlItem == null) {
                return;
            }
            rlItem.setBackgroundResource(R.drawable.shape_news_list_card);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlItem.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            // Both side margins get the same cached value.
            layoutParams.leftMargin = layoutParams.rightMargin = horizontalMargin;
            rlItem.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData data, int position) {
        setCardList(holder);
        NoPicTopAdapter adapter;
        RecyclerView rv = holder.findView(R.id.rv_top_news);
        // The divider size comes from the size_5 dimension resource. It is added only when the
        // list has no decoration yet.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new DividerDecorationBuilder.DividerBuilder(holder.getContext()).sizeRes(R.dimen.size_5).build());
        }
        // Video style, list type 109 and the expanded flag are applied only when the adapter is
        // created. A later bind with a different header type does not change the expanded state.
        if (rv.getAdapter() == null) {
            adapter = new NoPicTopAdapter(holder.getContext());
            adapter.setVideoStyle(true);
            adapter.setListType(109);
            adapter.setExpanded(data.getType() == 20012);
            rv.setAdapter(adapter);
        } else {
            adapter = (NoPicTopAdapter) rv.getAdapter();
        }
        List<NewsItemBean> topList = (List<NewsItemBean>) data.getItemData();
        adapter.setList(topList);
        // The listener reads the item from the adapter's current list. After opening
        // an item, its row is refreshed with PAYLOAD_1002.
        adapter.setOnItemClickListener((adapter1, view, position1) -> {
            NewsItemBean item = (NewsItemBean) adapter1.getData().get(position1);
            // The outer adapter's channel is passed along when the item is opened.
            AppNavigator.openNewsItemInChannel(holder.getContext(), item, null, getAdapter().getChannel());
            adapter1.notifyItemChanged(position1, NewsListAdapter2.PAYLOAD_1002);
        });
    }

    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, ChannelHeaderData data, int position, List<Object> payloads) {
        // The base class handles the payloads first. The integer payloads below are then applied
        // on top.
        super.bindDataPayloads(holder, data, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object obj : payloads) {
                // Entries that are not Integer, and integer values other than the two checked, are
                // ignored.
                if (obj instanceof Integer) {
                    int payLoad = (int) obj;
                    if (payLoad == NewsListAdapter2.PAYLOAD_DATA_CHANGE) {
                        RecyclerView rv = (RecyclerView) holder.findView(R.id.rv_top_news);
                        if (rv.getAdapter() instanceof NoPicTopAdapter) {
                            NoPicTopAdapter adapter = (NoPicTopAdapter) rv.getAdapter();
                            // The inner adapter is updated only if it is a NoPicTopAdapter, which
                            // skips rows whose adapter has not been created yet.
                            adapter.updatePropertiesFromResult(getAdapter().getNewsProperties());
                        }
                    } else if (payLoad == 20009) {
                        RecyclerView rv = (RecyclerView) holder.findView(R.id.rv_top_news);
                        if (rv.getAdapter() instanceof NoPicTopAdapter) {
                            NoPicTopAdapter adapter = (NoPicTopAdapter) rv.getAdapter();
                            // The payload 20009 refreshes the inner list from the current header
                            // data without running a full bind.
                            adapter.setList((List<NewsItemBean>) data.getItemData());
                        }
                    }
                }
            }
        }
    }
}
