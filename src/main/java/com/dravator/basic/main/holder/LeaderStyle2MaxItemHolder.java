/*
 * Binds a leader row for LeaderStyle2Adapter inside ll_container. The first position is narrowed
 * to a third of the screen after margins, and the others fill their parent. A tap on the container
 * opens the leader detail route with the bean. The icon loads with ic_user_default as its
 * placeholder.
 */
package com.dravator.basic.main.holder;

import router.RouterHelper;

import video.BaseVideoListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.luck.picture.lib.tools.ScreenUtils;

import click.guard.DensityUtil2;

import app.adapter2.LeaderStyle2Adapter;

public class LeaderStyle2MaxItemHolder extends BaseVideoListAdapter<LeaderStyle2Adapter, XYBaseViewHolder, LeaderBean> {
    public LeaderStyle2MaxItemHolder(LeaderStyle2Adapter mAdapter) {
        super(mAdapter);
    }

    //设置总宽度
    private int getHeaderWidth(Context mContext) {
        // Unlike the non-Max holders, this adds no 22 dp padding: on a 1080 px screen where
        // dp2px(7) gives 21, (1080 - 126) / 3 = 318 px.
        int totalWidth = ScreenUtils.getScreenWidth(mContext);
        int margin = DensityUtil2.dp2px(7);
        int width = (totalWidth - margin * 6) / 3;
        return width;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean bean, int position) {
        LinearLayout view = holder.getView(R.id.ll_container);
        // Both branches set the full width and height, so a reused container never keeps a width
        // from an earlier position.
        if (position == 0) {
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = getHeaderWidth(view.getContext());
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(lp);
        } else {
            final ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(lp);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Bundle is built on each tap from the bean this bind captured; a later bind
                // replaces the listener with one for its own bean.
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
