/*
 * Lists program entries through the shared multi-item adapter with a single registered holder and
 * layout. Each entry's key is its id, and every entry maps to TYPE_LIST.
 */
package app.rtf.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.holder.RftVodListHolder;

import app.news.adapter.MultiItemAdapter;

public class VodListAdapter extends MultiItemAdapter<ProgramBean, XYBaseViewHolder> {

    public static final int TYPE_LIST = 1;

    public VodListAdapter(Context context) {
        super(context);

        registerHolder(TYPE_LIST, R.layout.rft_vod_list_item, RftVodListHolder.class);
    }

    @Override
    public String getItemKey(ProgramBean item) {
        return item.getId();
    }

    @Override
    public int resolveItemType(ProgramBean item) {
        return TYPE_LIST;
    }
}
