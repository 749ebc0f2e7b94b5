/*
 * Binds one chosen-media tile in the publish grid: it squares the tile after layout and then loads
 * the local image into it. Taps on the image go to the adapter's item click listener, and a delete
 * badge is shown. Deleting edits the adapter's data list directly, keeps an add entry (type 1)
 * when fewer than 9 entries remain, and rebinds the whole list.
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
import com.luck.picture.lib.entity.LocalMedia;

import click.guard.ImageLoader;

import community.adapter.NeighborPublicAdapter;

/**
 * Describe: 图片item
 */
public class NeighborPublicMediaHolder extends BaseVideoListAdapter<NeighborPublicAdapter, XYBaseViewHolder, NeighborPublicBean> {
    public NeighborPublicMediaHolder(NeighborPublicAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NeighborPublicBean bean, final int position) {

        FrameLayout frameLayout = (FrameLayout) holder.getFrameLayout(R.id.public_content_layout);
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
                layoutParams.height = frameLayout.getWidth();
                frameLayout.setLayoutParams(layoutParams);

                // The image load sits inside the same one-shot listener, after the height change,
                // so loading starts only after the tile has been squared.
                LocalMedia image = bean.getLocalMedia();
                if (image != null) {
                    ImageLoader.loadImageWithScale(2, holder.getContext(), holder.getImageView(R.id.public_content_img), image.getPath(), 10f);
                }
            }
        });

        holder.getImageView(R.id.public_content_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapter().getItemViewClickListener() != null) {
                    getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), holder.getImageView(R.id.public_content_img), position);
                }
            }
        });

        holder.setViewVisibility(R.id.public_del_img, View.VISIBLE);
        holder.getView(R.id.public_del_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. The notifyDataSetChanged call at
                // the end rebinds every tile, so each captured position matches the list again.
                getAdapter().getDataList().remove(position);
                // Example: with nine media entries and no add entry, deleting one leaves eight and
                // no type 1, so an add entry is appended at index 8. With five media entries plus
                // the add entry, deleting leaves the add entry in place and nothing is appended.
                if (getAdapter().getDataList().size() < 9) {
                    boolean hasImage = false;
                    for (int i = 0; i < getAdapter().getDataList().size(); i++) {
                        if (getAdapter().getDataList().get(i).getType() == 1) {
                            hasImage = true;
                        }
                    }
                    if (!hasImage) {
                        NeighborPublicBean addBean = new NeighborPublicBean();
                        addBean.setType(1);
                        getAdapter().addItem(getAdapter().getDataList().size(), addBean);
                    }
                }
                getAdapter().notifyDataSetChanged();
            }
        });
    }
}
