/*
 * Binds one plate choice in the publish screen's plate list, drawing it as selected or unselected
 * from the bean's isSelect flag and showing its name.
 */
package com.dravator.basic.community.holder;

import video.BaseVideoListAdapter;

import android.graphics.Color;

import com.dravator.basic.community.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import community.adapter.NeighborPublicPlateAdapter;

/**
 * Describe: 板块item
 */
public class NeighborPublicPlateHolder extends BaseVideoListAdapter<NeighborPublicPlateAdapter, XYBaseViewHolder, CommunityChannelBean> {
    public NeighborPublicPlateHolder(NeighborPublicPlateAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final CommunityChannelBean bean, final int position) {
        // A selected plate uses the blue background for theme index 0 and red for any other, with
        // white text. Both branches set background and text color, so a recycled item never keeps
        // the other state's look.
        if (bean.isSelect()) {
            if (AppThemeInstance.getInstance().getThemeIndex() == 0) {
                holder.setBackgroundResource(R.id.plate_title, R.drawable.item_community_public_plate_select_blue);
            } else {
                holder.setBackgroundResource(R.id.plate_title, R.drawable.item_community_public_plate_select_red);
            }
            holder.setTextColor(R.id.plate_title, Color.parseColor("#FFFFFF"));
        } else {
            holder.setBackgroundResource(R.id.plate_title, R.drawable.item_neighbor_public_plate_style);
            holder.setTextColor(R.id.plate_title, holder.getContext().getResources().getColor(R.color.theme_black));
        }
        holder.setTextOrHide(R.id.plate_title, bean.getName());
    }
}
