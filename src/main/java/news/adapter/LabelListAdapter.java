/*
 * Shows label items in a multi-type list with one registered type, 1, whose rows are bound by
 * ShieldLabelItemHolder. Each item is keyed by its label text, so two items with equal labels get
 * the same key.
 */
package news.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.main.LabelBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.holder.ShieldLabelItemHolder;

import app.news.adapter.MultiItemAdapter;

public class LabelListAdapter extends MultiItemAdapter<LabelBean, XYBaseViewHolder> {

    public LabelListAdapter(Context context) {
        super(context);
        registerHolder(1, R.layout.item_label_list, ShieldLabelItemHolder.class);
    }

    @Override
    public String getItemKey(LabelBean labelBean) {
        return labelBean.getLabel();
    }

    @Override
    public int resolveItemType(LabelBean labelBean) {
        return 1;
    }
}
