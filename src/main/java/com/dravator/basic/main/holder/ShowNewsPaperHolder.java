/*
 * Binds a newspaper-period item: it clears the image on iv_read_pic, loads the period's image into
 * it with a first argument of 5, and sets the period name.
 */
package com.dravator.basic.main.holder;

import video.BaseVideoListAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.main.R;

import click.guard.ImageLoader;

import app.adapter2.NewsPaperAdapter;

public class ShowNewsPaperHolder extends BaseVideoListAdapter<NewsPaperAdapter, XYBaseViewHolder, LastPeriodBean> {

    public ShowNewsPaperHolder(NewsPaperAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LastPeriodBean bean, int position) {
        // Clearing runs before loading, so the reused view does not keep the previous period's
        // picture while the new one loads.
        ImageLoadHelper.getInstance().clearImage(holder.getContext(), holder.getImageView(R.id.iv_read_pic));
        ImageLoader.loadImage(5, holder.getContext(), holder.getImageView(R.id.iv_read_pic), bean.getPeriodImg());
        holder.setTextOrHide(R.id.tv_name, bean.getName());
    }
}
