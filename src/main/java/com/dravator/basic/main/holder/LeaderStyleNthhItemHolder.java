/*
 * Binds a leader row for LeaderStyleNthAdapter with the icon, name and administrative level; it
 * neither sizes the row nor adds a click handler.
 */
package com.dravator.basic.main.holder;

import video.BaseVideoListAdapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;

import app.adapter2.LeaderStyleNthAdapter;

public class LeaderStyleNthhItemHolder extends BaseVideoListAdapter<LeaderStyleNthAdapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyleNthhItemHolder(LeaderStyleNthAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean bean, int position) {
        ImageView imageView = holder.getImageView(R.id.iv_leader);
        // The image comes from getLeaderListIcon, not getLeaderIcon as in the other leader
        // holders, with ic_user_default as placeholder.
        Glide.with(imageView).load(bean.getLeaderListIcon()).placeholder(R.drawable.ic_user_default).into(imageView);
        holder.setTextOrHide(R.id.tv_name, bean.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, bean.getAdministrativeLevel());
    }
}
