/*
 * Shows leader items in style 3. The item at the head of the data uses the larger max layout and
 * holder, and every other item uses the regular one. resolveItemType makes this choice for each
 * item from the item's index in getData().
 */
package app.adapter2;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.holder.LeaderStyle3ItemHolder;
import com.dravator.basic.main.holder.LeaderStyle3MaxItemHolder;

import app.news.adapter.MultiItemAdapter;

public class LeaderStyle3Adapter extends MultiItemAdapter<LeaderBean, XYBaseViewHolder> {
    public static final int TYPE_MAX = 0;
    public static final int TYPE_OTHER = 1;

    public LeaderStyle3Adapter(Context context) {
        super(context);
        registerHolder(TYPE_MAX, R.layout.item_max_leader_style3 , LeaderStyle3MaxItemHolder.class);
        registerHolder(TYPE_OTHER, R.layout.item_other_leader_style3 , LeaderStyle3ItemHolder.class);
    }

    @Override
    public String getItemKey(LeaderBean leaderBean) {
        return null;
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
}
