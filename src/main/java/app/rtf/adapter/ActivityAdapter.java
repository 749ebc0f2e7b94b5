/*
 * Binds RftActivityListResult entries through MultiItemAdapter. Every entry maps to the one view
 * type registered here, which inflates item_pop_activity into an RftActivityHolder.
 */
package app.rtf.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftActivityHolder;

import app.news.adapter.MultiItemAdapter;

public class ActivityAdapter extends MultiItemAdapter<RftActivityListResult, XYBaseViewHolder> {

    public static final int TYPE_ACTIVITY = 1;

    public ActivityAdapter(Context context) {
        super(context);
        registerHolder(TYPE_ACTIVITY, R.layout.item_pop_activity,
                RftActivityHolder.class);
    }

    @Override
    public int resolveItemType(RftActivityListResult itemEntity) {
        // There is no branching on the entry, so adding a second layout means registering another
        // type and choosing it here.
        return TYPE_ACTIVITY;
    }

    @Override
    public String getItemKey(RftActivityListResult rftActivityListResult) {
        return null;
    }

}
