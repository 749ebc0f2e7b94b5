package com.dravator.module_politics.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.QaDetailBean;
import com.dravator.module_politics.R;

import video.BaseVideoListAdapter;

/**
 * Binds one entry of the Q&A detail list: the question's or the reply's text.
 */
public class PoliticListItemHolder extends BaseVideoListAdapter {
    public PoliticListItemHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object bean, int position) {
        QaDetailBean item = (QaDetailBean) bean;
        holder.setTextOrHide(R.id.tv_politic_title, item.getContent());
    }
}
