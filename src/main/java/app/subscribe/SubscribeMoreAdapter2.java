/*
 * Adapter that shows news items as one view type, each bound through SubscribeItemHolder with the
 * item_subs_more layout. The constructor registers that holder, resolveItemType maps every item to
 * it, and getItemKey identifies items by their id. The span count and tag are only stored and
 * returned here, for callers to read.
 */
package app.subscribe;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.SubscribeItemHolder;

import app.news.adapter.MultiItemAdapter;

public class SubscribeMoreAdapter2 extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {
    public static final int TYPE_MORE = 1;
    public int spanCount;
    public String tag;

    public SubscribeMoreAdapter2(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
        registerHolder(TYPE_MORE, R.layout.item_subs_more, SubscribeItemHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return item.getId();
    }

    @Override
    public int resolveItemType(NewsItemBean newsItem) {
        return TYPE_MORE;
    }

    public String getTag() {
        return tag;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
