/*
 * Shows the sub-channels of a channel passed in the launching Intent, lets the user narrow them by
 * typing, and reports the tapped channel over EventBus before closing. initData reads the
 * "channel" and "current_channel" extras, builds the list and its listeners, then asks the
 * presenter for the channel list. The answer comes back through handleChannelListByCode, which
 * marks the current channel as selected before handing the list to the adapter. The search box
 * filters through the adapter's own filter. The close icon, bound by the generated binding class,
 * and a tap on a row both finish the activity.
 */
package com.dravator.basic.main.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.presenter.main.SelectLocationActivityPresenter;
import com.dravator.basic.dao.wrapper.news.SelectLocationActivityWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;

import adapter.ChannelAdapter;

/**
 * Route path used by ARouter to open this screen; initData reads the "channel" and
 * "current_channel" extras from the Intent that opened it.
 */
@Route(path = "/main/selectLocationActivity")
public class SelectLocationActivity extends BaseActivity implements SelectLocationActivityWrapper.View {

    @BindView(R2.id.rec_channel)
    public RecyclerView recChannel;
    @BindView(R2.id.searchKey)
    public EditText searchKey;
    public ChannelAdapter channelAdapter;
    public SelectLocationActivityWrapper.Presenter locationPresenter;
    /**
     * Parent channel whose sub-channels are listed; when the extra is missing no request is made
     * and the list stays empty.
     */
    public ChannelBean channel;
    /**
     * Channel the caller is currently on; only its alias is used, to pre-select the matching row.
     */
    public ChannelBean currentChannel;
    public List<ChannelBean> channelList;

    @Override
    public int getContentView() {
        return R.layout.activity_select_location;
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        channelList = channelListResult.getList();
        channelList = applyData(channelList);
        if (channelList != null) {
            channelAdapter.setList(channelList);
        }

    }

    /**
     * Flags in place every entry whose alias equals the current channel's alias and returns the
     * same list. Null or empty lists, and a missing current channel, pass through unchanged.
     * Entries are only set to true here, never cleared. StringUtils.equals counts two null aliases
     * as equal, so a null current alias selects every row whose alias is also null.
     */
    public List<ChannelBean> applyData(List<ChannelBean> list) {
        if (list == null || list.size() == 0) {
            return list;
        }
        if (currentChannel != null) {
            for (ChannelBean channelBean : list) {
                if (StringUtils.equals(channelBean.getAlias(), currentChannel.getAlias())) {
                    channelBean.setSelected(true);
                }
            }

        }
        return list;
    }

    /**
     * Errors are ignored, so a failed request leaves the list as it was.
     */
    @Override
    public void handleError(boolean isHttpError, String code, int errorGroup, String errorCode) {

    }

    @Override
    public void initData() {
        // A presenter is created only if setPresenter has not already supplied one.
        if (locationPresenter == null) {
            locationPresenter = new SelectLocationActivityPresenter(this, this);
        }
        channel = getIntent().getParcelableExtra("channel");
        currentChannel = getIntent().getParcelableExtra("current_channel");
        // The list and its listeners are set up before the early return, so the search box and row
        // taps are wired even when no channel extra was given.
        initRecyclerView();
        if (channel == null) {
            return;
        }
        requestChannelList();
    }

    /**
     * Only a channel whose getIsShowSub() is 1 loads sub-channels; any other value loads nothing.
     * The request carries the channel's alias as the code, its JSON path and long code, with
     * caching turned on. The result comes back through handleChannelListByCode.
     */
    public final void requestChannelList() {

        if (channel.getIsShowSub() == 1) {
            ChannelListParams paramJson = new ChannelListParams();
            paramJson.setCode(channel.getAlias());
            paramJson.setJsonPath(channel.getChannelInfoJsonPath());
            paramJson.setUseCache(true);
            paramJson.setLongCode(channel.getLongCode());
            locationPresenter.requestChannelListByCode(paramJson);
        }

    }

    /**
     * Must run before requestChannelList, because handleChannelListByCode writes into the
     * channelAdapter created here.
     */
    public final void initRecyclerView() {

        RecyclerView.ItemDecoration dividerDecorationBuilder = new DividerDecorationBuilder.DividerBuilder(context).sizeResId(R.dimen.lay_1).showLastDivider().color(Color.parseColor("#ffefefef")).build();
        channelAdapter = new ChannelAdapter();
        recChannel.setAdapter(channelAdapter);
        recChannel.addItemDecoration(dividerDecorationBuilder);
        channelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // When getChannel gives null for the position, no ChangeChannel event is posted
                // but the activity still closes.
                ChannelBean channelBean = channelAdapter.getChannel(position);
                if (channelBean != null) {
                    EventBus.getDefault().post(new ChangeChannel(channelBean));
                }
                finish();
            }
        });
        searchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Each change re-runs the adapter's filter with the whole current text, so clearing
               // the box passes "".
               channelAdapter.getChannelFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setPresenter(SelectLocationActivityWrapper.Presenter presenter) {
        this.locationPresenter = presenter;
    }

    @Override
    public String getStatusBarColor() {
        return null;
    }

    /**
     * Bound to the close icon by SelectLocationActivity_ViewBinding; closes without posting any
     * event.
     */
    @OnClick(R2.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
