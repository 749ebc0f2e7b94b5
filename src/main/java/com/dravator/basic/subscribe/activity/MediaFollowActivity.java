/*
 * Lists the media accounts the user follows and opens an account's detail page on tap. initData
 * builds the screen in code and sends one FollowMediaListParams request, using the inherited page
 * number and size, through the presenter. FollowPresenter routes the reply to showMedias. When the
 * detail page returns CANCEL_SUBSCRIBE_SUC, the account that was opened is removed from the list.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.logic.subscribe.RequestFollowMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.subscribe.R;

import app.subscribe.MediaFollowAdapter;
import presenter.BasePresenter;

/**
 * The media accounts the user follows; a tap opens the account's page, and an account unfollowed there leaves
 * the list.
 */
@Route(path = "/subscribe/mediaFollowActivity")
public class MediaFollowActivity extends BaseActivity<MediaFollowActivity.FollowPresenter> implements IBaseView<Object> {
    /** MediaDetailActivity's result after an unfollow. */
    public static final int CANCEL_SUBSCRIBE_SUC = 1;
    public MediaFollowAdapter adapter;
    /** The account whose page is open. */
    public SubscribeBean opened;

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
        RecyclerView listView = new RecyclerView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MediaFollowAdapter(this);
        listView.setAdapter(adapter);
        // opened is stored before navigating so onActivityResult knows which row to remove; the
        // row's position is also passed to the detail page.
        adapter.setItemClickListener((position, item, view) -> {
            opened = (SubscribeBean) item;
            Bundle bundle = new Bundle();
            bundle.putString("mediaId", opened.getId());
            bundle.putInt("media_position", position);
            // Request code 0; onActivityResult looks only at the result code.
            AppNavigator.openPathForResult(this, "/subscribe/MediaDetailActivity", bundle, 0);
        });
        LinearLayout layout = PrivateLettersDetailActivity.titled(this, R.string.string_followed);
        layout.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        FollowMediaListParams params = new FollowMediaListParams();
        params.pageNum = pageNum;
        params.pageSize = pageSize;
        // Without a presenter no request is made, and the list stays empty.
        if (presenter != null) {
            presenter.request(params, RequestFollowMediaLogic.class);
        }
    }

    public void showMedias(SubscribeRecommendListResult result) {
        // Appends the reply's accounts rather than replacing the rows.
        adapter.addAll2(result.getList());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, or no opened row, leaves the list unchanged.
        if (resultCode == CANCEL_SUBSCRIBE_SUC && opened != null) {
            adapter.deleteElement(opened);
        }
    }

    /**
     * Does nothing; the screen uses the inherited presenter field instead.
     */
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
            // Hands errors back to the screen, which shows the message as a toast.
            mView.handleError(isOnNext, tag, errorCode, msg);
        }

        @Override
        public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
            // Replies are told apart by tag, which is the class name of the logic that made the
            // request; replies with other tags are ignored.
            if (TextUtils.equals(tag, RequestFollowMediaLogic.class.getName())) {
                mView.showMedias((SubscribeRecommendListResult) response);
            }
        }
    }
}
