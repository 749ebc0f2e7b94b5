/*
 * Shows the channels passed in the intent as a three-column grid. Tapping a channel posts a
 * ChannelSelectEvent carrying it on the default EventBus and closes the screen. Tapping the
 * toolbar closes the screen without posting. initData reads the list and builds the grid from it,
 * so recChannel must already be bound when initData runs.
 */
package com.dravator.basic.main.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ChannelSelectEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;

import java.util.ArrayList;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import app.news.adapter.BaseNewsAdapter;

import org.greenrobot.eventbus.EventBus;

import app.adapter2.ChannelAdapter;

@Route(path = "/main/selectChannelActivity")
public class SelectChannelActivity extends BaseActivity {

    @BindView(R2.id.rec_channel)
    public LRecyclerView recChannel;

    public ArrayList<ChannelBean> channels;
    public ChannelAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_select_channel;
    }

    @Override
    public void initData() {
        // getParcelableArrayListExtra returns null when "channel" is absent, and that value goes
        // straight to the adapter.
        channels = getIntent().getParcelableArrayListExtra("channel");
        setupChannelList();
    }

    public final void setupChannelList() {
        // GridLayoutManager is a LinearLayoutManager, so it accepts the orientation call, and
        // vertical is its default anyway.
        LinearLayoutManager layoutManager = new GridLayoutManager(context,3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recChannel.setLayoutManager(layoutManager);
        adapter = new ChannelAdapter(context);
        adapter.setList(channels);
        // LRecyclerView is given the adapter wrapped in an LRecyclerViewAdapter rather than the
        // adapter itself.
        recChannel.setAdapter(new LRecyclerViewAdapter(adapter));

        adapter.setItemClickListener(new BaseNewsAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position, Object item, View view) {
                // The cast relies on the adapter holding only the ChannelBean list set above.
                ChannelBean bean = (ChannelBean) item;
                EventBus.getDefault().post(new ChannelSelectEvent(bean));
                // The event is posted before finish, so subscribers get the chosen channel while
                // this screen closes.
                finish();
            }
        });

    }

    @OnClick(R2.id.toolbar)
    public void onViewClicked() {
        finish();
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }
}
