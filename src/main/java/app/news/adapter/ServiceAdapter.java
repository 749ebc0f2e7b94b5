/*
 * Binds service grid cells from news items. Content type 102 is a fixed "more" entry whose label
 * and icon depend on edition checks. Every other item shows its service bean's icon and name.
 */
package app.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import advert.EditionChecks;
import click.guard.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {
    public ServiceAdapter(@Nullable List<NewsItemBean> data) {
        super(R.layout.item_eerduosi_middle_navigation, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item) {
        ServiceBean serviceBean = item.getServiceBean();
        ImageView imageView = helper.getView(R.id.iv_channel_logo);
        // The 102 branch never reads the service bean, so it may be null there; all other items
        // need a non-null bean.
        if (item.getContentType() == 102) {
            if (EditionChecks.isEditionG() || EditionChecks.isEditionZ()) {
                helper.setText(R.id.tv_channel_name, R.string.string_more_service);
                imageView.setImageResource(R.drawable.ic_more_service_cqlj);
            }else {
                helper.setText(R.id.tv_channel_name, R.string.string_more);
                imageView.setImageResource(R.drawable.ic_more_service_eerduosi);
            }
        } else {
            // The square default image serves as both placeholder images.
            ImageLoader.loadImageWithPlaceholders(1, getContext(), imageView, serviceBean.getIcon(), R.drawable.vc_default_image_1_1, R.drawable.vc_default_image_1_1);
            helper.setText(R.id.tv_channel_name, serviceBean.getServicename());
        }
    }
}
