/*
 * Binds plain strings into a search-record list using its own row layout, writing each string into
 * the name text view with no further logic or state.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.main.R;

public class SearchRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SearchRecordAdapter() {
        super(R.layout.list_item_lj_search_record);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String msg) {
        holder.setText(R.id.tv_name, msg);
    }
}
