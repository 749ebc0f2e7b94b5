/*
 * Shows SubscribeBean items using the one layout and holder pair registered under TYPE_MORE, keyed
 * by each bean's id. The type and keyword fields are only stored and read back through the getters
 * and setters. The constructor sets type, and keyword stays null until setKeyword is called.
 */
package app.subscribe;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.FollowMoreItemHolder;

import app.news.adapter.MultiItemAdapter;

public class FollowMoreAdapter extends MultiItemAdapter<SubscribeBean, XYBaseViewHolder> {

    public static final int TYPE_MORE = 1;
    public static final int TYPE_EXTRA = 0x0b;

    public int type;

    public String keyword;

    public FollowMoreAdapter(Context context, int type) {
        super(context);
        this.type = type;
        registerHolder(TYPE_MORE,
                R.layout.item_subs_more,
                FollowMoreItemHolder.class);
    }

    @Override
    public int resolveItemType(SubscribeBean item) {
        // Every item maps to TYPE_MORE, so the type field has no effect on which layout is used.
        return TYPE_MORE;
    }

    @Override
    public String getItemKey(SubscribeBean item) {
        return item.getId();
    }

    public String getKeyword() {
        return keyword;
    }

    public int getType() {
        return type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }
}
