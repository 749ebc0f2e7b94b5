/*
 * Binds a list row that shows four pictures in a grid, and fills them only for live items.
 * resetView puts the row into a base state: corner radius, image aspect ratio, close button, and
 * hidden subscribe and live-state views. bindLive then loads the live item's four cover images and
 * shows a state icon. setAdapterType adds a praise counter only for one adapter list type. Every
 * other bind method is empty, so those item types keep whatever resetView and the parent class
 * left.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import click.guard.StringUtils2;

import app.news.adapter.NewsListAdapter2;

//四宫格图片 的类型
public class NewsFourPicHolder extends NewsViewHolder {

    public NewsFourPicHolder(NewsListAdapter2 adapter) {
        super(adapter);
    }

    @Override
    public void bindActivity(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindTopic(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindPartyNews(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindUar(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    /**
     * The item's live bean is read without a null check, so this method relies on being used only
     * for items that carry one. resetView hides the state icon and this method makes it visible
     * again. A state outside 1–3 leaves it visible with the image it held before.
     */
    @Override
    public void bindLive(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        NewsLiveBean newsLiveBean = newsItemBean.getLiveBean();
        holder.setImage(R.id.iv_news_pic1, newsLiveBean.getMCoverImg1_s());
        holder.setImage(R.id.iv_news_pic2, newsLiveBean.getMCoverImg2_s());
        holder.setImage(R.id.iv_news_pic3, newsLiveBean.getMCoverImg3_s());
        holder.setImage(R.id.iv_news_pic4, newsLiveBean.getMCoverImg4_s());
        ImageView iv_state = holder.findView(R.id.iv_live_state);
        iv_state.setVisibility(View.VISIBLE);
        if (newsLiveBean.getState() == 1) {//待直播
            iv_state.setImageResource(R.drawable.ic_live_notice);
        } else if (newsLiveBean.getState() == 2) {//直播中
            iv_state.setImageResource(R.drawable.ic_live_living2);
        } else if (newsLiveBean.getState() == 3) {//已结束
            iv_state.setImageResource(R.drawable.ic_live_review);
        }
    }

    @Override
    public void bindArticle(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }

    @Override
    public void bindSubscribe(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {

    }


    /**
     * The parent reset runs first, then this row's own views are set up. Each view is given an
     * explicit value here, whether visible, gone or a ratio, so a recycled row does not keep
     * settings from the item it showed before.
     */
    @Override
    public void resetView(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        super.resetView(holder, newsItemBean, position);
        ImageView iv_news_pic1 = holder.getView(R.id.iv_news_pic1);
        ImageView iv_news_pic2 = holder.getView(R.id.iv_news_pic2);
        ImageView iv_news_pic3 = holder.getView(R.id.iv_news_pic3);
        ImageView iv_news_pic4 = holder.getView(R.id.iv_news_pic4);
        // All four images get the same ratio string from the app theme, so the grid cells stay
        // equal in shape.
        holder.setRoundRadius(3);
        String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ImageLoadHelper.getInstance().setRatio(holder.getContext(), iv_news_pic1, ratio);
        ImageLoadHelper.getInstance().setRatio(holder.getContext(), iv_news_pic2, ratio);
        ImageLoadHelper.getInstance().setRatio(holder.getContext(), iv_news_pic3, ratio);
        ImageLoadHelper.getInstance().setRatio(holder.getContext(), iv_news_pic4, ratio);
        // The close button appears only when the adapter's listType is 107 and the item is not
        // fixed. In every other case it is GONE. The click listener is still attached either way.
        holder.setViewVisibility(R.id.iv_news_close, (((NewsListAdapter2) getAdapter()).listType == 107 && !newsItemBean.isFixed()) ? View.VISIBLE : View.GONE);
        setOnItemViewClickListener(holder.getView(R.id.iv_news_close), position);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_live_state, View.GONE);
    }

    /**
     * For listType 111 this shows the formatted praise count with a filled or empty praise icon,
     * chosen by mediaNewsIsPraise. For any other list type the counter is hidden.
     */
    @Override
    public void setAdapterType(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        if (((NewsListAdapter2) getAdapter()).listType == 111) {
            TextView tv_praise_count = holder.getTextView(R.id.tv_praise_count);
            tv_praise_count.setVisibility(View.VISIBLE);
            tv_praise_count.setText(StringUtils2.formatCount(newsItemBean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (newsItemBean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables draws a drawable using its own bounds, so they are set to its
            // minimum size first. Without this the icon would have empty bounds and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_praise_count.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

}
