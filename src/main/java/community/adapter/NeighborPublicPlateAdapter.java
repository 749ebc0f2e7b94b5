/*
 * Lists the plates a new post can go to, with a single row type. Each row is keyed by its plate
 * code, so two plates are told apart only by their code.
 */
package community.adapter;

import android.content.Context;

import com.dravator.basic.community.R;
import com.dravator.basic.community.holder.NeighborPublicPlateHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import app.news.adapter.MultiItemAdapter;

/** The plates that a new community post may go to; the selected one is marked. */
public class NeighborPublicPlateAdapter extends MultiItemAdapter<CommunityChannelBean, XYBaseViewHolder> {
    public static final int TYPE_PLATE = 1;

    public NeighborPublicPlateAdapter(Context context) {
        super(context);
        registerHolder(TYPE_PLATE, R.layout.community_item_public_plate, NeighborPublicPlateHolder.class);
    }

    @Override
    public String getItemKey(CommunityChannelBean item) {
        // A plate's code is its key, so two plates with the same code share one key.
        return item.getCode();
    }

    @Override
    public int resolveItemType(CommunityChannelBean item) {
        // Every item gets the one plate type; no other row is registered.
        return TYPE_PLATE;
    }
}
