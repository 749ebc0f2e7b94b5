/*
 * Lists comments using MultiItemAdapter's type-to-holder registry. Four view types are registered,
 * and each has a layout and a holder class that does the real binding. Every CommentBean resolves
 * to the news type. Any other item uses defaultType and is keyed as null. The adapter also stores
 * load-more and has-more flags and an action listener for its holders.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.MediaCommentListHolder;
import com.dravator.basic.core.holder.MyShotCommentListHolder;
import com.dravator.basic.core.holder.NewsCommentListHolder;
import com.dravator.basic.core.holder.ShotCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CommentBean;

public class CommentAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {
    public static final int TYPE_NEWS = 1;
    public static final int TYPE_SHOT = 2;
    public static final int TYPE_MY_SHOOT = 3;
    /**
     * The media type reuses the news comment layout but binds it with a different holder class.
     */
    public static final int TYPE_MEDIA = 400;

    public CommentActionListener listener;
    public boolean loadMoreEnabled = true;
    public boolean hasMore;
    public int defaultType;

    public CommentAdapter(Context context) {
        super(context);
        registerHolder(TYPE_NEWS, R.layout.news_item_comment, NewsCommentListHolder.class);
        registerHolder(TYPE_SHOT, R.layout.shot_item_comment, ShotCommentListHolder.class);
        registerHolder(TYPE_MY_SHOOT, R.layout.my_shoot_item_comment, MyShotCommentListHolder.class);
        registerHolder(TYPE_MEDIA, R.layout.news_item_comment, MediaCommentListHolder.class);
    }

    @Override
    public String getItemKey(T t) {
        if (t instanceof CommentBean) {
            return ((CommentBean) t).getId();
        }
        return null;
    }

    @Override
    public int resolveItemType(T t) {
        if (t instanceof CommentBean) {
            return TYPE_NEWS;
        }
        return defaultType;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setOnCommentActionListener(CommentActionListener actions) {
        this.listener = actions;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setDefaultType(int defaultType) {
        this.defaultType = defaultType;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * The action and data strings are passed through as given; their values are set by whoever
     * calls onAction.
     */
    public interface CommentActionListener {
        void onAction(String action, String data);
    }
}
