/*
 * Binds a topic card with a picture: a cover image with square bottom corners, a title, and
 * optional time and source lines. bindData does nothing unless the item carries a topic bean; the
 * time and source colors follow night mode, and edition checks decide whether those lines appear
 * at all. The title uses the short title when present, and its color is set from the topic id
 * through TitleColorUtils.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import click.guard.ThemeManager;

import advert.DateUtils2;
import advert.TitleColorUtils;
import advert.EditionChecks;

import app.news.adapter.NewsMultiItemAdapter;

public class TopicWithPicContentHolder extends BaseVideoListAdapter<NewsMultiItemAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * Evaluated once per holder instance, so this edition check is not repeated on each bind.
     */
    private final boolean isZssm = EditionChecks.isEditionDOrCb();

    public TopicWithPicContentHolder(NewsMultiItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final NewsItemBean newsItemBean, final int position) {
        if (newsItemBean.getTopicBean() != null) {
            final NewsTopicBean topic = newsItemBean.getTopicBean();
            TextView timeTextView = holder.getTextView(R.id.tv_time);
            TextView tvSourceName = holder.getTextView(R.id.tv_source);

            // Both secondary lines share one color, picked again on each bind so a theme switch
            // shows once rows are bound again.
            if (ThemeManager.getInstance().isNightMode()) {
                timeTextView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));
                tvSourceName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_66));

            } else {
                timeTextView.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
                tvSourceName.setTextColor(ContextCompat.getColor(holder.getContext(), R.color.color_99));
            }

            if (topic != null) {
                // 时间
                if (isZssm || EditionChecks.isEditionXOrT()) {
                    // Time is hidden for isZssm and for the X-or-T editions; otherwise it is the
                    // creation time formatted by DateUtils2 with the false flag.
                    timeTextView.setVisibility(View.GONE);
                } else {
                    timeTextView.setVisibility(View.VISIBLE);
                    String displayTime = DateUtils2.formatDisplayTime(topic.getCreatetime(), false);
                    timeTextView.setText(displayTime);
                }

                String sourceName = topic.getSourceName();

                // Source is hidden when isZssm is set or the source name is null or empty.
                if (isZssm || TextUtils.isEmpty(sourceName)) {
                    tvSourceName.setVisibility(View.GONE);
                } else {
                    tvSourceName.setVisibility(View.VISIBLE);
                    tvSourceName.setText(sourceName);
                }
                // Only the small cover is loaded here, with the 16:9 default image as placeholder.
                holder.setImage(R.id.iv_pic, topic.getMCoverImg_s(), R.drawable.vc_default_image_16_9);
                RCImageView iv_pic = (RCImageView) holder.getView(R.id.iv_pic);
                // Only the bottom corners are squared off; the top radii stay as the layout sets
                // them.
                iv_pic.setBottomLeftRadius(0);
                iv_pic.setBottomRightRadius(0);
                holder.setTextOrHide(R.id.tv_title, TextUtils.isEmpty(topic.getShorttitle()) ? topic.getTitle() :
                        topic.getShorttitle());


                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                // Color is applied after the text is set, keyed by the topic id.
                TitleColorUtils.applyTitleColor(tvTitle, topic.getId());
            }
        }
    }
}
