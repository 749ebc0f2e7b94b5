/*
 * Shows SubscribeBean items in item_subs_more bound by FollowMoreItemHolder, the same pairing
 * FollowMoreAdapter uses, keyed by bean id. The type given to the constructor is only stored and
 * read back, and every item resolves to TYPE_MORE whatever that value is.
 */
package app.subscribe;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.FollowMoreItemHolder;

import app.news.adapter.MultiItemAdapter;

public class SubscribeMoreAdapter extends MultiItemAdapter<SubscribeBean, XYBaseViewHolder> {

    public static final int TYPE_MORE = 1;

    public int type;

    public SubscribeMoreAdapter(Context context, int type) {
        super(context);
        this.type = type;
        registerHolder(TYPE_MORE,
                R.layout.item_subs_more,
                FollowMoreItemHolder.class);
    }

    @Override
    public int resolveItemType(SubscribeBean item) {
        return TYPE_MORE;
    }

    @Override
    public String getItemKey(SubscribeBean item) {
        return item.getId();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
