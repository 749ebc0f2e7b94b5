/*
 * Binds one item of a vertical video list, where each item has a portrait cover and a caption.
 * Articles and subscribed media are handled; any other kind only gets the reset of the live badge
 * and the title background radius. For subscribed media with content type 18 a live indicator is
 * also chosen from the media's cast state.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import app.news.adapter.NewsMultiItemAdapter;

public class NewsVerticalVideoHolder extends BaseVideoListAdapter<NewsMultiItemAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsVerticalVideoHolder(NewsMultiItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        ImageView iv_cast_state = holder.getImageView(R.id.iv_cast_state);
        // The living block and cast-state icon are hidden up front so a reused view does not keep
        // the badge of its previous item; only the type 18 branch below shows them again.
        holder.setVisible(R.id.ll_living, false);
        iv_cast_state.setVisibility(View.GONE);
        RCImageView mTitleBg = (RCImageView) holder.getView(R.id.iv_text_bg);
        // The title background keeps its layout radius when the app uses round images and is
        // squared off otherwise.
        if (!BaseApplication.instance().isRoundImg()) {
            mTitleBg.setRadius(0);
        }
        String textColor = AppThemeInstance.getInstance().getThemeColorValue();
        // The theme color value is stored as the holder's tag.
        holder.setTag(textColor);
        if (newsItemBean.isArticle()) {
            // 新闻
            NewsArticleBean data = newsItemBean.getArticleBean();
            if (data != null) {
                holder.setPortraitImage(R.id.iv_pic, data.getMCoverImg_s());
                //新闻短标题
                String shortTitle = data.getShorttitle();
                String title = data.getTitle();
                // The short title wins when present; an empty or null short title falls back to
                // the full title, and setTextOrHide handles the case where both are missing.
                holder.setTextOrHide(R.id.tv_content,TextUtils.isEmpty(shortTitle)?title:shortTitle);
            }
        } else if (newsItemBean.isSubscribe()) {
            //订阅
            MediaBean data = newsItemBean.getMediaBean();
            if (data != null) {
                holder.setPortraitImage(R.id.iv_pic, data.getCoverImg_s());
                String shorttitle = data.getShorttitle();
                String title = data.getTitle();
                holder.setTextOrHide(R.id.tv_content, TextUtils.isEmpty(shorttitle)?title:shorttitle);
                if (newsItemBean.getContentType() == 18) {
                    // Cast states 1, 2 and 5 show the finished icon, 0 and 3 show the living
                    // block, and 4 or any unknown value shows the broadcast icon. For example, a
                    // state of 7 falls to default and gets ic_show_live_broadcast.
                    switch (data.getCastState()) {
                        case 1:
                        case 2:
                        case 5:
                            holder.setVisible(R.id.ll_living, false);
                            iv_cast_state.setVisibility(View.VISIBLE);
                            iv_cast_state.setImageResource(R.drawable.ic_show_live_finished);
                            break;
                        case 0:
                        case 3:
                            holder.setVisible(R.id.ll_living, true);
                            iv_cast_state.setVisibility(View.GONE);
                            break;
                        case 4:
                        default:
                            holder.setVisible(R.id.ll_living, false);
                            iv_cast_state.setVisibility(View.VISIBLE);
                            iv_cast_state.setImageResource(R.drawable.ic_show_live_broadcast);
                            break;
                    }
                }

            }
        }
    }

}
