/*
 * Lists collected news items with their title and publish time, using one view type and one
 * layout, and shows a delete icon on each row while editMode is on.
 */
package app.me.adapter;

import android.content.Context;
import android.view.View;

import app.news.adapter.BaseNewsAdapter;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.news.CollectBean;
import com.dravator.basic.me.R;

/**
 * 描述： 收藏列表适配器
 */
public class CollectAdapter extends BaseNewsAdapter<CollectBean, XYBaseViewHolder> {

    public boolean editMode;

    public CollectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_collection;
    }

    @Override
    public void bindItem(XYBaseViewHolder holder, int position, CollectBean item) {
        holder.setTextOrHide(R.id.tv_content, item.getTitle());
        holder.setTextOrHide(R.id.tv_date, item.getPublishTime());
        // The delete icon is GONE rather than INVISIBLE outside edit mode, so it takes no space in
        // the row.
        holder.setViewVisibility(R.id.iv_del, editMode ? View.VISIBLE : View.GONE);
    }

    public void setEditMode(boolean editMode) {
        // The whole list is rebound so every visible row picks up the new delete-icon visibility.
        this.editMode = editMode;
        notifyDataSetChanged();

    }

}
