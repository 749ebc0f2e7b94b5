/*
 * Shows pages of channels, where each page item is a list of ChannelBean laid out in a nested
 * two-column grid with 10dp spacing. Each bind reuses the grid's layout manager, decoration and
 * ChannelGridAdapter when present, replaces the grid data, and sets a click listener that reports
 * the visit and activity and opens the tapped channel.
 */
package app.news.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.List;

import decoration.SpaceItemDecoration;
import advert.IntegralHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {


    public ChannelPagerAdapter(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A recycled page view already carries a layout manager; only a fresh view gets one.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        }
        // Without this count check every rebind would add another spacing decoration, and the gaps
        // would keep growing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DeviceUtils.dpToPx(getContext(), 10.f)));
        }
        ChannelGridAdapter listAdapter;
        if (recyclerView.getAdapter() == null) {
            listAdapter = new ChannelGridAdapter(R.layout.item_sy_child_channel);
            recyclerView.setAdapter(listAdapter);
        } else {
            // The cast holds because the branch above is the only place an adapter is set on this
            // grid.
            listAdapter = (ChannelGridAdapter) recyclerView.getAdapter();
        }

        // The grid's data is replaced wholesale by this page's list.
        listAdapter.setList(item);
        // The listener is reassigned on every bind and reads the bean from the adapter it
        // receives, so it sees the current page's data.
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                ChannelBean bean = (ChannelBean) adapter.getItem(position);
                // The visit report, with 1 and the channel id, runs before navigation; the
                // activity report with the channel name runs after openChannel returns.
                IntegralHelper.reportServiceVisit(1, bean.getId());

                AppNavigator.openChannel(ChannelPagerAdapter.this.getContext(), bean);
                IntegralHelper.reportActivity(bean.getName());

            }
        });

    }
}
