/*
 * Shows SubscribeBean items in a single follow layout bound by MediaFollowItemHolder, using each
 * bean's id as its item key.
 */
package app.subscribe;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaFollowItemHolder;

import app.news.adapter.MultiItemAdapter;

public class MediaFollowAdapter extends MultiItemAdapter<SubscribeBean, XYBaseViewHolder> {

    public static final int TYPE_MEDIA_FOLLOW = 0x01;

    public MediaFollowAdapter(Context context) {
        super(context);
        registerHolder(TYPE_MEDIA_FOLLOW,
                R.layout.item_media_follow,
                MediaFollowItemHolder.class);
    }

    @Override
    public String getItemKey(SubscribeBean item) {
        return item.getId();
    }

    @Override
    public int resolveItemType(SubscribeBean item) {
        // Every item resolves to TYPE_MEDIA_FOLLOW, the only type registered in the constructor.
        return TYPE_MEDIA_FOLLOW;
    }
}
