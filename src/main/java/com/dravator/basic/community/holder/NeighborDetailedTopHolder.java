/*
 * Binds the header row of a post detail list from the CommunityListBean carried inside a
 * NeighborDetailedBean: title, time, body text, praise and comment counts with their unit labels,
 * author name and avatar, and an image grid. After layout it reports the height of the whole
 * header to the adapter through setSelectedPosition, once per bind.
 */
package com.dravator.basic.community.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dravator.basic.community.R;
import com.dravator.basic.core.adapter.NineGridViewClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import click.guard.ImageLoader;

import java.util.List;

import community.adapter.NeighborDetailedAdapter;

import advert.DateUtils2;

/**
 * Describe: 社区详情顶部holder
 */
public class NeighborDetailedTopHolder extends BaseVideoListAdapter<NeighborDetailedAdapter, XYBaseViewHolder, NeighborDetailedBean> {
    public NeighborDetailedTopHolder(NeighborDetailedAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NeighborDetailedBean bean, int position) {
        CommunityListBean detailedBean = bean.getTotalBean();

        // Without a wrapped post the row is left as it is, so a recycled view keeps whatever the
        // previous bind set.
        if (detailedBean == null) {
            return;
        }
        holder.setTextOrHide(R.id.detailed_title, detailedBean.getTitle());
        holder.setTextOrHide(R.id.detailed_time, DateUtils2.formatTime(detailedBean.getCreatetime()));

        // Empty body text hides the content view instead of leaving a blank line.
        if (TextUtils.isEmpty(detailedBean.getContent())) {
            holder.setViewVisibility(R.id.detailed_content, View.GONE);
        } else {
            holder.setViewVisibility(R.id.detailed_content, View.VISIBLE);
            holder.setTextOrHide(R.id.detailed_content, detailedBean.getContent());
        }

        holder.setTextOrHide(R.id.item_content_praise, detailedBean.getPraiseCount() + "条点赞");
        holder.setTextOrHide(R.id.item_content_comment, detailedBean.getCommentCount() + "条评论");
        holder.setTextOrHide(R.id.detailed_name, detailedBean.getUserName());


        NineGridView nineGridView = (NineGridView) holder.getView(R.id.nineGridView);
        // The grid here is always in detailed mode and rounded, whatever the adapter's state.
        nineGridView.setDetailed(true);
        nineGridView.setRounded(true);

        List<ImageInfo> imageData = detailedBean.getImgList();
        if (TextUtils.isEmpty(detailedBean.getUserImg())) {
            holder.getImageView(R.id.detailed_head).setImageResource(com.dravator.basic.core.R.drawable.ic_circle_replace);
        } else {
            ImageLoader.loadImageWithPlaceholders(3, holder.getContext(), holder.getImageView(R.id.detailed_head), detailedBean.getUserImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        }

        // The media container and the grid are shown or hidden together. As in the list row, a
        // single image takes width over height as its ratio, so 800 by 1000 gives 0.8. The ratio
        // falls back to 1 when either dimension is not positive.
        if (imageData != null && imageData.size() > 0) {
            holder.setViewVisibility(R.id.detailed_media_layout, View.VISIBLE);
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.setAdapter(new NineGridViewClickAdapter(holder.getContext(), imageData, false));
            if (imageData.size() == 1) {
                ImageInfo imageInfo = imageData.get(0);
                int imgH = imageInfo.getImgH();
                int imgW = imageInfo.getImgW();
                if (imgW > 0 && imgH > 0) {
                    nineGridView.setSingleImageRatio((float) imgW / imgH);
                } else {
                    nineGridView.setSingleImageRatio(1);
                }
            }
        } else {
            holder.setViewVisibility(R.id.detailed_media_layout, View.GONE);
            nineGridView.setVisibility(View.GONE);
        }

        LinearLayout baseLayout = (LinearLayout) holder.getView(R.id.base_layout);
        // The listener removes itself before doing anything else, so it fires only on the first
        // layout pass after this bind, and the header's measured height is then handed to the
        // adapter. Each bind registers a new listener.
        baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                baseLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getAdapter().setSelectedPosition(baseLayout.getHeight());
            }
        });


    }



}
