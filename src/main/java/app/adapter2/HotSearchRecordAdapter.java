/*
 * Binds plain strings into a search-record list, writing each string into the row's name text view
 * with no other logic or state.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

public class HotSearchRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public HotSearchRecordAdapter() {
        super(R.layout.list_item_hot_search_record);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String msg) {
        holder.setText(R.id.tv_name, msg);
    }

}
