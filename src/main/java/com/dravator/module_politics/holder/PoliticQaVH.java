/*
 * Fills one question row from a QaBean, setting its title, handling unit name and creation time
 * through setTextOrHide.
 */
package com.dravator.module_politics.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.module_politics.R;

import video.BaseVideoListAdapter;

/**
 * Binds one question row (title, handling unit, time) of PoliticMultiTypeAdapter.
 */
public class PoliticQaVH extends BaseVideoListAdapter {
    public PoliticQaVH(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object bean, int position) {
        // Unchecked cast, so this holder must only receive QaBean items; any other bean throws
        // ClassCastException.
        QaBean item = (QaBean) bean;
        holder.setTextOrHide(R.id.tv_politic_title, item.getTitle());
        holder.setTextOrHide(R.id.tv_politic_unit, item.getHandleUnitName());
        holder.setTextOrHide(R.id.tv_politic_time, item.getCreatetime());
    }
}
