package com.dravator.module_politics.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.AttachBean;
import com.dravator.module_politics.R;

import video.BaseVideoListAdapter;

/**
 * Binds one attachment image of a question.
 */
public class PoliticImgItemHolder extends BaseVideoListAdapter {
    public PoliticImgItemHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object bean, int position) {
        // AttachBean carries no address yet, so the image keeps its placeholder.
        holder.setViewVisibility(R.id.iv_politic_img, bean instanceof AttachBean ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
