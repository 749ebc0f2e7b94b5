/*
 * Lays out every leader item with one holder. resolveItemType returns TYPE_NTH for all items, and
 * the constructor maps that type to item_leader_style_nthh and LeaderStyleNthhItemHolder.
 */
package app.adapter2;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyleNthhItemHolder;

import app.news.adapter.MultiItemAdapter;

public class LeaderStyleNthAdapter extends MultiItemAdapter<LeaderBean, XYBaseViewHolder> {
    /**
     * The same value is registered and returned by resolveItemType, so each item maps to the one
     * holder.
     */
    public static final int TYPE_NTH = 1;

    public LeaderStyleNthAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NTH, R.layout.item_leader_style_nthh , LeaderStyleNthhItemHolder.class);
    }

    @Override
    public String getItemKey(LeaderBean leaderBean) {
        return null;
    }

    @Override
    public int resolveItemType(LeaderBean leaderBean) {
        return TYPE_NTH;
    }
}
