/*
 * Binds one LabelBean to a label row: it shows the label text, mirrors the bean's checked flag as
 * the TextView's selected state and picks the text colour from that state.
 */
package com.dravator.basic.news.holder;

import video.BaseVideoListAdapter;

import android.widget.TextView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LabelBean;
import com.dravator.basic.news.R;

import news.adapter.LabelListAdapter;

public class ShieldLabelItemHolder extends BaseVideoListAdapter<LabelListAdapter, XYBaseViewHolder, LabelBean>{

    public ShieldLabelItemHolder(LabelListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, LabelBean bean, int position) {
        TextView tv = (TextView) holder.getView(R.id.tv_label);
        tv.setText(bean.getLabel());
        tv.setSelected(bean.isChecked());
        // The colour is read back from isSelected() just set, so it always matches
        // bean.isChecked(): white when checked, color_33 otherwise.
        tv.setTextColor(tv.isSelected()?holder.getContext().getResources().getColor(R.color.white):holder.getContext().getResources().getColor(R.color.color_33));
    }
}
