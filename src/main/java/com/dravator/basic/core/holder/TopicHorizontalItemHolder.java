/*
 * Binds a news item into a horizontal card. It picks text colors by night mode, sets the
 * background returned by getItemBgRes, loads the carousel image with a 16:9 placeholder, and fills
 * in the title, time and source. The edition check is read once into isZssm when the holder is
 * built, and when it holds, time and source are hidden. Subclasses change only the background, by
 * overriding getItemBgRes, which bindData calls on every bind.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.news.adapter.NewsMultiItemAdapter;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import click.guard.ThemeManager;

import advert.DateUtils2;
import advert.EditionChecks;

public class TopicHorizontalItemHolder extends BaseVideoListAdapter<NewsMultiItemAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * This is evaluated once per holder instance, so a later change in the edition check is not
     * seen by this holder.
     */
    private final boolean isZssm = EditionChecks.isEditionDOrCb();

    public TopicHorizontalItemHolder(NewsMultiItemAdapter parentAdapter) {
        super(parentAdapter);
    }

    /**
     * Returns the stroked background. It is the rounded one when the application reports round
     * images, and the square-cornered variant otherwise.
     */
    public int getItemBgRes() {
        if (BaseApplication.instance().isRoundImg()) {
            return R.drawable.shape_horizontal_video_bg;
        }
        return R.drawable.shape_horizontal_video_bg_corners_0;
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean item, int position) {
        TextView tvTitle = helper.getTextView(R.id.tv_title);
        TextView tvTime = helper.getTextView(R.id.tv_time);
        TextView tvSource = helper.getTextView(R.id.tv_source);
        // Both branches set all three colors on every bind, so a recycled view never keeps colors
        // from the other mode.
        if (ThemeManager.getInstance().isNightMode()) {
            tvTitle.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.color_dd));
            tvTime.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.color_66));
            tvSource.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.color_66));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.color_22));
            tvTime.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.color_99));
            tvSource.setTextColor(ContextCompat.getColor(helper.getContext(), R.color.color_99));
        }

        View root = helper.getView(R.id.recommend_layout);
        root.setBackgroundResource(getItemBgRes());
        // The play icon is hidden on every bind of this card.
        helper.setViewVisibility(R.id.iv_play, View.GONE);
        helper.setImage(R.id.iv_pic, item.getCarouselImgUrl(), R.drawable.vc_default_image_16_9,
                R.drawable.vc_default_image_16_9);
        // Only the bottom corners are set to zero here. The top corners keep whatever radius the
        // image view already has.
        RCImageView rcImageView = (RCImageView) helper.getView(R.id.iv_pic);
        rcImageView.setBottomLeftRadius(0);
        rcImageView.setBottomRightRadius(0);
        helper.setTextOrHide(R.id.tv_title, item.getTitle());
        // When isZssm holds, the time view is hidden and its text is left unchanged. Otherwise the
        // view is shown and filled with the formatted publish time.
        if (isZssm) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            helper.setTextOrHide(R.id.tv_time, DateUtils2.formatPublishTime(item.getPublishTime(), false));
        }

        String sourceName = item.getSourceName();
        // The source shows only outside that edition and only when the name is non-empty. A null
        // or empty name hides it.
        if (!isZssm && !TextUtils.isEmpty(sourceName)) {
            tvSource.setVisibility(View.VISIBLE);
            tvSource.setText(sourceName);
        } else {
            tvSource.setVisibility(View.GONE);
        }
    }
}
