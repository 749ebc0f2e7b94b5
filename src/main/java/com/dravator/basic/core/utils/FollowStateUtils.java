package com.dravator.basic.core.utils;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import java.util.List;

/** Marks every list item of a media account as followed or not after a follow request. */
public final class FollowStateUtils {

    private FollowStateUtils() {
    }

    /** The items of a news list adapter; other adapters are only redrawn. */
    public static void updateFollowState(String mediaId, boolean followed, RecyclerView.Adapter<?> listAdapter) {
        if (!(listAdapter instanceof BaseQuickAdapter) || TextUtils.isEmpty(mediaId)) {
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
            return;
        }
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) listAdapter;
        List<?> items = adapter.getData();
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i) instanceof NewsItemBean)) {
                continue;
            }
            MediaBean media = ((NewsItemBean) items.get(i)).getMediaBean();
            if (media != null && TextUtils.equals(mediaId, media.getMediaId())) {
                media.setIsSubScribe(followed ? 1 : 0);
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
            }
        }
    }
}
