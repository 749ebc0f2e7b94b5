/*
 * Lists share targets with one of three layouts, all bound by ShareHolder. shareStyle picks the
 * layout for every item at once.
 */
package app.news.adapter;

import android.content.Context;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.ShareHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ShareUtils;

public class ShareAdapter extends MultiItemAdapter<ShareUtils.ShareItem, XYBaseViewHolder> {

    public static final int TYPE_SHARE = 1;
    public static final int TYPE_POSTER = 2;
    public static final int TYPE_VERTICAL = 3;

    /**
     * 0 by default, which resolveItemType treats as TYPE_SHARE. Any other value is used as the
     * view type directly, so only 1 to 3 match a registered layout.
     */
    public int shareStyle;


    public ShareAdapter(Context context) {
        super(context);
        registerHolder(TYPE_SHARE, R.layout.share_item, ShareHolder.class);
        registerHolder(TYPE_POSTER, R.layout.share_poster_item, ShareHolder.class);
        registerHolder(TYPE_VERTICAL, R.layout.share_item_vertical, ShareHolder.class);
    }

    @Override
    public int resolveItemType(ShareUtils.ShareItem shareItem) {
        return shareStyle == 0 ? TYPE_SHARE : shareStyle;
    }

    @Override
    public String getItemKey(ShareUtils.ShareItem shareItem) {
        // Keys come from hashCode, so items with equal hash codes share a key.
        return shareItem.hashCode() + "";
    }

    public void setShareStyle(int shareStyle) {
        this.shareStyle = shareStyle;
    }
}
