/*
 * Shows a list with one registered row kind, code 501. Every item's type comes from the caller-set
 * type field, not from the item itself; keyword is only stored and exposed.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.MediaNameHolder;

import app.news.adapter.MultiItemAdapter;

public class ChangeMediaAdapter<T> extends MultiItemAdapter<T, XYBaseViewHolder> {


    public int type;

    public String keyword;


    public ChangeMediaAdapter(Context context) {
        super(context);
        registerHolder(501, R.layout.item_change_media_content_me, MediaNameHolder.class);
    }

    @Override
    public int resolveItemType(T t) {
        // Every item gets the same code, so type has to be set to 501 for the registered holder to
        // apply; it starts at 0.
        return type;
    }

    @Override
    public String getItemKey(T t) {
        // All items share the empty key.
        return "";
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
