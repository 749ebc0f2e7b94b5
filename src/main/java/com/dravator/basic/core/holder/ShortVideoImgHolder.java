/*
 * Binds a short video tile in a feed. It shows a 9:16 portrait cover, the title and a play count,
 * and sets left or right spacers by parity of the position. For live content it also sets a badge
 * that depends on the broadcast state. setNewsProperties reads the play count from the adapter's
 * property store. It runs on a full bind, and again when a payload update signals a data change,
 * so counts can refresh without rebinding the whole tile.
 */
package com.dravator.basic.core.holder;

import video.BaseVideoListAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;

import click.guard.StringUtils2;

import java.util.List;

import app.news.adapter.NewsListAdapter2;
import app.news.adapter.ShortVideoImgAdapter;

public class ShortVideoImgHolder extends BaseVideoListAdapter<ShortVideoImgAdapter, XYBaseViewHolder, NewsItemBean> {


    public ShortVideoImgHolder(ShortVideoImgAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        ImageView coverImg = holder.getImageView(R.id.iv_pic);
        // Tags the holder with the current theme colour value.
        holder.setTag(AppThemeInstance.getInstance().getThemeColorValue());
        ImageLoadHelper.getInstance().loadRatioImage(holder.getContext(), coverImg, 2, "9:16", 4);

        // Both live badges are hidden first, so a recycled view does not keep a badge from an
        // earlier item.
        holder.setViewVisible(R.id.ll_living, false);
        holder.setViewVisible(R.id.iv_cast_state, false);
        holder.setPortraitImage(coverImg.getId(), newsItemBean.getMCoverImg_s());
        holder.setTextOrHide(R.id.tv_content, newsItemBean.getTitle());

        setNewsProperties(holder, newsItemBean, position);

        // Even positions show the right spacer and odd ones the left: position 0 shows v_right,
        // position 1 shows v_left.
        if (position % 2 == 0) {
            holder.setViewVisibility(R.id.v_left, View.GONE);
            holder.setViewVisibility(R.id.v_right, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.v_left, View.VISIBLE);
            holder.setViewVisibility(R.id.v_right, View.GONE);
        }

        // Because 4 and 13 are both not 18, this returns for every content type except 18; only
        // type 18 goes on to the badge logic.
        if (newsItemBean.getContentType() == 4 || newsItemBean.getContentType() == 13 || newsItemBean.getContentType() != 18) {
            return;
        }
        // For type 18 the media bean is read without a null check.
        int castState = newsItemBean.getMediaBean().getCastState();
        // Cast states 0 and 3 show the live layout; 1, 2 and 5 show the finished icon; any other
        // state shows the broadcast icon.
        switch (castState) {
            case 0:
            case 3:
                holder.setViewVisible(R.id.ll_living, true);
                holder.setViewVisible(R.id.iv_cast_state, false);
                break;
            case 1:
            case 2:
            case 5:
                holder.setViewVisible(R.id.ll_living, false);
                holder.setViewVisible(R.id.iv_cast_state, true);
                holder.showImageResource(R.id.iv_cast_state, R.drawable.ic_show_live_finished);
                break;
            default:
                holder.setViewVisible(R.id.ll_living, false);
                holder.setViewVisible(R.id.iv_cast_state, true);
                holder.showImageResource(R.id.iv_cast_state, R.drawable.ic_show_live_broadcast);
                break;
        }
    }

    /**
     * After the base payload handling, each payload equal to PAYLOAD_DATA_CHANGE re-runs
     * setNewsProperties; other payloads are ignored here.
     */
    @Override
    public void bindDataPayloads(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position, List<Object> payloads) {
        super.bindDataPayloads(holder, newsItemBean, position, payloads);
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer && (Integer) payload == NewsListAdapter2.PAYLOAD_DATA_CHANGE) {
                    setNewsProperties(holder, newsItemBean, position);
                }
            }
        }
    }

    /**
     * Properties come from the adapter for this item even when the count view is missing. A count
     * of 0 hides the view; otherwise it shows the formatted count followed by a Chinese "plays"
     * suffix.
     */
    private void setNewsProperties(XYBaseViewHolder holder, NewsItemBean newsItemBean, int position) {
        TextView shortVideoVisitTv = (TextView) holder.getViewOrNull(R.id.tv_visit);
        NewsPropertiesBean newsPropertiesBean = getAdapter().getProperties(newsItemBean);
        if (shortVideoVisitTv != null) {
            int count = newsPropertiesBean.getReadCount();
            if (count == 0)
                shortVideoVisitTv.setVisibility(View.GONE);
            else {
                shortVideoVisitTv.setVisibility(View.VISIBLE);
                shortVideoVisitTv.setText(StringUtils2.formatCount(count) + "次播放");
            }
        }
    }
}
