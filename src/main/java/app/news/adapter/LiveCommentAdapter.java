/*
 * Lists live comments with one view type, TYPE_CHAT: every comment resolves to it and is rendered
 * by LiveCommentListHolder with the chat-item layout. getItemKey gives the base adapter each
 * comment's id.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.LiveCommentListHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;

public class LiveCommentAdapter extends MultiItemAdapter<LiveCommentBean, XYBaseViewHolder> {


    public static final int TYPE_CHAT = 1;

    public LiveCommentAdapter(Context context) {
        super(context);
        // Registration happens in the constructor, so type 1 has a holder before any row is bound.
        registerHolder(TYPE_CHAT, R.layout.news_live_chat_item, LiveCommentListHolder.class);
    }

    @Override
    public String getItemKey(LiveCommentBean t) {
        return t.getId();
    }

    @Override
    public int resolveItemType(LiveCommentBean news) {
        return TYPE_CHAT;
    }

}
