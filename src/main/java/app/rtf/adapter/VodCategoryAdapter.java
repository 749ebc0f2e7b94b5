/*
 * Lists on-demand categories with one registered holder and one item type, and keeps a selected
 * index that callers set and read.
 */
package app.rtf.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.VodCategoryListResult;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftVodCategoryHolder;

import app.news.adapter.MultiItemAdapter;

public class VodCategoryAdapter extends MultiItemAdapter<VodCategoryListResult, XYBaseViewHolder> {

    public static final int TYPE_CATEGORY = 1;

    /**
     * Defaults to 0, so the first category counts as selected until set; setting it refreshes no
     * rows.
     */
    public int selectedIndex;

    public VodCategoryAdapter(Context context) {
        super(context);

        registerHolder(TYPE_CATEGORY, R.layout.item_vod_category, RftVodCategoryHolder.class);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Every category returns a null key, so none supplies an identity of its own to the base
     * adapter.
     */
    @Override
    public String getItemKey(VodCategoryListResult item) {
        return null;
    }

    @Override
    public int resolveItemType(VodCategoryListResult item) {
        return TYPE_CATEGORY;
    }
}
