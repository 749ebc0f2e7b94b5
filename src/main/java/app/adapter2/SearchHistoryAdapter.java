/*
 * Shows search-history strings through the multi-type base adapter with a single registered type.
 * Every string is drawn by SearchItemHolder with the history layout.
 */
package app.adapter2;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.SearchItemHolder;

import app.news.adapter.MultiItemAdapter;

public class SearchHistoryAdapter extends MultiItemAdapter<String, XYBaseViewHolder> {
    public static final int TYPE_HISTORY = 0;

    public SearchHistoryAdapter(Context context) {
        super(context);
        registerHolder(TYPE_HISTORY, R.layout.serach_history_item, SearchItemHolder.class);

    }

    @Override
    public int resolveItemType(String bean) {
        return TYPE_HISTORY;
    }

    @Override
    public String getItemKey(String item) {
        // Returns null for every item, whatever its text.
        return null;
    }
}
