/*
 * Binds one LiveReportBean into a live-scene list row, given the row's XYBaseViewHolder and
 * position. It sizes the cover to a fixed aspect ratio and loads the bean's cover image into it,
 * then sets the title and colours it by the bean's selection flag. Finally it sets the state badge
 * image and label from the bean's liveType. The adapter passed to the constructor goes up to
 * BaseVideoListAdapter, and position is not read here.
 */
package com.dravator.basic.news.holder;

import video.BaseVideoListAdapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.news.R;

import news.adapter.LiveManySceneVideoAdapter;

public class LiveManySceneVideoHolder extends BaseVideoListAdapter<LiveManySceneVideoAdapter, XYBaseViewHolder, LiveReportBean> {

    /**
     * Reassigned on every bindData call. After several rows are bound, these fields hold the views
     * of the last row bound, not of any particular position.
     */
    public ImageView iv;
    public TextView title;

    public LiveManySceneVideoHolder(LiveManySceneVideoAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(final XYBaseViewHolder holder, final LiveReportBean bean, final int position) {

        iv = holder.getImageView(R.id.iv_cell_news_list_pic1);
        title = holder.getTextView(R.id.tv_content);
        // cover keeps a 16:9 ratio
        ImageLoadHelper.getInstance().setImageRatio(holder.getContext(), iv, 1, "16:9", 20);
        holder.setImage(R.id.iv_cell_news_list_pic1, bean.getLiveCover_s());
        holder.setTextOrHide(R.id.tv_content, bean.getTitle());
        // Both branches set a colour, so a recycled row never keeps the previous item's title
        // colour. The selected colour comes from the theme as a string, and Color.parseColor
        // throws IllegalArgumentException if that string is not a colour it can parse.
        if (bean.isSelect()) {
            title.setTextColor(Color.parseColor(AppThemeInstance.getInstance().getSearchFontColor()));

        }else {
            title.setTextColor(holder.getContext().getResources().getColor(R.color.color_center_tit_22_dd));

        }
        // liveType 1, 2 and 3 pick the notice, living and review badges. Any other value clears
        // both badge views, so a recycled row does not keep the previous item's state.
        if (bean.getLiveType() == 1) {
            holder.getImageView(R.id.iv_live_state).setBackgroundResource(R.drawable.ic_live_notice);
            holder.getTextView(R.id.tv_live_state).setText("预告");
        } else if(bean.getLiveType() == 2) {
            holder.getImageView(R.id.iv_live_state).setBackgroundResource(R.drawable.ic_live_living2);
            holder.getTextView(R.id.tv_live_state).setText(holder.getContext().getString(R.string.string_living));
        }else if(bean.getLiveType() == 3) {
            holder.getImageView(R.id.iv_live_state).setBackgroundResource(R.drawable.ic_live_review);
            holder.getTextView(R.id.tv_live_state).setText("回顾");

        } else {
            holder.getImageView(R.id.iv_live_state).setBackgroundResource(0);
            holder.getTextView(R.id.tv_live_state).setText("");
        }

    }
}
