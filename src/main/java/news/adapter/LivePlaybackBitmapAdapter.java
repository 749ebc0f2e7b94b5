/*
 * Binds playback rows for news items. The cover is loaded once as a Glide bitmap, and that one
 * bitmap goes into both the picture view and the background view. The time view's visibility
 * follows the edition check, while its text comes from the attached live bean. The Glide target is
 * stored as a tag on the picture view, so the next bind of the same view can clear it first.
 */
package news.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.DateFormatUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import advert.EditionChecks;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

/**
 * 直播回顾
 */
public class LivePlaybackBitmapAdapter extends BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> {
    public LivePlaybackBitmapAdapter() {
        super(R.layout.item_live_playback);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder helper, NewsItemBean item) {
        helper.setTextOrHide(R.id.tv_title, item.getTitle());
        TextView tvTime = helper.getTextView(R.id.tv_time);
        // Visibility depends only on the edition check. The text comes from the live bean and is
        // cleared without one.
        tvTime.setVisibility(EditionChecks.isShowLiveTime() ? View.VISIBLE : View.GONE);

        if (item.getLiveBean() != null) {
            tvTime.setText(DateFormatUtils.formatSmartDateMinutes(item.getLiveBean().getBegintime()));
        } else {
            tvTime.setText("");
        }
        RCImageView backgroundView = (RCImageView) helper.getView(R.id.iv_background);
        RCImageView imageView = (RCImageView) helper.getView(R.id.iv_pic);
        int placeImage = R.drawable.vc_default_image_16_9;
        // A recycled view may still have a load in flight. Clearing the earlier target stops it
        // from writing an old item's bitmap into this row.
        Object previous = imageView.getTag(R.id.iv_pic);
        if (previous instanceof CustomTarget) {
            Glide.with(getContext()).clear((CustomTarget<?>) previous);
        }
        CustomTarget<Bitmap> target = Glide.with(getContext())
                .asBitmap()
                .load(item.getMCoverImg_s())
                .placeholder(placeImage)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Both views receive the same decoded bitmap, so the background needs no
                        // separate request for the cover.
                        backgroundView.setImageBitmap(resource);
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // When Glide clears this target, as the clear call above does on a later
                        // bind, both views drop the bitmap and show the given placeholder
                        // drawable.
                        backgroundView.setImageDrawable(placeholder);
                        imageView.setImageDrawable(placeholder);
                    }
                });
        imageView.setTag(R.id.iv_pic, target);
    }
}
