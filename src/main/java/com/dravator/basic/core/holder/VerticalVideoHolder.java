/*
 * Binds a vertical video card: up to three tag labels, header, title, play button, bottom info,
 * cover image and praise count, then the share, comment and praise row. bindData calls the
 * inherited helpers in this order before filling the article views; the tag binding and the item
 * click are replaced here.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import click.guard.StringUtils2;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;

public class VerticalVideoHolder extends NewsCardViewHolder {
    public VerticalVideoHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    /**
     * 三个tag标签
     */
    @Override
    public void bindTagView(final XYBaseViewHolder helper, final NewsItemBean newsItemBean) {
        // Tags come from the comma-separated tally; each of the three views is shown only when its
        // index exists, so "a,b" shows the first two and hides the third.
        TextView tvTag1 = helper.getView(R.id.tv_news_special1);
        TextView tvTag2 = helper.getView(R.id.tv_news_special2);
        TextView tvTag3 = helper.getView(R.id.tv_news_special3);
        String tally = newsItemBean.getTally();
        if (TextUtils.isEmpty(tally)) {
            tvTag1.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            tvTag3.setVisibility(View.GONE);
        } else {
            // split drops trailing empty strings, so "a,b," gives two tags, while "a,,b" gives
            // three with an empty middle one.
            String[] tags = tally.split(",");
            if (tags.length > 2) {
                tvTag3.setVisibility(View.VISIBLE);
                tvTag3.setText(tags[2]);
            } else {
                tvTag3.setVisibility(View.GONE);
            }

            if (tags.length > 1) {
                tvTag2.setVisibility(View.VISIBLE);
                tvTag2.setText(tags[1]);
            } else {
                tvTag2.setVisibility(View.GONE);
            }

            // This can fail for a tally made only of commas: ",," splits to an empty array, hiding
            // all three.
            if (tags.length > 0) {
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText(tags[0]);
            } else {
                tvTag1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnItemViewClickListener(View contentView, final int position) {
        // Clicks go to the adapter's item click listener, if one is set, with the position
        // captured at bind time; the cast relies on the adapter being a BaseNewsAdapter.
        contentView.setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, position);
            }
        });
    }


    @Override
    public void bindData(final XYBaseViewHolder holder, final NewsItemBean newsItemBean, final int position) {
        super.bindData(holder, newsItemBean, position);

        setSubscribeHeader(holder, newsItemBean, position);
        setTitle(holder, newsItemBean, position);
        setVideoPlayBtnPosition(holder);
        setBottomInfo(holder, newsItemBean, position);

        NewsArticleBean articleBean = newsItemBean.getArticleBean();
        if (articleBean != null) {
            // With an article, news_layout is hidden and the small cover is preferred over the
            // full one; the 9:16 default image is passed for both drawable arguments.
            holder.setViewVisibility(R.id.news_layout, View.GONE);
            String coverImg = !TextUtils.isEmpty(articleBean.getCoverImg_s()) ? articleBean.getCoverImg_s()
                    : articleBean.getCoverImg();
            holder.setImage(R.id.iv_pic, coverImg, R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
            // The praise count is formatted by StringUtils2 before it is shown.
            holder.setTextOrHide(R.id.tv_praise_count, StringUtils2.formatCount(newsItemBean.getPraiseCount()));
        } else {
            // Items without an article hide the praise count but still get the share, comment and
            // praise row bound below.
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
        setBottomShareCommentPraise(holder, newsItemBean, position);
    }
}
