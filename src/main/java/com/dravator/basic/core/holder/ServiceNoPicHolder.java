/*
 * Extends the news card binding for a service with no cover image. It fills the logo, title and
 * description from the item's ServiceBean and uses the service string resource when the
 * description is empty. Without a ServiceBean, only the base card binding applies.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.news.adapter.NewsListAdapter2;

public class ServiceNoPicHolder extends NewsCardViewHolder {

    public ServiceNoPicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.bindData(holder, newsItemBean, position);
        if (newsItemBean.getServiceBean() != null) {
            ServiceBean serviceBean = newsItemBean.getServiceBean();
            holder.loadImage(0, R.id.iv_service_logo, serviceBean.getIcon());
            holder.setTextOrHide(R.id.tv_service_title, serviceBean.getServicename());
            holder.setTextOrHide(R.id.tv_service_description,
                    TextUtils.isEmpty(serviceBean.getDescription()) ?
                            holder.getContext().getResources().getString(R.string.service) :
                            serviceBean.getDescription());
        }
    }

}
