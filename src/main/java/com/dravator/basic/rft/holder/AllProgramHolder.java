/*
 * Binds one program row: a cover picture in a 16:9 frame and the program name, whose color marks
 * whether this row is the selected one. The adapter supplies each item and position through
 * bindData, and the holder keeps no state between calls.
 */
package com.dravator.basic.rft.holder;

import video.BaseVideoListAdapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.rtf.adapter.AllProgramAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;

/**
 * 全部节目holder
 */

public class AllProgramHolder extends BaseVideoListAdapter<AllProgramAdapter, XYBaseViewHolder, ProgramBean> {

    public AllProgramHolder(AllProgramAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, ProgramBean item, int position) {
        int resId = R.id.iv_news_pic;
        ImageView iv = holder.getImageView(resId);
        // Runs on every bind before the cover is set, including rows whose small cover is empty
        // and so get no picture from setImage.
        ImageLoadHelper.getInstance().loadRatioImage(holder.getContext(), iv, 3, "16:9", 0);
        if (!TextUtils.isEmpty(item.getCover_s())) {
            holder.setImage(resId, item.getCover_s());
        }
        TextView tv = holder.getTextView(R.id.tv_news_title);
        tv.setText(item.getProgramName());
        if (item.isSelect()) {
            // Color.parseColor throws IllegalArgumentException if the theme value is not a color
            // string it can parse, such as #RRGGBB.
            tv.setTextColor(Color.parseColor(AppThemeInstance.getInstance().getDetailVoicePlay()));
        } else {
            tv.setTextColor(holder.getContext().getResources().getColor(R.color.common_title));
        }
    }
}
