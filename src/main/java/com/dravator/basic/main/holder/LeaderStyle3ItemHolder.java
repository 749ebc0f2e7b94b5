/*
 * Binds a leader row for LeaderStyle3Adapter by sizing the holder's root view by position, then
 * loading the icon with ic_user_default as placeholder, plus the name and administrative level. It
 * sets no click handler of its own.
 */
package com.dravator.basic.main.holder;

import video.BaseVideoListAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.luck.picture.lib.tools.ScreenUtils;

import click.guard.DensityUtil2;

import app.adapter2.LeaderStyle3Adapter;

public class LeaderStyle3ItemHolder extends BaseVideoListAdapter<LeaderStyle3Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle3ItemHolder(LeaderStyle3Adapter mAdapter) {
        super(mAdapter);
    }

    //设置总宽度
    private int getHeaderWidth(Context mContext) {
        // The first-position width is a third of the screen after six 7 dp margins, plus 22 dp; a
        // 1440 px screen where dp2px gives 28 and 88 yields (1440 - 168) / 3 + 88 = 512 px.
        int totalWidth = ScreenUtils.getScreenWidth(mContext);
        int margin = DensityUtil2.dp2px(7);
        int paddingLeft = DensityUtil2.dp2px(22);
        int width = (totalWidth - margin * 6) / 3 + paddingLeft;
        return width;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean bean, int position) {
        View view = holder.rootView;
        // Only the position decides the size, so only index 0 gets the fixed width; width and
        // height are both rewritten on each bind because views can be reused.
        if (position == 0) {
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = getHeaderWidth(holder.getContext());
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(lp);
        } else {
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(lp);
        }

        ImageView imageView = holder.getImageView(R.id.iv_leader);
        Glide.with(imageView).load(bean.getLeaderIcon()).placeholder(R.drawable.ic_user_default).into(imageView);
        holder.setTextOrHide(R.id.tv_name, bean.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, bean.getAdministrativeLevel());
    }

}
