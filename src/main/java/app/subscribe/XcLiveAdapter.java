/*
 * Adapter for live items with one view type: the constructor registers XcHolder with the
 * news_item_xc_live layout, and resolveItemType maps every item to it.
 */
package app.subscribe;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.XcLiveBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.XcHolder;

import app.news.adapter.MultiItemAdapter;

public class XcLiveAdapter extends MultiItemAdapter<XcLiveBean, XYBaseViewHolder> {
    public static final int TYPE_XC_LIVE = 10011;
    /**
     * Not set by the constructor, so it stays 0 until setSpanCount is called.
     */
    public int spanCount;

    public XcLiveAdapter(Context context) {
        super(context);
        registerHolder(TYPE_XC_LIVE, R.layout.news_item_xc_live, XcHolder.class);
    }

    @Override
    public String getItemKey(XcLiveBean item) {
        // Every item gets the same empty key, so keys do not tell items apart.
        return "";
    }

    @Override
    public int resolveItemType(XcLiveBean newsItem) {
        return TYPE_XC_LIVE;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }
}
