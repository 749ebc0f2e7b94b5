/*
 * Shows ShareItem entries in one row type laid out by rmcb_share_item2 and bound by
 * SelectImgHolder.
 */
package app.adapter;

import android.content.Context;

import com.dravator.rmcb.R;
import com.dravator.rmcb.core.holder.SelectImgHolder;

import model.ShareModel.ShareItem;
import viewholder.BaseItemViewHolder;

/**
 * 图集分享
 */
public class ShareImageAdapter extends MultiItemAdapter<ShareItem, BaseItemViewHolder> {
    public static final int TYPE_SHARE_IMAGE = 1;

    public ShareImageAdapter(Context context) {
        super(context);
        registerItemType(TYPE_SHARE_IMAGE, R.layout.rmcb_share_item2, SelectImgHolder.class);
    }

    @Override
    public int getViewType(ShareItem item) {
        return TYPE_SHARE_IMAGE;
    }

    @Override
    public String getItemKey(ShareItem item) {
        // Items with the same key share one SelectImgHolder instance in the holder cache.
        return item.getKey();
    }
}
