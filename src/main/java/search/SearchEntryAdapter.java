/*
 * Lists entry search results, setting each row's name view to the entry title with no keyword
 * highlighting.
 */
package search;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.model.response.search.SearchEntryResponse;
import com.dravator.basic.main.R;

public class SearchEntryAdapter extends BaseQuickAdapter<SearchEntryResponse.EntryBean.EntryListBean, BaseViewHolder> {

    public SearchEntryAdapter() {
        super(R.layout.item_entry);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SearchEntryResponse.EntryBean.EntryListBean entryBean) {
        // Only the title is read from each entry.
        holder.setText(R.id.tv_name, entryBean.getTitle());
    }
}
