/*
 * Pages lists of channel beans: each page is one list, shown as a four-column grid of
 * ChildChannelAdapter cells in the page's nested RecyclerView. Every bind builds a new adapter for
 * the page and attaches the click handler to it. A tap reports a service visit with the channel
 * id. When EditionChecks.isEditionHOrG holds, three aliases open the main screen at fixed
 * positions, and every other case opens the channel page and reports the activity by name.
 */
package app.news.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import advert.EditionChecks;
import advert.IntegralHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.ChannelBean;

import java.util.List;

public class ChannelPagerAdapter3 extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public ChannelPagerAdapter3(List<List<ChannelBean>> list) {
        super(R.layout.recycler_item_child_channel_pager, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, List<ChannelBean> channelBeans) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // The layout manager is set only once per holder, so a rebound holder keeps its existing
        // grid.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }
        ChildChannelAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            // The adapter is created from the list bound to this holder.
            adapter = new ChildChannelAdapter(getContext(), channelBeans);
            recyclerView.setAdapter(adapter);
        } else {
            // A recycled holder gets a new adapter for the page it is rebound to.
            adapter = new ChildChannelAdapter(getContext(), channelBeans);
            // Unlike setAdapter, swapAdapter keeps the RecycledViewPool, which the old and new
            // adapters can share because they are the same class.
            recyclerView.swapAdapter(adapter, false);
        }
        // The listener must be set on every bind, because the adapter it belongs to was just
        // created.
        adapter.setItemClickListener(this::onChannelClick);
    }

    private void onChannelClick(int position, Object o, View childView) {
        final ChannelBean channelBean = (ChannelBean) o;

        // The visit is reported for every tap, before any navigation happens.
        IntegralHelper.reportServiceVisit(1,channelBean.getId());

        if (EditionChecks.isEditionHOrG()) {
            // The alias comparison with TextUtils.equals accepts null, so a null alias falls
            // through to openChannel. For example, alias "tgb" opens the main screen at positions
            // (1, 1).
            if (TextUtils.equals(channelBean.getAlias(), "dbz")) {
                AppNavigator.openMainWithPositions(getContext(), 1, 0);
            } else if (TextUtils.equals(channelBean.getAlias(), "tgb")) {
                AppNavigator.openMainWithPositions(getContext(), 1, 1);
            } else if (TextUtils.equals(channelBean.getAlias(), "kds")) {
                AppNavigator.openMainWithPositions(getContext(), 1, 2);
            } else {
                AppNavigator.openChannel(getContext(), channelBean);
                IntegralHelper.reportActivity(channelBean.getName());
            }
        } else {
            AppNavigator.openChannel(getContext(), channelBean);
            IntegralHelper.reportActivity(channelBean.getName());
        }
    }
}
