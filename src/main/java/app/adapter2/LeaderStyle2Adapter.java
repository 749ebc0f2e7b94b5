/*
 * Shows leader items in style 2. The item at the head of the data uses the larger max layout and
 * holder, and every other item uses the regular one. resolveItemType makes this choice for each
 * item from the item's index in getData().
 */
package app.adapter2;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle2ItemHolder;
import com.dravator.basic.main.holder.LeaderStyle2MaxItemHolder;

import app.news.adapter.MultiItemAdapter;

public class LeaderStyle2Adapter extends MultiItemAdapter<LeaderBean, XYBaseViewHolder> {

    public static final int TYPE_MAX = 0;
    public static final int TYPE_OTHER = 1;

    public LeaderStyle2Adapter(Context context) {
        super(context);
        registerHolder(TYPE_MAX, R.layout.item_max_leader_style2 , LeaderStyle2MaxItemHolder.class);
        registerHolder(TYPE_OTHER, R.layout.item_other_leader_style2 , LeaderStyle2ItemHolder.class);
    }

    @Override
    public int resolveItemType(LeaderBean leaderBean) {
        // indexOf finds the first equal item, so an item equal to the head also gets TYPE_MAX. An
        // item not in the data gives -1 and so gets TYPE_OTHER.
        int position = getData().indexOf(leaderBean);
        if (position == 0) {
            return TYPE_MAX;
        }
        return TYPE_OTHER;
    }

    @Override
    public String getItemKey(LeaderBean leaderBean) {
        return null;
    }
}
