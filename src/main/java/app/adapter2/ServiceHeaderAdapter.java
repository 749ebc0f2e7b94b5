/*
 * Binds a service header item by loading its icon into iv_img. A null icon leaves the image view
 * as it was, and no text is bound.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.R;

public class ServiceHeaderAdapter extends BaseQuickAdapter<ServiceBean, XYBaseViewHolder> {

    public ServiceHeaderAdapter() {
        super(R.layout.item_service_theme_header);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceBean serviceBean) {

        if(serviceBean.getIcon() != null){
            holder.loadImageSized(5, R.id.iv_img, serviceBean.getIcon(),
                    R.drawable.vc_default_image_1_1);
        }

    }
}
