/*
 * Extends the news card binding for a service shown with a large cover. After the base binding, it
 * fills the cover, logo, title and description from the item's ServiceBean, using placeholder
 * drawables for the images. When there is no ServiceBean, only the base card binding applies.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.news.adapter.NewsListAdapter2;

public class ServiceItemBigPicHolder extends NewsCardViewHolder {

    public ServiceItemBigPicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        if (newsItemBean.getServiceBean() != null) {
            ServiceBean serviceBean = newsItemBean.getServiceBean();
            holder.setRoundRadius(3);
            holder.setImage(R.id.iv_service_cover, serviceBean.getmCoverImg_s(), R.drawable.vc_default_image_16_9);
            holder.setImage(R.id.iv_service_logo, serviceBean.getIcon(), R.drawable.vc_default_image_1_1);
            holder.setTextOrHide(R.id.tv_service_title, serviceBean.getServicename());
            // A null or empty description is replaced by the service string resource, so this text
            // view is always given text.
            holder.setTextOrHide(R.id.tv_service_description, TextUtils.isEmpty(serviceBean.getDescription()) ?
                    holder.getContext().getString(R.string.service) : serviceBean.getDescription());
        }
    }


}
