/*
 * Fills one content row from a PoliticContentBean: bindData casts the bean, then sets the title
 * and the creation-time views through setTextOrHide.
 */
package com.dravator.module_politics.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.module_politics.R;

import video.BaseVideoListAdapter;

/**
 * Binds one content row (title, time) of PoliticMultiTypeAdapter and PoliticContentAdapter lists.
 */
public class PoliticContentVH extends BaseVideoListAdapter {
    public PoliticContentVH(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object bean, int position) {
        // Unchecked cast: a bean of any other type throws ClassCastException.
        PoliticContentBean item = (PoliticContentBean) bean;
        holder.setTextOrHide(R.id.tv_politic_title, item.getTitle());
        holder.setTextOrHide(R.id.tv_politic_time, item.getCreatetime());
    }
}
