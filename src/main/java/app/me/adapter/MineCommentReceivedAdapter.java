/*
 * Shows comments received by the user as news, media or strait-circle rows, all on the same layout
 * with different holders. The caller picks the kind through setType and every item resolves to it,
 * so one list holds a single kind.
 */
package app.me.adapter;

import android.content.Context;

import app.news.adapter.MultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.MediaReceivedCommentHolder;
import com.dravator.basic.me.holder.NewsReceivedCommentHolder;
import com.dravator.basic.me.holder.StraitCircleReceivedCommentHolder;

/**
 * 描述：收到的评论适配器
 */
public class MineCommentReceivedAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {
    public static final int TYPE_NEWS = 0;
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_STRAIT_CIRCLE = 2;
    /**
     * Is 0 by default, which selects NewsReceivedCommentHolder.
     */
    public int itemType;

    public int getType() {
        return itemType;
    }

    public void setType(int type) {
        // Affects rows bound after the call; no refresh is triggered here.
        itemType = type;
    }

    public MineCommentReceivedAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NEWS, R.layout.item_mine_comment, NewsReceivedCommentHolder.class);
        registerHolder(TYPE_MEDIA, R.layout.item_mine_comment, MediaReceivedCommentHolder.class);
        registerHolder(TYPE_STRAIT_CIRCLE, R.layout.item_mine_comment, StraitCircleReceivedCommentHolder.class);
    }

    @Override
    public int resolveItemType(T user) {
        return itemType;
    }

    @Override
    public String getItemKey(T item) {
        return null;
    }
}
