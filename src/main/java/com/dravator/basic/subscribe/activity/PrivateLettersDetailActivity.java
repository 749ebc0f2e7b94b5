package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.wrapper.IBaseView;

import presenter.BasePresenter;
import com.dravator.basic.dao.logic.subscribe.MediaMessageDetailLogic;
import com.dravator.basic.dao.model.params.subscribe.MediaMessageDetailParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;

/**
 * One private letter to a media account ("id" extra) with the replies under it.
 */
@Route(path = "/subscribe/PrivateLettersDetailActivity")
public class PrivateLettersDetailActivity extends BaseActivity<PrivateLettersDetailActivity.DetailPresenter> implements IBaseView<Object> {
    public TextView contentView;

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
        contentView = new TextView(this);
        setContentView(contentView);
        MediaMessageDetailParams params = new MediaMessageDetailParams();
        params.id = getIntent().getStringExtra("id");
        if (presenter != null) {
            presenter.request(params, MediaMessageDetailLogic.class);
        }
    }

    public void showDetail(QueryQuestionDetailResponse detail) {
        StringBuilder text = new StringBuilder();
        text.append(detail.getUserName()).append("  ").append(detail.getCreateTime()).append('\n').append(detail.getContent());
        if (detail.getList() != null) {
            for (QueryQuestionDetailResponse reply : detail.getList()) {
                text.append("\n\n").append(reply.getMediaName()).append("  ").append(reply.getCreateTime()).append('\n').append(reply.getContent());
            }
        }
        contentView.setText(text);
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void handleError(boolean tokenError, String tag, int code, String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Hands the letter of MediaMessageDetailLogic to the screen. */
    public static class DetailPresenter extends BasePresenter<PrivateLettersDetailActivity> {
        public DetailPresenter(Context context, PrivateLettersDetailActivity view) {
            super(context, view);
        }

        @Override
        public void handleError(boolean isOnNext, String tag, int errorCode, String msg) {
            mView.handleError(isOnNext, tag, errorCode, msg);
        }

        @Override
        public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T response, P params) {
            if (TextUtils.equals(tag, MediaMessageDetailLogic.class.getName())) {
                mView.showDetail((QueryQuestionDetailResponse) response);
            }
        }
    }
}
