/*
 * Lists the chosen photos of a new post together with an add tile, as two item types that share
 * one layout but bind through different holders. Items are keyed by their local media path, and an
 * item without local media gets the key "add".
 */
package community.adapter;

import android.content.Context;

import com.dravator.basic.community.R;
import com.dravator.basic.community.holder.NeighborPublicAddHolder;
import com.dravator.basic.community.holder.NeighborPublicMediaHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.community.NeighborPublicBean;

import app.news.adapter.MultiItemAdapter;

/**
 * The photos of a new community post, up to nine, with an add tile (type 1) after them while
 * there is room for more.
 */
public class NeighborPublicAdapter extends MultiItemAdapter<NeighborPublicBean, XYBaseViewHolder> {
    public static final int TYPE_MEDIA = 0;
    public static final int TYPE_ADD = 1;

    public NeighborPublicAdapter(Context context) {
        super(context);
        registerHolder(TYPE_MEDIA, R.layout.community_item_public_media, NeighborPublicMediaHolder.class);
        // Same layout as the media tile; only the holder differs.
        registerHolder(TYPE_ADD, R.layout.community_item_public_media, NeighborPublicAddHolder.class);
    }

    @Override
    public String getItemKey(NeighborPublicBean item) {
        return item.getLocalMedia() == null ? "add" : item.getLocalMedia().getPath();
    }

    @Override
    public int resolveItemType(NeighborPublicBean item) {
        // Any getType other than 1 counts as media.
        return item.getType() == TYPE_ADD ? TYPE_ADD : TYPE_MEDIA;
    }
}
