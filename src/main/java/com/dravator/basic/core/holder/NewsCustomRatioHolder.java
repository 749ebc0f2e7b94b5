/*
 * Binds a news card whose main image uses an aspect ratio and a channel-specific cover supplied by
 * a CustomRatioNewsAdapter. The constructor reads the ratio string and channel id once from that
 * adapter. bindData then applies the title, title colour, image ratio and cover, plus a duration
 * badge for content type 4. The other bind hooks from NewsViewHolder are overridden with empty
 * bodies, so bindData alone fills the card.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import advert.DateUtils2;
import advert.TitleColorUtils;

import app.news.adapter.CustomRatioNewsAdapter;
import app.news.adapter.NewsListAdapter2;

public class NewsCustomRatioHolder extends NewsViewHolder {

    private String customRatio;
    private String channelId;

    public NewsCustomRatioHolder(NewsListAdapter2 adapter) {
        super(adapter);
        // With any other adapter both fields stay null. The layout's own image ratio is then left
        // unchanged and a null channel id is passed to the cover lookup.
        if(adapter instanceof CustomRatioNewsAdapter){
            customRatio=((CustomRatioNewsAdapter)adapter).getSubtitle();
            channelId=((CustomRatioNewsAdapter)adapter).getChannelId();
        }
    }

    /**
     * Empty and without a super call, so no adapter-type handling from the parent runs for this
     * card.
     */
    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean bean, int position) {
    }

    @Override
    public void bindData(XYBaseViewHolder holder,final NewsItemBean bean, int position) {
        holder.setRoundRadius(4);
        //标题
        holder.setTextOrHide(R.id.tv_news_title, bean.getTitle());
        TextView tvTitle=holder.getView(R.id.tv_news_title);
        TitleColorUtils.applyTitleColor(tvTitle, bean.getId());

        //主图
        RCImageView ivNewsPic = holder.getView(R.id.iv_news_pic);
        if(!TextUtils.isEmpty(customRatio)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivNewsPic.getLayoutParams();
            // The ratio string is written straight into the image's current ConstraintLayout
            // params object.
            layoutParams.dimensionRatio=customRatio;
        }

        //主图
        holder.setImage(R.id.iv_news_pic,bean.getChannelCoverImg(channelId), ImageLoadHelper.getInstance().getRatioStyle(customRatio));

        LinearLayout llDuration= holder.getView(R.id.ll_duration);
        //音视频处理
        if(bean.getContentType()== 4){
            llDuration.setVisibility(View.VISIBLE);
            holder.setTextOrHide(R.id.tv_duration, DateUtils2.formatDuration(bean.getArticleBean().getDuration()));
        }else {
            llDuration.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean bean, int position) {}

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean bean, int position) {}

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean bean, int position) {}

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean bean, int position) {}

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean bean, int position) {}

    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean bean, int position) {}

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean bean, int position) {}

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean bean, int position) {}

}
