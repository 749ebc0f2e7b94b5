/*
 * Shows the user's collection as a single-kind list keyed by each bean's id. It also holds an
 * edit-mode flag and a click listener, both exposed through getters and setters. Switching edit
 * mode rebinds every row.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.holder.CollectionHolder;

import app.news.adapter.MultiItemAdapter;

public class CollectionAdapter extends MultiItemAdapter<CollectionBean, XYBaseViewHolder> {

    public static final int TYPE_COLLECTION = 0;


    public boolean editMode = false;
    public CollectionClickListener listener;

    public CollectionAdapter(Context context) {
        super(context);
        registerHolder(TYPE_COLLECTION, R.layout.item_collection, CollectionHolder.class);
    }

    @Override
    public int resolveItemType(CollectionBean bean) {
        return TYPE_COLLECTION;
    }

    @Override
    public String getItemKey(CollectionBean collectionBean) {
        // The key is the bean id, so a null bean throws here.
        return collectionBean.getId();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Notifies a full data change so every bound row is rebound with the new flag.
        notifyDataSetChanged();
    }

    public CollectionClickListener getListener() {
        return listener;
    }

    public void setListener(CollectionClickListener listener) {
        // Only stored here; nothing in this adapter calls it.
        this.listener = listener;
    }

    public interface CollectionClickListener {

        /**
         * Receives the clicked bean and its position.
         */
        void onClick(CollectionBean collectionBean, int position);
    }
}
