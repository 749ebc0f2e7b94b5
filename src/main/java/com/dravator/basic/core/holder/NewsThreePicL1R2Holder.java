package com.dravator.basic.core.holder;

import app.news.adapter.NewsListAdapter2;

/**
 * Three covers laid out as one large picture on the left and two on the right
 * (news_item_three_photo_left1_right2); binds like NewsThreePicHolder.
 */
public class NewsThreePicL1R2Holder extends NewsThreePicHolder {

    public NewsThreePicL1R2Holder(NewsListAdapter2 adapter) {
        super(adapter);
    }
}
