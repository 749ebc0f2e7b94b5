/*
 * Binds the row shown when a post detail has no comments; bindData sets nothing, so the row always
 * displays its layout exactly as inflated.
 */
package com.dravator.basic.community.holder;

import video.BaseVideoListAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;

import community.adapter.NeighborDetailedAdapter;

public class CommunityNoCommentHolder extends BaseVideoListAdapter<NeighborDetailedAdapter, XYBaseViewHolder, NeighborDetailedBean> {
    public CommunityNoCommentHolder(NeighborDetailedAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NeighborDetailedBean bean, int position) {

    }
}
