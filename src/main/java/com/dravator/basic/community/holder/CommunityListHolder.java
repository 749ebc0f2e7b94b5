/*
 * Binds one post row of the community list from a CommunityListBean: author avatar and name,
 * comment, praise and share counts, formatted time, title, plate label and an image grid. The
 * adapter it is built with supplies the shared state that changes the row. getSelectedId turns on
 * keyword highlighting in the title, isLoading decides whether the plate label can show, and
 * hasMore is passed to the grid as its detailed flag. Visibility is set on both sides of each
 * branch, so a recycled row does not keep a view shown or hidden from its previous bean.
 */
package com.dravator.basic.community.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;

import com.dravator.basic.community.R;
import com.dravator.basic.core.adapter.NineGridViewClickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.widget.NineGridView;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.shot.ImageInfo;

import click.guard.ImageLoader;

import java.util.List;

import community.adapter.CommunityListAdapter;

import advert.DateUtils2;

import click.guard.StringUtils2;

public class CommunityListHolder extends BaseVideoListAdapter<CommunityListAdapter, XYBaseViewHolder, CommunityListBean> {
    public CommunityListHolder(CommunityListAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final CommunityListBean bean, final int position) {


        // The trailing space means the string passed is never empty, and a null name becomes the
        // text "null ".
        holder.setTextOrHide(R.id.item_user_name, bean.getUserName()+" ");
        // Without an avatar URL the placeholder is set directly, so a recycled row does not keep
        // the previous user's image.
        if (TextUtils.isEmpty(bean.getUserImg())) {
            holder.getImageView(R.id.item_user_img).setImageResource(R.drawable.ic_circle_replace);
        } else {
            ImageLoader.loadImageWithPlaceholders(3, holder.getContext(), holder.getImageView(R.id.item_user_img), bean.getUserImg(), R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        }
        // Counts become strings by concatenation, so a zero count shows as "0" rather than as an
        // empty string.
        holder.setTextOrHide(R.id.item_content_comment, bean.getCommentCount() + "");
        holder.setTextOrHide(R.id.item_content_praise, bean.getPraiseCount() + "");
        holder.setTextOrHide(R.id.item_content_share, bean.getShareCount() + "");
        holder.setTextOrHide(R.id.item_content_time, DateUtils2.formatTime(bean.getCreatetime(),false));

        if (TextUtils.isEmpty(bean.getTitle())) {
            holder.setViewVisibility(R.id.item_content_tv, View.GONE);
        } else {
            holder.setViewVisibility(R.id.item_content_tv, View.VISIBLE);
            // An empty selected id binds the title as plain text. Otherwise the title goes through
            // StringUtils2.highlightKeyword with that id and color_4385f4.
            if (TextUtils.isEmpty(getAdapter().getSelectedId())) {
                holder.setTextOrHide(R.id.item_content_tv, bean.getTitle());
            } else {
                holder.getTextView(R.id.item_content_tv).setText(StringUtils2.highlightKeyword(holder.getContext().getResources().getColor(R.color.color_4385f4), bean.getTitle(), getAdapter().getSelectedId()));
            }
        }

        // The plate label shows only while the adapter reports isLoading and the bean has a plate
        // name. INVISIBLE rather than GONE keeps the label's space in the layout, so the row does
        // not shift between the cases.
        if(getAdapter().isLoading()){
            if(TextUtils.isEmpty(bean.getTopPlateName())) {
                holder.setViewVisibility(R.id.community_title_local_tv, View.INVISIBLE);
            } else {
                holder.setViewVisibility(R.id.community_title_local_tv, View.VISIBLE);
                holder.setTextOrHide(R.id.community_title_local_tv, bean.getTopPlateName());
            }
        } else {
            holder.setViewVisibility(R.id.community_title_local_tv, View.INVISIBLE);
        }

        NineGridView nineGridView = (NineGridView) holder.getView(R.id.nineGridView);
        List<ImageInfo> imageData = bean.getImgList();
        // A null or empty image list hides the grid entirely.
        if (imageData != null && imageData.size() > 0) {
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.setRounded(true);
            nineGridView.setDetailed(getAdapter().hasMore());
            nineGridView.setAdapter(new NineGridViewClickAdapter(holder.getContext(), imageData, false));
            // Only a single image gets an explicit aspect ratio, width over height, so a 1200 by
            // 800 image gives 1.5. A non-positive dimension falls back to 1, a square, which also
            // keeps the division from producing an infinite or NaN ratio.
            if (imageData.size() == 1) {
                ImageInfo imageInfo = imageData.get(0);
                int imgH = imageInfo.getImgH();
                int imgW = imageInfo.getImgW();
                if (imgW > 0 && imgH > 0) {
                    nineGridView.setSingleImageRatio((float) imgW / imgH);
                }else{
                    nineGridView.setSingleImageRatio(1);
                }
            }
        } else {
            nineGridView.setVisibility(View.GONE);
        }
    }
}
