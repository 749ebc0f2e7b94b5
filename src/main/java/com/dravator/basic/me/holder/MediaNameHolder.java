/*
 * Binds one media-name chip: it shortens the name, caches the short form on the bean and
 * highlights the chip when it is selected. It extends the raw adapter type, so bindData receives
 * Object and casts it to MediaIdListBean.
 */
package com.dravator.basic.me.holder;

import video.BaseVideoListAdapter;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.me.R;

public class MediaNameHolder extends BaseVideoListAdapter {

    public MediaNameHolder(RecyclerView.Adapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, Object obj, int position) {
        MediaIdListBean itemData = (MediaIdListBean) obj;
        // Names longer than six characters keep their first five plus an ellipsis, so ABCDEFG
        // becomes ABCDE..., while a six-character name stays whole. The result is written to
        // snapName on the bean itself.
        if (itemData.getName().length() > 6) {
            itemData.setSnapName(itemData.getName().substring(0, 5) + "...");
        } else {
            itemData.setSnapName(itemData.getName());
        }
        holder.getTextView(R.id.tv_media_name).setText(itemData.getSnapName());

        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_parent);

        // Only select == 1 gets the highlight. Every other value resets the background to
        // transparent, which a recycled chip needs in order to drop an earlier highlight.
        if (itemData.getSelect() == 1) {
            linearLayout.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.color_bg_f6_313136));
        } else {
            linearLayout.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.transparent));
        }

    }
}
