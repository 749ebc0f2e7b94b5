/*
 * Shows entry details with one view type. Each item is bound by a NewsEntryListHolder, which
 * MultiItemAdapter caches per entry code.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsEntryListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;

public class EntryAdapter extends MultiItemAdapter<CloudEntryDetailResult, XYBaseViewHolder> {
    public static final int TYPE_ENTRY = 1;

    public boolean hasMore;

    public EntryAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ENTRY, R.layout.news_item_entry, NewsEntryListHolder.class);
    }

    @Override
    public String getItemKey(CloudEntryDetailResult cloudEntryDetailResult) {
        return cloudEntryDetailResult.getEntryCode();
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int resolveItemType(CloudEntryDetailResult cloudEntryDetailResult) {
        return TYPE_ENTRY;
    }

}
