/*
 * Loads in two steps. The group list for channelCode is requested when the screen is set up, the
 * first group's accounts are requested once the groups arrive, and each later group tap requests
 * that group's accounts. The presenter answers through the handle methods. A follow tap sends an
 * add or delete request, and its reply updates the matching rows in place instead of reloading.
 * groups links list taps to group codes and is replaced by each group reply.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetGroupListByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaItemListParams;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaGroupListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeMorePresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeMoreWrapper;
import com.dravator.basic.subscribe.R;

import java.util.ArrayList;
import java.util.List;

import app.news.adapter.BaseNewsAdapter;
import app.subscribe.FollowMoreAdapter;
import app.subscribe.MediaGroupAdapter;
import auth.UserSession;
import click.guard.ToastUtils2;

/**
 * More media accounts: the groups of channelCode on the left, the accounts of the chosen group
 * on the right, each with its follow button.
 */
@Route(path = "/subscribe/subscribeMoreActivity")
public class SubscribeMoreActivity extends BaseActivity<SubscribeMorePresenter> implements SubscribeMoreWrapper.View, BaseNewsAdapter.ItemViewClickListener, BaseNewsAdapter.ItemClickListener {
    /**
     * Only page 1 is requested, so a group shows at most what the server returns for one page of
     * this size.
     */
    public static final int PAGE_SIZE = 100;

    public String channelCode;
    public SubscribeMorePresenter morePresenter;
    public MediaGroupAdapter groupAdapter;
    public FollowMoreAdapter mediaAdapter;
    public List<MediaGroupItemBean> groups = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_subscribe_more;
    }

    @Override
    public void initData() {
        // If the extra is absent, getStringExtra gives null and the group params carry a null
        // code.
        channelCode = getIntent().getStringExtra("channelCode");
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(getString(R.string.more_subscribe));

        groupAdapter = new MediaGroupAdapter(this);
        ListView groupList = findViewById(R.id.lv_group);
        groupList.setAdapter(groupAdapter);
        // The tapped position is used as an index into groups, the same list that
        // handleGroupListByCode hands to groupAdapter.
        groupList.setOnItemClickListener((parent, view, position, id) -> selectGroup(position));

        mediaAdapter = new FollowMoreAdapter(this, 0);
        mediaAdapter.setItemViewClickListener(this);
        mediaAdapter.setItemClickListener(this);
        RecyclerView mediaList = findViewById(R.id.rv_media);
        mediaList.setLayoutManager(new LinearLayoutManager(this));
        mediaList.setAdapter(mediaAdapter);

        // The presenter must exist and be started before the first request below; every later
        // request in this class goes through it too.
        morePresenter = new SubscribeMorePresenter(this, this);
        morePresenter.start();
        GetGroupListByCodeParams params = new GetGroupListByCodeParams();
        params.setCode(channelCode);
        morePresenter.requestGroupListByCode(params);
    }

    public void selectGroup(int position) {
        // Marks only the tapped group as selected and clears the rest. For example, with three
        // groups and position 1, the flags become false, true, false.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setSelect(i == position);
        }
        groupAdapter.notifyDataSetChanged();
        MediaItemListParams params = new MediaItemListParams();
        params.setCode(groups.get(position).getCode());
        params.setPageNum(1);
        params.setPageSize(PAGE_SIZE);
        params.setUserId(UserSession.getInstance().getUserId());
        morePresenter.requestGroupMediaList(params);
    }

    @Override
    public void handleGroupListByCode(MediaGroupListResult data) {
        // A null list becomes an empty one, so the screen shows no groups and requests no accounts
        // instead of failing.
        groups = data.getList() == null ? new ArrayList<>() : data.getList();
        groupAdapter.setItems(groups);
        // Selecting group 0 here is what sends the first account request; with no groups, nothing
        // more is requested.
        if (!groups.isEmpty()) {
            selectGroup(0);
        }
    }

    @Override
    public void handleGroupMediaListByCode(SubscribeRecommendListResult data) {
        // A null account list is passed to the adapter as an empty one.
        mediaAdapter.resetAndAddAll(true, data.getList() == null ? new ArrayList<>() : data.getList());
    }

    @Override
    public void handleAddSubscribe(CommonResponse data, FollowMediaParams params) {
        // The media id comes from the request params, not the reply, so the change applies to the
        // account that was tapped.
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse data, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    /**
     * Walks every loaded row and updates each whose id equals mediaId, so duplicate rows of one
     * account all change. For example, a follow of the account in row 2 sets its isSubscribe to 1
     * and refreshes only row 2, with a payload, instead of rebinding the whole list.
     */
    public void updateSubscribeState(String mediaId, boolean subscribed) {
        ToastUtils2.show(getString(subscribed ? R.string.string_focus : R.string.cancle_focus));
        List<SubscribeBean> list = mediaAdapter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            if (mediaId.equals(list.get(i).getId())) {
                list.get(i).setIsSubscribe(subscribed ? 1 : 0);
                mediaAdapter.notifyItemChanged(i, 11);
            }
        }
    }

    @Override
    public void itemViewClick(BaseNewsAdapter adapter, View view, int position) {
        // Only the follow button acts; other clickable parts of a row are ignored here.
        if (view.getId() != R.id.btn_subs) {
            return;
        }
        // A guest is sent to log in, and no request is made.
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.openLogin(this);
            return;
        }
        SubscribeBean bean = mediaAdapter.getDataList().get(position);
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(bean.getId());
        params.setUserId(UserSession.getInstance().getUserId());
        // isSubscribe 1 means followed and leads to a delete; any other value leads to an add.
        if (bean.getIsSubscribe() == 1) {
            morePresenter.requestDelSubscribe(params);
        } else {
            morePresenter.requestAddSubscribe(params);
        }
    }

    @Override
    public void itemClick(int position, Object object, View view) {
        // Rows whose item is not a SubscribeBean open nothing.
        if (object instanceof SubscribeBean) {
            AppNavigator.openSubscribe((SubscribeBean) object);
        }
    }

    @Override
    public void setPresenter(SubscribeMoreWrapper.Presenter presenter) {
        // If called, this replaces the presenter made in initData; the argument must be a
        // SubscribeMorePresenter or the cast throws.
        morePresenter = (SubscribeMorePresenter) presenter;
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        // Shows the message for any failed request; tokenError, tag and code are not used here.
        ToastUtils2.show(msg);
    }
}
