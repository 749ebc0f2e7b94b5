/*
 * Lists QaDetailBean items in MultiItemAdapter under one view type, drawn by
 * PoliticListItemHolder, with each item's id as its key.
 */
package politics;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.politics.QaDetailBean;
import com.dravator.module_politics.R;
import com.dravator.module_politics.holder.PoliticListItemHolder;

import app.news.adapter.MultiItemAdapter;

public class PoliticListAdapter extends MultiItemAdapter<QaDetailBean, XYBaseViewHolder> {
    public PoliticListAdapter(Context context) {
        super(context);
        registerHolder(TYPE_LIST, R.layout.item_politic_detail_list, PoliticListItemHolder.class);
    }

    /**
     * A compile-time constant, so the constructor above can use it even though it is declared
     * later.
     */
    public static final int TYPE_LIST = 1;

    @Override
    public int resolveItemType(QaDetailBean qaDetailBean) {
        return TYPE_LIST;
    }

    @Override
    public String getItemKey(QaDetailBean qaDetailBean) {
        return qaDetailBean.getId();
    }
}
