/*
 * Binds one channel tile: the small cover (or the full cover when the small one is empty), the
 * program name, and a live tag shown for any nonzero living flag. The iv field keeps the image
 * view from the latest bind.
 */
package com.dravator.basic.rft.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.widget.ImageView;

import app.rtf.adapter.ChoiceChannelAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

public class RftChoiceChannelHolder extends BaseVideoListAdapter<ChoiceChannelAdapter, XYBaseViewHolder, ProgramBean> {

    public ImageView iv;

    public RftChoiceChannelHolder(ChoiceChannelAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean item, int position) {
        iv = holder.getImageView(R.id.iv_img);
        holder.setImage(R.id.iv_img, TextUtils.isEmpty(item.getCover_s()) ? item.getCover() : item.getCover_s());
        holder.setTextOrHide(R.id.tv_name, item.getProgramName());
        holder.setViewVisible(R.id.iv_living_tag, item.getIsLiving() != 0);
    }
}
