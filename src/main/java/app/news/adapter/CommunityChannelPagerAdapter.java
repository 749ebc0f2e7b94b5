/*
 * Lays out community channels as pages, with each page a four-column grid of CommunityChannelBean
 * cells. Each bind gives the page's grid a new CommunityChannelAdapter holding that page's list.
 * Cell taps go to openPlateDetail, which opens the plate detail route with the channel's name,
 * code and page style.
 */
package app.news.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;
import router.RouterHelper;

import java.util.List;

public class CommunityChannelPagerAdapter extends BaseQuickAdapter<List<CommunityChannelBean>, BaseViewHolder> {

    public CommunityChannelPagerAdapter(List<List<CommunityChannelBean>> data) {
        super(R.layout.recycler_item_child_channel_pager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, List<CommunityChannelBean> item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Recycled page views keep their layout manager, so it is created only once per view; a
        // kept inner adapter is swapped for one holding the bound page's list.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        }
        CommunityChannelAdapter communityChannelAdapter;
        // Both branches build a new adapter for the bound page. swapAdapter with false keeps the
        // grid's current child views for reuse instead of removing and recycling them first.
        if (recyclerView.getAdapter() == null) {
            communityChannelAdapter = new CommunityChannelAdapter(getContext(), item);
            recyclerView.setAdapter(communityChannelAdapter);
        } else {
            communityChannelAdapter = new CommunityChannelAdapter(getContext(), item);
            recyclerView.swapAdapter(communityChannelAdapter, false);
        }
        // The listener is set on the new adapter each time, because that adapter starts with none.
        communityChannelAdapter.setItemClickListener(CommunityChannelPagerAdapter::openPlateDetail);
    }

    /**
     * Only CommunityChannelBean items are routed; any other object is ignored. TOPIC_TITLE takes
     * the name, PLATE_CODE the code and PAGE_STYLE the page style, and navigation() starts the
     * route.
     */
    public static void openPlateDetail(int position, Object item, View view) {
        if (item instanceof CommunityChannelBean) {
            RouterHelper.getInstance()
                    .build("/topics/PlateDetailActivity")
                    .withString("TOPIC_TITLE", ((CommunityChannelBean) item).getName())
                    .withString("PLATE_CODE", ((CommunityChannelBean) item).getCode())
                    .withInt("PAGE_STYLE", ((CommunityChannelBean) item).getPageStyle())
                    .navigation();
        }
    }

}
