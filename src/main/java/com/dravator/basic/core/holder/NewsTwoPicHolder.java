/*
 * Fills a news list row that shows two cover pictures, taking them from whichever bean matches the
 * item's kind: article, activity, live, topic, subscribed media or recommended party news.
 * resetView sets up what every kind shares: picture ratio and corner radius, the close button's
 * click forwarding, and hiding the subscribe info block and live-state icon, which bindSubscribe
 * and bindLive make visible again. setAdapterType then toggles the close button and praise counter
 * from the adapter's listType. Clicks on the close and appointment buttons go to the adapter's
 * item view click listener with the row position.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

import click.guard.StringUtils2;

import app.news.adapter.BaseNewsAdapter;
import app.news.adapter.NewsListAdapter2;

/**
 * 放两张图
 */
public class NewsTwoPicHolder extends NewsViewHolder {

    public NewsTwoPicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindUar(XYBaseViewHolder helper, NewsItemBean item, int position) {

    }

    /**
     * Articles carry their two covers in the article bean as the small-size fields getMCoverImg1_s
     * and getMCoverImg2_s.
     */
    @Override
    public void bindArticle(XYBaseViewHolder helper, NewsItemBean item, int position) {
        NewsArticleBean newsArticleBean = item.getArticleBean();

        helper.setImage(R.id.iv_news_pic1, newsArticleBean.getMCoverImg1_s());
        helper.setImage(R.id.iv_news_pic2, newsArticleBean.getMCoverImg2_s());
    }

    /**
     * Activity items hold their covers in the article bean too, so the article binding is reused
     * unchanged.
     */
    @Override
    public void bindActivity(XYBaseViewHolder helper, NewsItemBean item, int position) {
        bindArticle(helper, item, position);
    }

    @Override
    public void bindLive(XYBaseViewHolder helper, NewsItemBean item, int position) {
        NewsLiveBean newsLiveBean = item.getLiveBean();

        helper.setImage(R.id.iv_news_pic1, newsLiveBean.getMCoverImg1_s());
        helper.setImage(R.id.iv_news_pic2, newsLiveBean.getMCoverImg2_s());
        // resetView hides this icon, so it is shown again here for every live item, whatever its
        // state.
        ImageView imageView = helper.findView(R.id.iv_live_state);
        imageView.setVisibility(View.VISIBLE);
        // State 1 shows the notice icon, 2 the living icon and 3 the review icon; any other state
        // leaves the icon visible with whatever image it already holds.
        if (newsLiveBean.getState() == 1) {
            imageView.setImageResource(R.drawable.ic_live_notice);
            // The appointment button is only driven when the adapter's channel index is 111; for
            // any other channel it is hidden. Within channel 111, isAppointment 1 gives the booked
            // text in color_d8 unselected, 0 gives the book text in white selected, and any other
            // value leaves the button as it was.
            if (getAdapter().getChannelIndex() == 111) {
                if (newsLiveBean.getIsAppointment() == 1) {
                    helper.getTextView(R.id.tv_two_appointment).setText("已预约");
                    helper.getTextView(R.id.tv_two_appointment).setTextColor(helper.getContext().getResources().getColor(R.color.color_d8));
                    helper.getTextView(R.id.tv_two_appointment).setSelected(false);
                } else if (newsLiveBean.getIsAppointment() == 0) {
                    helper.getTextView(R.id.tv_two_appointment).setText("预约");
                    helper.getTextView(R.id.tv_two_appointment).setTextColor(helper.getContext().getResources().getColor(R.color.white));
                    helper.getTextView(R.id.tv_two_appointment).setSelected(true);
                }
            } else {
                helper.getTextView(R.id.tv_two_appointment).setVisibility(View.GONE);
            }
        } else if (newsLiveBean.getState() == 2) {
            imageView.setImageResource(R.drawable.ic_live_living2);
        } else if (newsLiveBean.getState() == 3) {
            imageView.setImageResource(R.drawable.ic_live_review);
        }

        // The listener is set for every state, and the tapped view is passed on so the adapter
        // listener can tell this button apart from the close button.
        helper.getTextView(R.id.tv_two_appointment).setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, position);
            }
        });
    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder helper, NewsItemBean item, int position) {

    }

    @Override
    public void bindTopic(XYBaseViewHolder helper, NewsItemBean item, int position) {
        NewsTopicBean newsTopicBean = item.getTopicBean();
        helper.setImage(R.id.iv_news_pic1, newsTopicBean.getmCoverImg1_s());
        helper.setImage(R.id.iv_news_pic2, newsTopicBean.getmCoverImg2_s());
    }

    @Override
    public void bindSubscribe(XYBaseViewHolder helper, NewsItemBean item, int position) {
        // Video-style adapters hide the media info block; other styles show it, undoing the hide
        // done in resetView.
        if (getAdapter().isVideoStyle()) {
            helper.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        } else {
            helper.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
        }
        final MediaBean mediaBean = item.getMediaBean();
        // The media bean is captured here, so a tap opens the media this row was last bound with.
        helper.getView(R.id.ll_subscribe_info).setOnClickListener(v -> AppNavigator.openMedia(mediaBean));
        helper.setImage(R.id.iv_news_pic1, mediaBean.getCoverImg1_s());
        helper.setImage(R.id.iv_news_pic2, mediaBean.getCoverImg2_s());
    }

    @Override
    public void bindPartyNews(XYBaseViewHolder helper, NewsItemBean itemBean, int position) {
        // Only the first two entries of the recommendation's picture list are used; if the bean is
        // null both images keep what they had.
        NewsRecommBean newsRecommBean = itemBean.getNewsRecommBean();
        if (newsRecommBean != null) {
            helper.setImage(R.id.iv_news_pic1, newsRecommBean.getPicList().get(0));
            helper.setImage(R.id.iv_news_pic2, newsRecommBean.getPicList().get(1));
        }
    }


    @Override
    public void resetView(XYBaseViewHolder helper, NewsItemBean item, int position) {
        super.resetView(helper, item, position);

        final ImageView imageView1 = helper.getView(R.id.iv_news_pic1);
        final ImageView imageView2 = helper.getView(R.id.iv_news_pic2);
        // Both pictures get the same ratio string from the app theme, so the two covers are sized
        // alike.
        helper.setRoundRadius(3);
        String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ImageLoadHelper.getInstance().applyRatio(helper.getContext(), imageView1, ratio);
        ImageLoadHelper.getInstance().applyRatio(helper.getContext(), imageView2, ratio);

        // The close tap is forwarded with the row position so the adapter listener can act on that
        // item.
        helper.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseNewsAdapter) getAdapter(), v, position);
            }
        });
        helper.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        helper.setViewVisibility(R.id.iv_live_state, View.GONE);
    }

    @Override
    public void setAdapterType(XYBaseViewHolder helper, NewsItemBean item, int position) {
        // The close button shows only when listType is 107 and the item is not fixed. For example,
        // a fixed item in a 107 list gets GONE.
        helper.setViewVisibility(R.id.iv_news_close, ((NewsListAdapter2) getAdapter()).listType == 107 && !item.isFixed() ? View.VISIBLE : View.GONE);
        // With listType 111 the praise count is shown via formatCount, with a filled or empty
        // praise icon chosen by mediaNewsIsPraise.
        if (((NewsListAdapter2) getAdapter()).listType == 111) {
            TextView praiseView = helper.getTextView(R.id.tv_praise_count);
            praiseView.setVisibility(View.VISIBLE);
            praiseView.setText(StringUtils2.formatCount(item.getMediaDetailPraiseCount()));
            Drawable praiseDrawable;
            if (item.mediaNewsIsPraise()) {
                praiseDrawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_praise);
            } else {
                praiseDrawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size first.
            praiseDrawable.setBounds(0, 0, praiseDrawable.getMinimumWidth(), praiseDrawable.getMinimumHeight());
            praiseView.setCompoundDrawables(praiseDrawable, null, null, null);
        } else {
            helper.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

}
