/*
 * Binds each service in the right-hand list to a single title text. This adapter does no image
 * loading and sets no click handling.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

public class ServiceThemeRightAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    public ServiceThemeRightAdapter() {
        super(R.layout.item_service_theme_more_right);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceBean serviceBean) {

        // A null name leaves the title empty.
        if (serviceBean.getServicename() != null) {
            holder.getTextView(R.id.tv_title).setText(serviceBean.getServicename());
        } else {
            holder.getTextView(R.id.tv_title).setText("");
        }
    }
}
