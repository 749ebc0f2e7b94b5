/*
 * Lists search history strings, each string being the item itself. Each is shown by
 * PaiSearchItemHolder in the serach_history_item layout under type 0, and since there is only one
 * type, resolveItemType ignores the string.
 */
package app.subscribe;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiSearchItemHolder;

import app.news.adapter.MultiItemAdapter;

public class SearchHistoryAdapter extends MultiItemAdapter<String, XYBaseViewHolder> {

    public static final int TYPE_SEARCH_HISTORY = 0x00;

    public SearchHistoryAdapter(Context context) {
        super(context);
        registerHolder(TYPE_SEARCH_HISTORY,
                R.layout.serach_history_item,
                PaiSearchItemHolder.class);
    }

    @Override
    public int resolveItemType(String item) {
        return TYPE_SEARCH_HISTORY;
    }

    @Override
    public String getItemKey(String item) {
        // Every item returns a null key, whatever its text.
        return null;
    }
}
