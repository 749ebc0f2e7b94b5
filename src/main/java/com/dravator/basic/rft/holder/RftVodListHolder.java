/*
 * Binds one on-demand program tile with its cover and name. Each bind applies a color filter and
 * the ratio helper to the image view before setting the cover, and the iv field keeps the view
 * from the latest bind.
 */
package com.dravator.basic.rft.holder;

import video.BaseVideoListAdapter;

import android.widget.ImageView;

import app.rtf.adapter.VodListAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

public class RftVodListHolder extends BaseVideoListAdapter<VodListAdapter, XYBaseViewHolder, ProgramBean> {
    public ImageView iv;
    public RftVodListHolder(VodListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean item, int position) {
        iv = holder.getImageView(R.id.iv_img);
        iv.setColorFilter(1);
        ImageLoadHelper.getInstance().loadRatioImage(holder.getContext(), iv, 2, "16:9", 20);
        holder.setImage(R.id.iv_img, item.getCover());
        holder.setTextOrHide(R.id.tv_name, item.getProgramName());
    }
}
