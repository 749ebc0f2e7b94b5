/*
 * Shows channels as pages, where each page is a list of channels drawn in a nested three-column
 * grid. Each bind reuses the page's RecyclerView. The layout manager, spacing decoration and
 * ChannelGridAdapter are created only when absent. The page's channels are then set into the grid,
 * and a click listener is attached that reports the visit and the activity and opens the channel.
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

import advert.IntegralHelper;
import decoration.SpaceItemDecoration;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ChannelPagerAdapter2 extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public ChannelPagerAdapter2(List<List<ChannelBean>> newData) {
        super(R.layout.recycler_item_child_channel_pager, newData);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, List<ChannelBean> channelBeans) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // These checks matter because holders are recycled. Adding a layout manager or a
        // decoration on every bind would replace the grid state or stack the spacing.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        if(recyclerView.getItemDecorationCount() == 0) {
            // The spacing is 4dp and 8dp converted to pixels; SpaceItemDecoration decides which
            // gap each value controls.
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DeviceUtils.dp2px(getContext(), 4),
                    (int) DeviceUtils.dp2px(getContext(), 8)));
        }
        BaseQuickAdapter adapt;
        if (recyclerView.getAdapter() == null) {
            adapt = new ChannelGridAdapter(R.layout.item_rc_child_channel);
            recyclerView.setAdapter(adapt);
        }
        else {
            adapt = (ChannelGridAdapter) recyclerView.getAdapter();
        }
        adapt.setList(channelBeans);
        // The listener is replaced on each bind and reads the clicked item from the adapter that
        // fired the click, so it always matches the current page's list.
        adapt.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
                IntegralHelper.reportServiceVisit(1, channelBean.getId());
                AppNavigator.openChannel(getContext(), channelBean);
                IntegralHelper.reportActivity(channelBean.getName());
            }

        });
    }

}
