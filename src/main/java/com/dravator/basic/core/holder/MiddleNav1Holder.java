/*
 * Binds a channel-header row that shows the item's channels in a nested RecyclerView; tapping one
 * opens that channel and reports the activity under the channel's name. When the theme's list
 * style is 2, the row root gets a card background and side margins. The nested adapter is created
 * once per RecyclerView, and later binds only hand it the new list.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;

import java.util.List;

import advert.IntegralHelper;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.MiddleNavAdapter;

public class MiddleNav1Holder extends BaseVideoListAdapter<ChannelHeaderAdapter, XYBaseViewHolder, ChannelHeaderData> {

    public MiddleNav1Holder(ChannelHeaderAdapter adapter) {
        super(adapter);
    }

    /**
     * 0 means not yet read. The first styled bind loads the pixel size from the dimension resource
     * and caches it.
     */
    private int horizontalMargin;

    private void setCardList(XYBaseViewHolder holder) {
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            View viewRoot = holder.getViewOrNull(R.id.rl_item_root);
            if (viewRoot == null) {
                return;
            }
            viewRoot.setBackgroundResource(R.drawable.shape_news_list_card);
            // The cast assumes the parent supplies MarginLayoutParams; other parameter types throw
            // here.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) viewRoot.getLayoutParams();
            if (horizontalMargin == 0) {
                horizontalMargin = holder.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_card_margin);
            }
            params.leftMargin = params.rightMargin = horizontalMargin;
            viewRoot.setLayoutParams(params);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ChannelHeaderData itemData, int position) {
        setCardList(holder);
        // An unchecked cast: the item data must be a List of ChannelBean, or a ClassCastException
        // appears later when elements are read.
        List<ChannelBean> navigationBeanList = ((List<ChannelBean>) itemData.getItemData());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        MiddleNavAdapter middleNavAdapter;
        // A recycled row keeps its adapter, so an attached one must be a MiddleNavAdapter and is
        // only given the new list.
        if (recyclerView.getAdapter() == null) {
            middleNavAdapter = new MiddleNavAdapter(holder.getContext(), navigationBeanList);
            recyclerView.setAdapter(middleNavAdapter);
        } else {
            middleNavAdapter = (MiddleNavAdapter) recyclerView.getAdapter();
            middleNavAdapter.setList(navigationBeanList);
        }

        // The listener is set on every bind, covering both newly created and reused adapters.
        middleNavAdapter.setItemClickListener((position1, item, view) -> {
            ChannelBean model = (ChannelBean) item;
            AppNavigator.openChannel(view.getContext(), model);
            IntegralHelper.reportActivity(model.getName());
        });
    }
}
