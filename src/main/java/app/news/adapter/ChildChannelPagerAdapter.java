/*
 * Pages lists of channel beans, each page shown as a three-column ChannelGridAdapter grid with
 * 12dp spacing in its nested RecyclerView. The layout manager and spacing decoration are added
 * only once per holder. The grid adapter is reused and given the page's list on each bind. A tap
 * on a cell reports a service visit by channel id, opens the channel, and reports the activity by
 * name.
 */
package app.news.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import advert.IntegralHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.List;

import decoration.SpaceItemDecoration;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ChildChannelPagerAdapter extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public ChildChannelPagerAdapter(List<List<ChannelBean>> list) {
        super(R.layout.recycler_item_child_channel_pager, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, List<ChannelBean> channelBeans) {
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        // The decoration count acts as a once-only flag; without it each rebind would add another
        // SpaceItemDecoration and the gaps would keep growing. Padding is cleared at the same
        // moment, so only the decoration spaces the cells.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.setPadding(0, 0, 0, 0);
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DeviceUtils.dp2px(getContext(), 12f), (int) DeviceUtils.dp2px(getContext(), 12f)));
        }
        ChannelGridAdapter adapter;
        if (recyclerView.getAdapter() == null) {
            adapter = new ChannelGridAdapter(R.layout.item_sq_child_channel);
            recyclerView.setAdapter(adapter);
        } else {
            // The cast assumes only this method ever sets an adapter on this RecyclerView.
            adapter = (ChannelGridAdapter) recyclerView.getAdapter();
        }
        adapter.setList(channelBeans);
        // The listener is replaced on each bind and reads the bean from the adapter at tap time,
        // so it always follows the list currently shown.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChannelBean channelListBean = (ChannelBean) adapter.getItem(position);

                IntegralHelper.reportServiceVisit(1,channelListBean.getId());

                AppNavigator.openChannel(getContext(), channelListBean);

                IntegralHelper.reportActivity(channelListBean.getName());
            }
        });
    }
}
