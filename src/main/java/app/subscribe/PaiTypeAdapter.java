/*
 * Shows every NewsItemBean in the news_item_take_hand layout bound by PaiHolder under TYPE_PAI,
 * with the same empty key for each item. The type field is only stored and read through getType
 * and setType, and it does not change which layout is used.
 */
package app.subscribe;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.PaiHolder;

import app.news.adapter.MultiItemAdapter;

public class PaiTypeAdapter extends MultiItemAdapter<NewsItemBean, XYBaseViewHolder> {

    public static final int TYPE_PAI = 10010;
    public int type;

    public PaiTypeAdapter(Context context) {
        super(context);
        registerHolder(TYPE_PAI,
                R.layout.news_item_take_hand,
                PaiHolder.class);
    }

    @Override
    public String getItemKey(NewsItemBean item) {
        return "";
    }

    @Override
    public int resolveItemType(NewsItemBean item) {
        return TYPE_PAI;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
