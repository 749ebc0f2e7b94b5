/*
 * Shows items of any type T with one of four layout and holder pairs. The pair is picked for the
 * whole list at once by the type field, not for each item. Callers choose it by passing 501, 502,
 * 111 or 208 to setType, the ids registered in the constructor. keyword is only stored for readers
 * of getKeyword.
 */
package app.subscribe;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.holder.MediaNameHolder;
import com.dravator.basic.subscribe.holder.MediaPaiNameHolder;
import com.dravator.basic.subscribe.holder.QueryGiveMessageByMediaHolder;
import com.dravator.basic.subscribe.holder.QueryQuestionByMediaHolder;

import app.news.adapter.MultiItemAdapter;

public class MediaContentAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {
    public int type;
    public String keyword;
    public MediaContentAdapter(Context context) {
        super(context);
        registerHolder(501,
                R.layout.item_change_media_content,
                MediaNameHolder.class);

        registerHolder(502,
                R.layout.item_change_pai_media_content,
                MediaPaiNameHolder.class);

        registerHolder(111,
                R.layout.item_query_question_by_media,
                QueryQuestionByMediaHolder.class);

        registerHolder(208,
                R.layout.item_query_private_msg_by_media,
                QueryGiveMessageByMediaHolder.class);

    }
    @Override
    public int resolveItemType(T item) {
        // Every item gets the same type, so a single list never mixes these layouts.
        return type;
    }

    @Override
    public String getItemKey(T item) {
        // Every item returns the same empty key.
        return "";
    }

    public String getKeyword() {
        return keyword;
    }

    public int getType() {
        return type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(int type) {
        this.type = type;
    }
}
