/*
 * Shows extra menu functions as a single row kind, each row with an image and a name.
 */
package app.me.adapter;

import android.content.Context;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.subscribe.MeItemBean;
import com.dravator.basic.me.R;

import java.util.List;

import app.news.adapter.BaseNewsAdapter;

public class MeOtherFunctionAdapter extends BaseNewsAdapter<MeItemBean, XYBaseViewHolder> {

    public MeOtherFunctionAdapter(Context context, List<MeItemBean> data) {
        super(context, data);
    }

    @Override
    public int getItemType(int index) {
        // Every index maps to type 0, so one layout serves all rows.
        return 0;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.recycler_item_me_other_function;
    }

    @Override
    public void bindItem(XYBaseViewHolder viewHolder, int position, MeItemBean item) {
        // Image and text both come straight from the item, with no fallback here.
        viewHolder.showImageResource(R.id.iv_img, item.getItem_pic());
        viewHolder.setTextOrHide(R.id.tv_name, item.getItem_txt());
    }
}
