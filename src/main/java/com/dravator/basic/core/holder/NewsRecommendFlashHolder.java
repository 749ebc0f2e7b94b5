/*
 * Binds a type 20 style card into a ticker header. It loads the card logo with Glide, shows a
 * live-count badge capped at 99, and fills a ViewFlipper with one title row per content item.
 * bindData stores the flipper and the content list in fields, sets the badge and header views,
 * then calls initView to rebuild the rows. In initView, flipping is stopped when the list holds
 * exactly one item and started otherwise. Rows open their news item and report the click, while
 * the logo opens the flash list screen.
 */
package com.dravator.basic.core.holder;

import router.RouterHelper;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.List;

import app.news.adapter.NewsListAdapter2;

/**
 * 新闻列表样式卡片-快讯
 */
public class NewsRecommendFlashHolder extends NewsCardViewHolder {

    /**
     * Assigned in bindData before initView is called.
     */
    private ViewFlipper notice_vf;
    /**
     * Starts as an empty list but is replaced by the card's content list on each bind, so it can
     * be null; initView checks for null.
     */
    private List<NewsItemBean> contentList = new ArrayList<>();

    public NewsRecommendFlashHolder(NewsListAdapter2 newsListAdapter) {
        super(newsListAdapter);
    }

    private void initView(final List<NewsItemBean> list, final XYBaseViewHolder holder) {
        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }
        if (list != null && !list.isEmpty()) {
            // Decided before rows are added. For example, a list of 3 starts flipping and gets 3
            // rows, while a list of 1 stops flipping and shows its single row.
            if (list.size() == 1) {
                notice_vf.stopFlipping();
            } else {
                notice_vf.startFlipping();
            }
            for (int i = 0; i < list.size(); i++) {
                View contentItem = View.inflate(holder.getContext(), R.layout.item_flash, null);
                TextView newsTitle = (TextView) contentItem.findViewById(R.id.tv_title);
                newsTitle.setText(list.get(i).getTitle(true));
                // A per-iteration copy of the loop index, so each click lambda looks up its own
                // item.
                int index = i;
                contentItem.setOnClickListener(view -> {
                    NewsItemBean newsItem = list.get(index);
                    AppNavigator.openNewsItem(holder.getContext(), newsItem);
                    StatisticsManager.getInstance().reportNewsClick(newsItem.getId(), newsItem.getTitle(), newsItem.getChannelId(), newsItem.getChannelName());
                });
                notice_vf.addView(contentItem);
            }
        }
    }


    /**
     * Picks a small cover image URL by checking article or activity, then content type 6, then
     * type 7, then subscribe. The first match wins, and anything else gives the empty string.
     */
    public String getImg(NewsItemBean newsItemBean) {
        String img = "";
        if (newsItemBean.isArticle() || newsItemBean.isActivity()) {
            img = newsItemBean.getArticleBean().getMCoverImg_s();
        } else if (newsItemBean.getContentType() == 6) {
            img = newsItemBean.getTopicBean().getMCoverImg_s();
        } else if (newsItemBean.getContentType() == 7) {
            img = newsItemBean.getLiveBean().getMCoverImg_s();
        } else if (newsItemBean.isSubscribe()) {
            img = newsItemBean.getMediaBean().getCoverImg_s();
        }
        return img;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        if (data == null) {
            return;
        }
        // Non-type-20 items keep only the superclass binding.
        if (data.getContentType() != 20) {
            return;
        }

        StyleCardBean styleCardBean = data.getStyleCardBean();
        notice_vf = (ViewFlipper) holder.findView(R.id.homepage_notice_vf);
        ImageView ivNewsPic = (ImageView) holder.findView(R.id.iv_news_pic);
        TextView tvBroadcast = holder.getTextView(R.id.tv_broadcast_num);
        // The logo URL comes from the style card, and the load is tied to the image view's
        // context.
        Glide.with(ivNewsPic.getContext()).load(styleCardBean.getLogo()).into(ivNewsPic);
        contentList = styleCardBean.getContentList();

        // One visibility value drives the divider, the broadcast area and the badge. For example,
        // a live count of 0 hides all three, while 5 shows them with the text "5".
        int visibility = data.getLiveCount() == 0 ? View.GONE : View.VISIBLE;
        // 没有直播数时隐藏分割线和广播
        holder.setViewVisibility(R.id.view_line, visibility);
        holder.setViewVisibility(R.id.rl_broadcast, visibility);
        tvBroadcast.setVisibility(visibility);
        // The badge text is capped, so 150 displays as "99" and 42 as "42".
        tvBroadcast.setText(data.getLiveCount() > 99 ? "99" : String.valueOf(data.getLiveCount()));

        initView(contentList, holder);

        // On this card the breaking-news row and its line are set to GONE on every bind.
        LinearLayout llBreakingNews = (LinearLayout) holder.getView(R.id.ll_breaking_news);
        holder.getTextView(R.id.tv_breaking_news);
        View line = holder.getView(R.id.line);
        line.setVisibility(View.GONE);
        llBreakingNews.setVisibility(View.GONE);

        // Only the logo opens the flash list screen here, with the style card passed under the key
        // styleCardBean.
        holder.getView(R.id.iv_news_pic).setOnClickListener(view -> {
            RouterHelper.getInstance().build("/news/NewsFlashActivity")
                    .withParcelable("styleCardBean", styleCardBean)
                    .navigation();
        });

        // 仅拦截点击，不做处理
        holder.getView(R.id.rl_broadcast).setOnClickListener(view -> {
        });

    }


}
