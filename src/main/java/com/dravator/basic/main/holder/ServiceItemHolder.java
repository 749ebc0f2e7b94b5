/*
 * Binds one service tile for ServiceChildAdapter: it gives the icon URL, a size argument of 2 and
 * the vc_default_image_1_1 drawable to the holder's sized loader, then fills tv_livehood with the
 * service name.
 */
package com.dravator.basic.main.holder;

import video.BaseVideoListAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

import app.adapter2.ServiceChildAdapter;

public class ServiceItemHolder extends BaseVideoListAdapter<ServiceChildAdapter, XYBaseViewHolder, ServiceBean> {

    public ServiceItemHolder(ServiceChildAdapter mAdapter) {
        super(mAdapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ServiceBean bean, int position) {
        holder.loadImageSized(2, R.id.iv_livehood_pic, bean.getIcon(), R.drawable.vc_default_image_1_1);
        holder.setTextOrHide(R.id.tv_livehood, bean.getServicename());

    }
}
