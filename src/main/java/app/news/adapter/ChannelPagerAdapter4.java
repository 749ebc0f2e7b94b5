/*
 * Binds each page of channels into an inner three-column grid of channel cells. Each page item is
 * a List of ChannelBean that fills one grid. A recycled page view keeps the layout manager,
 * spacing decoration and ChannelGridAdapter it already has, and only its list and click listener
 * are replaced. A tap on a cell reports the click, opens the channel and then reports the channel
 * name.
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

import advert.IntegralHelper;

import java.util.List;

import decoration.SpaceItemDecoration;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ChannelPagerAdapter4 extends BaseQuickAdapter<List<ChannelBean>, BaseViewHolder> {

    public ChannelPagerAdapter4(List<List<ChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<ChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A recycled page view already has its grid layout manager, so one is created only when
        // the view is new.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        }
        // addItemDecoration adds to a list, so adding on every bind would stack spacing
        // decorations and widen the gaps on each rebind; the count check keeps it to one.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SpaceItemDecoration((int) DeviceUtils.dpToPx(getContext(), 9.0F), (int) DeviceUtils.dpToPx(getContext(), 3.0F)));
        }
        ChannelGridAdapter channelColumnAdapter;
        // The cast in the else branch relies on this method being the only place that sets the
        // inner adapter, so any adapter found is a ChannelGridAdapter.
        if (recyclerView.getAdapter() == null) {
            channelColumnAdapter = new ChannelGridAdapter(R.layout.item_tz_child_channel);
            recyclerView.setAdapter(channelColumnAdapter);
        } else {
            channelColumnAdapter = (ChannelGridAdapter) recyclerView.getAdapter();
        }
        channelColumnAdapter.setList(item);
        // The listener is set again on each bind. pos indexes the inner adapter, so the bean comes
        // from the page's own list. The click report uses 1 and the channel id before navigation,
        // and the name is reported after it.
        channelColumnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                ChannelBean channelBean = (ChannelBean) adapter.getItem(pos);
                IntegralHelper.reportClick(1, channelBean.getId());
                AppNavigator.openChannel(getContext(), channelBean);
                IntegralHelper.reportChannelName(channelBean.getName());
            }
        });
    }

}
