package app.adapter2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.main.R;

/**
 * 机构右侧列表适配器: one row per organ of the selected institution, showing its name.
 */
public class OrganAdapter extends BaseQuickAdapter<OrganBean, BaseViewHolder> {

    public OrganAdapter() {
        super(R.layout.item_dept);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OrganBean item) {
        holder.setText(R.id.tv_name, item.getName());
    }
}
