/*
 * Lists service search results, showing each service name with the keyword highlighted in the
 * theme color, plus the service icon.
 */
package search;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

import click.guard.StringUtils2;

public class ServiceChildAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    public String keyword;

    public ServiceChildAdapter() {
        super(R.layout.service_list_child_item);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceBean entry) {

        holder.getTextView(R.id.tv_livehood).setText(StringUtils2.highlightKeyword(AppThemeInstance.getInstance().getThemeColorRes(), entry.getServicename(), keyword));
        // The icon loads through the holder's sized loader, with vc_default_image_1_1 as the
        // default image; the first argument 2 is passed as is.
        holder.loadImageSized(2, R.id.iv_livehood_pic, entry.getIcon(), R.drawable.vc_default_image_1_1);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
