/*
 * Adapter for news items that registers six holder layouts by view type and keys items by their
 * id. Every item gets the same view type, taken from setItemType rather than from the item, so one
 * adapter instance shows a single style. An edition check made at construction picks which layout
 * the horizontal video type uses.
 */
package app.news.adapter;

import android.content.Context;

import advert.EditionChecks;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsVerticalVideoHolder;
import com.dravator.basic.core.holder.ServiceStyleItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemHolder;
import com.dravator.basic.core.holder.TopicHorizontalItemNoStrokeHolder;
import com.dravator.basic.core.holder.TopicWithPicContentHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsMultiItemAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    /**
     * View type keys for registerHolder; the value given to setItemType should be one of these,
     * since only these have holders.
     */
    public static final int TYPE_HORIZONTAL_VIDEO = 1;
    public static final int TYPE_VERTICAL_VIDEO = 2;
    public static final int TYPE_TOPIC_HORIZONTAL = 3;
    public static final int TYPE_TOPIC_PIC = 4;
    public static final int TYPE_SERVICE_STYLE = 5;
    public static final int TYPE_TOPIC_HORIZONTAL_NO_STROKE = 6;

    public String tag;
    /**
     * Adapter-wide type returned for every item; it starts at 0, which none of the registered
     * types use, so setItemType has to run before rows are bound.
     */
    public int itemType;

    public NewsMultiItemAdapter(Context context) {
        super(context);
        // Only TYPE_HORIZONTAL_VIDEO changes layout on this edition check; the other types
        // register the same layouts either way.
        if (EditionChecks.isEditionNOrO()){
            registerHolder(TYPE_HORIZONTAL_VIDEO, R.layout.news_item_horizontal_video_cqlj, NewsHorizontalVideoHolder.class);
        }else {
            registerHolder(TYPE_HORIZONTAL_VIDEO, R.layout.news_item_horizontal_video, NewsHorizontalVideoHolder.class);
        }

        registerHolder(TYPE_VERTICAL_VIDEO, R.layout.news_item_vertical_video, NewsVerticalVideoHolder.class);
        // Both topic horizontal types reuse the plain horizontal video layout and differ only by
        // holder class.
        registerHolder(TYPE_TOPIC_HORIZONTAL, R.layout.news_item_horizontal_video, TopicHorizontalItemHolder.class);
        registerHolder(TYPE_TOPIC_HORIZONTAL_NO_STROKE, R.layout.news_item_horizontal_video, TopicHorizontalItemNoStrokeHolder.class);
        registerHolder(TYPE_TOPIC_PIC, R.layout.item_topic_with_pic, TopicWithPicContentHolder.class);
        registerHolder(TYPE_SERVICE_STYLE, R.layout.service_style_card_item, ServiceStyleItemHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean newsItemBean) {
        return newsItemBean.getId();
    }

    @Override
    public int resolveItemType(NewsItemBean newsItemBean) {
        return itemType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
