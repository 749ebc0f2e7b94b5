/*
 * Shows PhotoBean items in a single row type bound by PhotoHolder, keyed by each photo's path.
 */
package app.adapter;

import android.content.Context;

import com.dravator.rmcb.R;
import com.dravator.rmcb.core.holder.PhotoHolder;
import com.dravator.rmcb.dao.model.response.work.PhotoBean;

import viewholder.BaseItemViewHolder;

public class PhotoAdapter extends MultiItemAdapter<PhotoBean, BaseItemViewHolder> {
    /**
     * Stored and returned only; nothing in this class calls it.
     */
    public PhotoClickListener clickListener;

    /**
     * Only type 1 is registered in the constructor, so this must stay 1 or convertItem finds no
     * holder map for the returned type.
     */
    public int viewType=1;
    public PhotoAdapter(Context context) {
        super(context);
        registerItemType(1, R.layout.rmcb_item_photo, PhotoHolder.class);
    }

    @Override
    public int getViewType(PhotoBean item) {
        return viewType;
    }

    @Override
    public String getItemKey(PhotoBean item) {
        return item.getPath();
    }

    public interface PhotoClickListener {
        void onPhotoClick(int position);
    }


    public PhotoClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(PhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
