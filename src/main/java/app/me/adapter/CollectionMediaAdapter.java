/*
 * Lists collected media items through MultiItemAdapter with a single registered type, binding rows
 * with CollectionMediaHolder on the collection item layout. The adapter also holds an edit-mode
 * flag and a second click listener, which this class only exposes through getters and setters.
 */
package app.me.adapter;

import android.content.Context;

import app.news.adapter.MultiItemAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CollectionMediaHolder;

/**
 * 描述：收藏媒体列表adapter
 */
public class CollectionMediaAdapter extends MultiItemAdapter<CollectionMediaBean, XYBaseViewHolder> {

    public static final int TYPE_DEFAULT = 0;
    public boolean editMode = false;
    public OnItemClickListener2 itemClickListener2;


    public CollectionMediaAdapter(Context context) {
        super(context);
        // Every item resolves to TYPE_DEFAULT, so this is the only holder registration needed.
        registerHolder(TYPE_DEFAULT, R.layout.item_collection, CollectionMediaHolder.class);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinds the whole list so each row can reflect the new mode.
        notifyDataSetChanged();
    }

    @Override
    public String getItemKey(CollectionMediaBean collectionMediaBean) {
        // Items are keyed by their id.
        return collectionMediaBean.getId();
    }

    @Override
    public int resolveItemType(CollectionMediaBean collectionMediaBean) {
        return TYPE_DEFAULT;
    }

    public interface OnItemClickListener2 {
        void onItemClick(CollectionMediaBean collectionMediaBean, int selectAction);
    }

    public OnItemClickListener2 getItemClickListener() {
        return itemClickListener2;
    }

    public void setItemClickListener2(OnItemClickListener2 itemClickListener2) {
        this.itemClickListener2 = itemClickListener2;
    }
}
