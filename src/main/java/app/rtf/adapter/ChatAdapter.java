/*
 * Lays out chat messages through MultiItemAdapter, choosing a text, picture or audio layout from
 * each message's resource type. The same RftChatHolder class binds all three layouts.
 */
package app.rtf.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.MessageBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftChatHolder;

import app.news.adapter.MultiItemAdapter;

public class ChatAdapter extends MultiItemAdapter<MessageBean, XYBaseViewHolder> {

    public static final int TYPE_TEXT = 0;
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_AUDIO = 2;

    public ChatAdapter(Context context) {
        super(context);
        registerHolder(TYPE_TEXT, R.layout.rft_chat_item, RftChatHolder.class);
        registerHolder(TYPE_PICTURE, R.layout.rft_chat_picture_item, RftChatHolder.class);
        registerHolder(TYPE_AUDIO, R.layout.rft_chat_audio_item, RftChatHolder.class);
    }

    @Override
    public int resolveItemType(MessageBean itemEntity) {
        // Resource type 1 gives TYPE_PICTURE and 2 gives TYPE_AUDIO. Any other value, such as 0 or
        // 5, falls back to TYPE_TEXT.
        int type = itemEntity.getResourceType();
        switch (type) {
            case 1:
                return TYPE_PICTURE;
            case 2:
                return TYPE_AUDIO;
            default:
                return TYPE_TEXT;
        }
    }

    @Override
    public String getItemKey(MessageBean messageBean) {
        // Messages are keyed by their id.
        return messageBean.getId();
    }
}
