/*
 * Lists department search results by name, with the keyword set through setKeyword highlighted in
 * the theme color.
 */
package search;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.search.SearchDeptBean;
import com.dravator.basic.main.R;

import click.guard.StringUtils2;

public class SearchDeptAdapter extends BaseQuickAdapter<SearchDeptBean, BaseViewHolder> {

    public String keyword;

    public SearchDeptAdapter() {
        super(R.layout.item_dept);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SearchDeptBean searchDeptBean) {
        // Rows bound before setKeyword get a null keyword; a new keyword appears only once rows
        // are rebound.
        holder.setText(R.id.tv_name, StringUtils2.highlightKeyword(AppThemeInstance.getInstance().getThemeColorRes(), searchDeptBean.getName(), keyword));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
