/*
 * Binds the add-photo tile of the publish grid: the delete badge is hidden and the image shows the
 * add-photo drawable. The tile is made square once its width is known.
 */
package com.dravator.basic.community.holder;

import video.BaseVideoListAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.dravator.basic.community.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.NeighborPublicBean;

import community.adapter.NeighborPublicAdapter;

public class NeighborPublicAddHolder extends BaseVideoListAdapter<NeighborPublicAdapter, XYBaseViewHolder, NeighborPublicBean> {
    public NeighborPublicAddHolder(NeighborPublicAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NeighborPublicBean bean, int position) {
        holder.setViewVisibility(R.id.public_del_img, View.GONE);
        holder.getImageView(R.id.public_content_img).setImageResource(R.drawable.ic_common_add_photo);

        FrameLayout frameLayout = (FrameLayout) holder.getFrameLayout(R.id.public_content_layout);
        // The width exists only after layout, so the height is set from it in a one-shot global
        // layout listener; a 240 px wide tile becomes 240 px tall.
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                layoutParams.height = frameLayout.getWidth();
                frameLayout.setLayoutParams(layoutParams);
            }
        });
    }
}
