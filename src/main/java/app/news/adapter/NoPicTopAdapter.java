/*
 * News list adapter that shows every item with one no-picture top style, registered as view type
 * 4.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsNoPicTopStyle5Holder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NoPicTopAdapter extends NewsListAdapter2 {
    /**
     * Only stored and read through isExpanded and setExpanded; nothing in this class changes
     * rendering with it.
     */
    public boolean expanded;

    public NoPicTopAdapter(Context context) {
        super(context);
        registerHolder(4, R.layout.news_item_no_pic_top_style5, NewsNoPicTopStyle5Holder.class);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int resolveItemType(NewsItemBean newsItemBean) {
        // Content is ignored, so every item maps to type 4.
        return 4;
    }
}
