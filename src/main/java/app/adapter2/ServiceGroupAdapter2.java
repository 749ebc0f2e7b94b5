/*
 * Binds a service group to a grid cell with a cover image and a title. ServiceThemeAdapter creates
 * it as the child grid of each group card.
 */
package app.adapter2;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

public class ServiceGroupAdapter2 extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {

    public ServiceGroupAdapter2() {
        super(R.layout.item_service_theme_four);
    }

    @Override
    public void convert(@NonNull XYBaseViewHolder holder, ServiceGroupBean serviceGroupBean) {

        // Each field is bound when it is non-null. A null field resets that view to its default.
        if(serviceGroupBean.getCoverImg() != null){
            holder.loadImageSized(3, R.id.iv_img, serviceGroupBean.getCoverImg(),
                    R.drawable.vc_default_image_1_1);
        } else {
            holder.setImageResource(R.id.iv_img, R.drawable.vc_default_image_1_1);
        }

        if (serviceGroupBean.getGroupname() != null) {
            // A present name goes through setTextOrHide, while the null branch sets empty text
            // directly instead of hiding the view.
            holder.setTextOrHide(R.id.tv_title, serviceGroupBean.getGroupname());
        } else {
            holder.setText(R.id.tv_title, "");
        }

    }
}
