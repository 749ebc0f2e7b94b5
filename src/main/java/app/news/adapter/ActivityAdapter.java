/*
 * Adapter whose items all resolve to one view type, taken from the mutable type field, so a list
 * holds either live or rft activity results. Both types share the same layout but use different
 * holders. Item keys come from casting each item to the result class that matches the current
 * type.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ActivityHolder;
import com.dravator.basic.core.holder.ActivityRftHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveActivityListResult;
import com.dravator.basic.dao.model.response.rtf.RftActivityListResult;

public class ActivityAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {


    public static final int TYPE_LIVE = 1;

    public static final int TYPE_RFT = 2;

    public int type;

    public ActivityAdapter(Context context) {
        super(context);

        int actItem = R.layout.item_pop_activity;
        registerHolder(TYPE_LIVE, actItem, ActivityHolder.class);
        registerHolder(TYPE_RFT, actItem, ActivityRftHolder.class);
    }

    @Override
    public int resolveItemType(T t) {
        // Ignores the item, so callers must set type before binding; until then it is 0, neither
        // of the two types registered here.
        return type;
    }

    @Override
    public String getItemKey(T t) {
        if (type == TYPE_LIVE) {
            return ((LiveActivityListResult) t).getActivityId();
        } else if (type == TYPE_RFT) {
            return ((RftActivityListResult) t).getActivityId();
        }
        // Any type other than live or rft yields a null key.
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


}
