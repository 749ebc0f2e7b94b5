/*
 * Popup that lists channels fetched through ChannelUtil. The constructor inflates the layout,
 * binds a ToolbarAdapter with dividers and starts a load. The result either fills the adapter and
 * gives the container its background, or dismisses the popup. Tapping an item opens that channel
 * through AppNavigator and closes the popup. Showing the popup again while the list is empty
 * repeats the load.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ToolbarAdapter;
import advert.ChannelUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;
import com.dravator.xinhuasdk.utils.DeviceUtils;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class NTHHomeToolbarPop extends BasePopupWindow {
    public LinearLayout container;
    public ToolbarAdapter adapter;

    public NTHHomeToolbarPop(Context context) {
        super(context);
        setContentView(createContentView());
        container = findViewById(R.id.ll_container);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new ToolbarAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onChannelClick);
        // Dividers use the given drawable with a 50dp and 0 margin, and showLastDivider() also
        // draws one below the final item.
        recyclerView.addItemDecoration(
                new DividerDecorationBuilder.DividerBuilder(context).drawable(R.drawable.shape_tool_list_divider)
                        .margin((int) DeviceUtils.dpToPx(context, 50), 0)
                        .showLastDivider().build());
        loadChannels();
    }

    /**
     * The cast assumes each adapter item is a ChannelBean, which matches the lists that
     * loadChannels() passes to setList().
     */
    private void onChannelClick(BaseQuickAdapter adapter, View view, int position) {
        ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
        AppNavigator.openChannel(getContext(), channelBean);
        dismiss();
    }

    public View createContentView() {
        return createPopupById(R.layout.layout_nth_home_toolbar);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true without running the base implementation.
        return true;
    }

    @Override
    public void showPopupWindow(View contentView) {
        super.showPopupWindow(contentView);
        // A filled list is reused as it is, while an empty one triggers another request each time
        // the popup is shown.
        if (adapter != null&&adapter.getItemCount()==0) {
            loadChannels();
        }
    }

    public final void loadChannels(){
            ChannelListParams params = new ChannelListParams();
            params.setCode("huzhouhomepageadd");
            ChannelUtil.loadChannelListWithCallback(getContext(), params, new ChannelUtil.ChannelCallback() {
                @Override
                public void onChannelResult(ChannelListResult result) {
                    // A null result changes nothing: the popup is neither filled nor dismissed.
                    if (result != null) {
                        List<ChannelBean> list = result.getList();
                        if (list != null && list.size() > 0) {
                            // The background is set only once there are channels to show. An empty
                            // or missing list calls dismiss() instead.
                            container.setBackgroundResource(R.drawable.shape_nth_toolbar_bg);
                            adapter.setList(list);
                        } else {
                            NTHHomeToolbarPop.this.dismiss();
                        }
                    }
                }
            });
    }
}
