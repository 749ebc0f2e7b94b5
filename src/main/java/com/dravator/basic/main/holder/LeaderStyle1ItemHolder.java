/*
 * Binds a leader row for LeaderStyle1Adapter with only the icon, name and administrative level; it
 * sets no width, click handler or placeholder and leaves those to the layout and the adapter.
 */
package com.dravator.basic.main.holder;

import video.BaseVideoListAdapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;

import app.adapter2.LeaderStyle1Adapter;

public class LeaderStyle1ItemHolder extends BaseVideoListAdapter<LeaderStyle1Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle1ItemHolder(LeaderStyle1Adapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean bean, int position) {

        ImageView imageView = holder.getImageView(R.id.iv_leader);
        // The icon comes from getLeaderIcon and is loaded with no placeholder drawable.
        Glide.with(imageView).load(bean.getLeaderIcon()).into(imageView);


        holder.setTextOrHide(R.id.tv_name, bean.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, bean.getAdministrativeLevel());
    }
}
