/*
 * Binds a program list row in one of two layouts chosen by the adapter's view type. Type 1 is a
 * video row with a 16:9 cover, a title and a check mark for the selected item. Any other type is
 * an audio row with a thumbnail, a formatted creation time, a title and a play or stop icon. The
 * public view fields are overwritten on every bind and point at the latest row.
 */
package com.dravator.basic.rft.holder;

import video.BaseVideoListAdapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.rtf.adapter.VodProgramAdapter2;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;

import click.guard.ImageLoader;

import advert.DateUtils2;

/**
 * 节目列表Holder
 */

public class RftProgramListHolder extends BaseVideoListAdapter<VodProgramAdapter2, XYBaseViewHolder, VodProgramBean> {
    public ImageView iv, audioStateIv;
    public TextView videoName, audioName;

    public RftProgramListHolder(VodProgramAdapter2 adapter) {
        super(adapter);
    }
    @Override
    public void bindData(XYBaseViewHolder holder, VodProgramBean item, int position) {
        if (getAdapter().getViewType() == 1) {
            int iconId = R.id.iv_news_pic;
            iv = holder.getImageView(iconId);
            AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
            ImageLoadHelper.getInstance().loadRatioImage(holder.getContext(), iv, 3, "16:9", 0);
            if (!TextUtils.isEmpty(item.getCoverImg())) {
                holder.setImage(iconId, item.getCoverImg());
            }

            videoName = holder.getTextView(R.id.tv_news_title);
            videoName.setText(item.getTitle());
            // GONE rather than INVISIBLE, so unselected rows give up the check mark's space.
            holder.getView(R.id.select_iv).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
        } else {
            iv = holder.getImageView(R.id.report_thumb);
            if (!TextUtils.isEmpty(item.getCoverImg())) {
                ImageLoader.loadImage(3, holder.getContext(), iv, item.getCoverImg());
            } else {
                // Clears the thumbnail so a reused row does not keep the previous program's
                // picture.
                iv.setImageDrawable(null);
            }

            holder.setTextOrHide(R.id.report_time, DateUtils2.formatTime(item.getCreatetime()));
            audioName = holder.getTextView(R.id.report_des);
            audioStateIv = holder.getImageView(R.id.report_play_state);
            audioName.setText(item.getTitle());
            // The selected audio row shows the stop icon and a theme-colored title. Both are reset
            // in the other branch because views are reused.
            if (item.isSelect()) {
                audioStateIv.setImageResource(R.drawable.video_play_stop);
                audioName.setTextColor(AppThemeInstance.getInstance().getThemeColorRes());
            } else {
                audioName.setTextColor(holder.getContext().getResources().getColor(R.color.common_title));
                audioStateIv.setImageResource(R.drawable.video_play_start);
            }
        }

    }
}
