/*
 * Shows the user's own comments in one of three holder kinds, all on the same row layout. The kind
 * is not read from each item. The caller picks it with setType and every item then resolves to
 * that single itemType, so one list holds only one kind.
 */
package app.me.adapter;

import android.content.Context;

import app.news.adapter.MultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CommentHolder;
import com.dravator.basic.me.holder.MediaCommentHolder;
import com.dravator.basic.me.holder.StraitCircleCommentHolder;

/**
 * 描述：评论适配器
 */
public class CommentAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_MEDIA = 1;
    public static final int TYPE_STRAIT_CIRCLE = 2;
    /**
     * Defaults to 0, so rows use CommentHolder until setType is called.
     */
    public int itemType;

    public CommentAdapter(Context context) {
        super(context);
        registerHolder(TYPE_DEFAULT, R.layout.item_mine_comment, CommentHolder.class);
        registerHolder(TYPE_STRAIT_CIRCLE, R.layout.item_mine_comment, StraitCircleCommentHolder.class);
        registerHolder(TYPE_MEDIA, R.layout.item_mine_comment, MediaCommentHolder.class);
    }

    public int getType() {
        return itemType;
    }

    public void setType(int type) {
        // Affects rows bound after the call; no refresh is triggered here.
        this.itemType = type;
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
