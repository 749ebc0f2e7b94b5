/*
 * Shows search suggestion strings, each with the current keyword highlighted in the theme color.
 */
package search;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;

import click.guard.StringUtils2;

public class SearchAuxiliaryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public String keyword;

    public SearchAuxiliaryAdapter() {
        super(R.layout.item_auxiliary_search);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String s) {
        TextView content = holder.getView(R.id.tv_name);
        // Passes the color from getThemeColorInt, while the other search adapters pass
        // getThemeColorRes; keyword stays null until setKeyword is called.
        content.setText(StringUtils2.highlightKeyword(AppThemeInstance.getInstance().getThemeColorInt(), s, keyword));
    }
}
