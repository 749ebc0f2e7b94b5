/*
 * Binds each area's name into a row and marks the chosen area through the name view's selected
 * state.
 */
package area;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.news.R;

/** The areas in the area picker: each area's name, the selected one marked. */
public class AreaListAdapter extends BaseQuickAdapter<ChannelBean, BaseViewHolder> {

    public AreaListAdapter() {
        super(R.layout.item_area_list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ChannelBean item) {
        holder.setText(R.id.tv_area_name, item.getName());
        // Set on every bind, true or false, so a recycled row does not keep the previous area's
        // selected state.
        holder.getView(R.id.tv_area_name).setSelected(item.getSelected());
    }
}
