/*
 * Binds policy entries to a single row layout that shows the name and creation time, with the name
 * highlighted in the theme colour where it matches the current keyword.
 */
package app.news.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import click.guard.StringUtils2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;

public class PolicyListAdapter extends BaseQuickAdapter<CqljPolicyBean, BaseViewHolder> {
    public String keyword;

    public PolicyListAdapter() {
        super(R.layout.item_cqlj_policy_list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CqljPolicyBean cqljPolicyBean) {
        // A null or empty keyword shows the plain name; appending "" turns a null name or time
        // into the text "null" instead of passing null to setText.
        if (TextUtils.isEmpty(keyword)) {
            holder.setText(R.id.tv_title, cqljPolicyBean.getName() + "");
        } else {
            holder.setText(R.id.tv_title, StringUtils2.highlightText(AppThemeInstance.getInstance().getThemeColorRes(),cqljPolicyBean.getName() + "", keyword));
        }
        holder.setText(R.id.tv_time, cqljPolicyBean.getCreateTime() + "");
    }

    /**
     * Only stores the keyword; rows already bound keep their old highlight until they are rebound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
