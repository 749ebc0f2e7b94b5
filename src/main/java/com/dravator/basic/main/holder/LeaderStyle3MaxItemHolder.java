/*
 * Binds a leader row for LeaderStyle3Adapter. A tap on ll_container opens the leader detail route,
 * and the icon loads with ic_user_default as placeholder along with the name and level. Unlike the
 * other Max holder, bindData leaves the layout params alone, so each position keeps the size its
 * layout gives it.
 */
package com.dravator.basic.main.holder;

import router.RouterHelper;

import video.BaseVideoListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.luck.picture.lib.tools.ScreenUtils;

import click.guard.DensityUtil2;

import app.adapter2.LeaderStyle3Adapter;

public class LeaderStyle3MaxItemHolder extends BaseVideoListAdapter<LeaderStyle3Adapter, XYBaseViewHolder, LeaderBean> {

    public LeaderStyle3MaxItemHolder(LeaderStyle3Adapter mAdapter) {
        super(mAdapter);
    }

    //设置总宽度
    private int getHeaderWidth(Context mContext) {
        // Gives a third of the screen width after six 7 dp margins, with no extra padding; on a
        // 1080 px screen where dp2px(7) gives 21 this is 318 px.
        int totalWidth = ScreenUtils.getScreenWidth(mContext);
        int margin = DensityUtil2.dp2px(7);
        int width = (totalWidth - margin * 6) / 3;
        return width;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean bean, int position) {
        LinearLayout view = holder.getView(R.id.ll_container);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Bundle is built on each tap from the bean this bind captured, so after a
                // rebind a tap carries the newly bound bean.
                Bundle bundle = new Bundle();
                bundle.putParcelable("LEADER_DATA", bean);
                RouterHelper.getInstance().build("/main/LeaderDetailActivity").with(bundle).navigation();
            }
        });
        ImageView imageView = holder.getImageView(R.id.iv_leader);
        Glide.with(imageView).load(bean.getLeaderIcon()).placeholder(R.drawable.ic_user_default).into(imageView);
        holder.setTextOrHide(R.id.tv_name, bean.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, bean.getAdministrativeLevel());
    }

}
