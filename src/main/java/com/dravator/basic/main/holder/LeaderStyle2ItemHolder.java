/*
 * Binds a leader row for LeaderStyle2Adapter by sizing the holder's root view by position, then
 * loading the icon, name and level. The first position gets a fixed width from getHeaderWidth;
 * later rows fill their parent's width.
 */
package com.dravator.basic.main.holder;

import video.BaseVideoListAdapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.luck.picture.lib.tools.ScreenUtils;

import click.guard.DensityUtil2;

import app.adapter2.LeaderStyle2Adapter;

public class LeaderStyle2ItemHolder extends BaseVideoListAdapter<LeaderStyle2Adapter, XYBaseViewHolder, LeaderBean> {
    public LeaderStyle2ItemHolder(LeaderStyle2Adapter mAdapter) {
        super(mAdapter);
    }

    //设置总宽度
    private int getHeaderWidth(Context mContext) {
        // Same sum as the other padded leader holders: screen width minus six 7 dp margins,
        // divided by three, plus 22 dp; on a 720 px screen where dp2px gives 14 and 44, (720 - 84)
        // / 3 + 44 = 256 px.
        int totalWidth = ScreenUtils.getScreenWidth(mContext);
        int margin = DensityUtil2.dp2px(7);
        int paddingLeft = DensityUtil2.dp2px(22);
        int width = (totalWidth - margin * 6) / 3 + paddingLeft;
        return width;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, LeaderBean bean, int position) {
        // The root view's existing params object is edited in place and applied once after the
        // branch, so every bind resets both width and height.
        final ViewGroup.LayoutParams lp = holder.rootView.getLayoutParams();
        if (position == 0) {
            lp.width = getHeaderWidth(holder.getContext());
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        holder.rootView.setLayoutParams(lp);

        ImageView imageView = holder.getImageView(R.id.iv_leader);
        // Unlike the style-1 row, ic_user_default is passed through placeholder here. This row sets no
        // click handler.
        Glide.with(imageView).load(bean.getLeaderIcon()).placeholder(R.drawable.ic_user_default).into(imageView);
        holder.setTextOrHide(R.id.tv_name, bean.getLeaderName());
        holder.setTextOrHide(R.id.tv_job, bean.getAdministrativeLevel());
    }
}
