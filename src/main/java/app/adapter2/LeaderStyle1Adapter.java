/*
 * Lays out every leader item with the single style-1 holder. resolveItemType returns TYPE_STYLE1
 * for all items, and registerHolder in the constructor maps that type to item_leader_style1 and
 * LeaderStyle1ItemHolder.
 */
package app.adapter2;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle1ItemHolder;

import app.news.adapter.MultiItemAdapter;

public class LeaderStyle1Adapter extends MultiItemAdapter<LeaderBean, XYBaseViewHolder> {
    /**
     * The same value is registered and returned by resolveItemType, so each item maps to the
     * registered holder.
     */
    public static final int TYPE_STYLE1 = 1;

    public LeaderStyle1Adapter(Context context) {
        super(context);
        registerHolder(TYPE_STYLE1, R.layout.item_leader_style1 , LeaderStyle1ItemHolder.class);
    }

    @Override
    public String getItemKey(LeaderBean leaderBean) {
        return null;
    }

    @Override
    public int resolveItemType(LeaderBean leaderBean) {
        return TYPE_STYLE1;
    }
}
