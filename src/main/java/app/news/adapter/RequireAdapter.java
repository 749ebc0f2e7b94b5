/*
 * Shows a list of requirement strings, one per row, each passed to setTextOrHide for the
 * tv_require view in the require-item layout.
 */
package app.news.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.XYBaseViewHolder;

public class RequireAdapter extends BaseQuickAdapter<String, XYBaseViewHolder> {

    public RequireAdapter() {
        super(R.layout.item_rct_require);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, String item) {
        holder.setTextOrHide(R.id.tv_require, item);
    }
}
