/*
 * Binds a followed media account row from a SubscribeBean, showing its logo, name and verification
 * badge.
 */
package com.dravator.basic.subscribe.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;

import click.guard.ImageLoader;

import app.subscribe.MediaFollowAdapter;

/**
 * description：媒体号关注 item holder
 */
public class MediaFollowItemHolder extends BaseVideoListAdapter<MediaFollowAdapter, XYBaseViewHolder, SubscribeBean> {


    public MediaFollowItemHolder(MediaFollowAdapter mediaFollowAdapter) {
        super(mediaFollowAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, SubscribeBean bean, final int position) {
        ImageView iv_logo = holder.getImageView(R.id.iv_logo);
        // An empty or null logo URL sets the default circle directly and skips the image loader.
        if(TextUtils.isEmpty(bean.getLogo())){//图片地址为空，显示默认图
            iv_logo.setImageResource(R.drawable.ic_circle_replace);
        }else{
            // A non-empty URL is loaded through the loader, which falls back to the same default
            // circle drawable.
            ImageLoader.loadImageWithScale(3,holder.getContext(),iv_logo,bean.getLogo(),R.drawable.ic_circle_replace);
        }
        holder.setTextOrHide(R.id.tv_name, bean.getName());
        // The badge shows only when the verification flag is 1.
        holder.setViewVisibility(R.id.iv_v, bean.getIsVipAuthentication() == 1 ? View.VISIBLE : View.GONE);
    }
}
