/*
 * Binds one row of the inner service list: the service icon with a square placeholder, the service
 * name, and the description. The description falls back to a literal "service" text in Chinese
 * when empty, rather than the string resource the card holders use. Nothing is bound when the item
 * has no ServiceBean.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import app.news.adapter.NewsMultiItemAdapter;

public class ServiceStyleItemHolder extends BaseVideoListAdapter<NewsMultiItemAdapter, XYBaseViewHolder, NewsItemBean> {


    public ServiceStyleItemHolder(NewsMultiItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        if (newsItemBean.getServiceBean() != null) {
            ServiceBean serviceBean = newsItemBean.getServiceBean();
            holder.setImage(R.id.iv_service_item_icon, serviceBean.getIcon(), R.drawable.vc_default_image_1_1);
            holder.setTextOrHide(R.id.tv_service_item_title, serviceBean.getServicename());
            holder.setTextOrHide(R.id.tv_service_item_description, TextUtils.isEmpty(serviceBean.getDescription()) ?
                    "服务" : serviceBean.getDescription());
        }
    }

}
