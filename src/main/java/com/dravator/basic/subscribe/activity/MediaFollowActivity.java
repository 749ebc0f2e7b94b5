package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.logic.subscribe.RequestFollowMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBaseView;

import java.util.ArrayList;
import java.util.List;

import presenter.BasePresenter;

/**
 * The media accounts the user follows; a tap opens the account's page.
 */
@Route(path = "/subscribe/mediaFollowActivity")
public class MediaFollowActivity extends BaseActivity<MediaFollowActivity.FollowPresenter> implements IBaseView<Object> {
    public final List<SubscribeBean> medias = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public boolean isContentViewManual() {
        return true;
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void initData() {
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Bundle bundle = new Bundle();
            bundle.putString("mediaId", medias.get(position).getId());
            AppNavigator.openPathWithActivityAndBundle("/subscribe/MediaDetailActivity", this, bundle);
        });
        setContentView(listView);
        FollowMediaListParams params = new FollowMediaListParams();
        params.pageNum = pageNum;
        params.pageSize = pageSize;
        if (presenter != null) {
            presenter.request(params, RequestFollowMediaLogic.class);
        }
    }

    public void showMedias(SubscribeRecommendListResult result) {
        if (result.getList() == null) {
            return;
        }
        for (SubscribeBean media : result.getList()) {
            medias.add(media);
            adapter.add(media.getName());
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Hands the followed accounts of RequestFollowMediaLogic to the screen. */
    public static class FollowPresenter extends BasePresenter<MediaFollowActivity> {
        public FollowPresenter(Context context, MediaFollowActivity view) {
            super(context, view);
        }

        @Override
        public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
            mView.handleError(isOnNext, tag, errorCode, msg);
        }

        @Override
        public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
            if (TextUtils.equals(tag, RequestFollowMediaLogic.class.getName())) {
                mView.showMedias((SubscribeRecommendListResult) response);
            }
        }
    }
}
