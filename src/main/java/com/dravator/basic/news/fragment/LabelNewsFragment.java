/*
 * Loads news filtered by a label taken from the fragment arguments, reusing the channel list
 * handling of its parent. initBundle must run before getData so the label is set, and getData asks
 * the presenter for one 20-item page. handleNewsListResult then passes that page to the shared
 * list code.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import app.news.adapter.BaseNewsAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

@Route(path = "/news/fragment/LabelNewsFragment")
public class LabelNewsFragment extends ChannelNewsFragment {

    /**
     * Label code read from KEY_NEWS_LABEL; it stays null when no arguments arrive and is then sent
     * in the request as it is.
     */
    public String newsLabel;

    @Override
    public void getData() {
        // Before a presenter is attached no request can be made, so the call does nothing.
        if (presenter == null) {
            return;
        }
        LabelNewsParams labelNewsParams = new LabelNewsParams();
        labelNewsParams.setPageNum(pageNum);
        labelNewsParams.setCodeNames(newsLabel);
        labelNewsParams.setPageSize(20);
        presenter.requestNewsByLabel(labelNewsParams);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            newsLabel = bundle.getString("KEY_NEWS_LABEL");
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult newsResult) {
        // A null result skips list handling, but the loading state is still cleared below.
        if (newsResult != null) {
            noMoreData(newsResult.noMoreData());
            handleNewsList(newsResult.getList());
        }
        hideLoading();
    }



    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        openNewsItem(view, newsItemBean);
        // Only adapters other than BaseNewsAdapter get this partial refresh; the row index is
        // shifted by the header count, and the position is passed as the payload.
        if (!(adapter instanceof BaseNewsAdapter)) {
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, position);
        }
    }
}
