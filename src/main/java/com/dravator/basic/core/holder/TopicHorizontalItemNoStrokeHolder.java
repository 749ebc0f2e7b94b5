/*
 * Shows the same horizontal card as its parent but without a stroke. It overrides getItemBgRes to
 * return no-stroke drawables, rounded or square-cornered by the same application setting.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;

import app.news.adapter.NewsMultiItemAdapter;

public class TopicHorizontalItemNoStrokeHolder extends TopicHorizontalItemHolder {

    public TopicHorizontalItemNoStrokeHolder(NewsMultiItemAdapter parentAdapter) {
        super(parentAdapter);
    }

    @Override
    public int getItemBgRes() {
        if (BaseApplication.instance().isRoundImg()) {
            return R.drawable.shape_horizontal_video_bg_no_stroke;
        }
        return R.drawable.shape_horizontal_video_bg_no_stroke_corners_0;
    }
}
