/*
 * Shows NewsItemBean items in one of three layouts, chosen by each item's content type:
 * TYPE_SMALL_PIC (0x0b, which is 11), TYPE_TIME (1) and TYPE_VIDEO (0x0e, which is 14). The
 * small-picture layout is fixed once, in the constructor, from the app theme's list view type. A
 * value of 2 picks the _right layout and any other value the _left one, and both are bound by
 * SubSmallPicLeftHolder.
 */
package app.subscribe;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaContentGatherHolder;
import com.dravator.basic.subscribe.holder.SubSmallPicLeftHolder;
import com.dravator.basic.subscribe.holder.SubVideoHolder;

import app.news.adapter.MultiItemAdapter;

public class NewsMultiTypeAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int TYPE_SMALL_PIC = 0x0b;
    public static final int TYPE_TIME = 1;

    public static final int TYPE_VIDEO = 0x0e;

    public NewsMultiTypeAdapter(Context context) {
        super(context);
        if (AppThemeInstance.getInstance().getAppTheme().getListviewType() == 2) {
            registerHolder(TYPE_SMALL_PIC,
                    R.layout.sub_item_one_photo_right,
                    SubSmallPicLeftHolder.class);
        } else {
            registerHolder(TYPE_SMALL_PIC,
                    R.layout.sub_item_one_photo_left,
                    SubSmallPicLeftHolder.class);
        }
        registerHolder(TYPE_TIME,
                R.layout.item_media_content_time,
                MediaContentGatherHolder.class);
        registerHolder(TYPE_VIDEO,
                R.layout.sub_item_video,
                SubVideoHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    @Override
    public int resolveItemType(NewsItemBean item) {
        // The content type is passed straight through as the view type; for example, content type
        // 14 selects TYPE_VIDEO and sub_item_video.
        return item.getContentType();
    }
}
