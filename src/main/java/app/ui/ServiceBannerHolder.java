/*
 * Binds a service group to a banner page with three fixed slots: left, right-top and right-bottom.
 * Every slot is hidden first. Then the first three services at most each fill one slot in order
 * with a name, an icon and a click handler, and any beyond three are ignored. A tap passes a
 * fast-click check before AppNavigator handles the service, and the bottom padding from
 * setBottomPadding is applied on every bind.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import java.util.List;

import carousel.BannerHolder;
import app.imageloader.ImageLoaderFacade;

public class ServiceBannerHolder implements BannerHolder<ServiceGroupBean> {

    public Context context;
    public int bottomPadding;

    public ServiceBannerHolder(Context context) {
        this.context = context;

    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_banner_government_service;
    }

    @Override
    public void bindData(View view, ServiceGroupBean item) {
        ConstraintLayout container = view.findViewById(R.id.cl_container);
        ImageView imageOne = view.findViewById(R.id.iv_img_left);
        ImageView imageTwo = view.findViewById(R.id.iv_img_right_top);
        ImageView imageThree = view.findViewById(R.id.iv_img_right_bottom);

        // Each slot is reset so that only the services in this item show. INVISIBLE keeps the
        // space, so with two services the right-bottom slot stays empty but still laid out.
        imageOne.setVisibility(View.INVISIBLE);
        imageTwo.setVisibility(View.INVISIBLE);
        imageThree.setVisibility(View.INVISIBLE);

        TextView textOne = view.findViewById(R.id.tv_left);
        TextView textTwo = view.findViewById(R.id.tv_right_top);
        TextView textThree = view.findViewById(R.id.tv_right_bottom);

        textOne.setVisibility(View.INVISIBLE);
        textTwo.setVisibility(View.INVISIBLE);
        textThree.setVisibility(View.INVISIBLE);


        List<ServiceBean> services = item.getServiceList();
        // A null list leaves every slot hidden; the padding is still applied.
        if (null != services) {
            int count = services.size();
            if (count >= 1) {
                ServiceBean service = services.get(0);
                bindService(context, imageOne, textOne, service);
            }
            if (count >= 2) {
                ServiceBean service = services.get(1);
                bindService(context, imageTwo, textTwo, service);
            }
            if (count >= 3) {
                ServiceBean service = services.get(2);
                bindService(context, imageThree, textThree, service);
            }
        }

        // bottomPadding is 0 until setBottomPadding is called.
        container.setPadding(0, 0, 0, this.bottomPadding);
    }

    public void bindService(final Context context, ImageView imageView, TextView textView, final ServiceBean service) {
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.VISIBLE);

        textView.setText(service.getServicename());

        // The icon is loaded with the holder's context, while the click handler uses the parameter
        // context; the placeholder is shown until the icon loads.
        ImageLoaderFacade.newBuilder(this.context)
                .placeholder(R.drawable.vc_default_image_16_9)
                .load(service.getIcon()).into(imageView);

        imageView.setOnClickListener(v -> openService(context, service, v));
    }


    public static void openService(Context context, ServiceBean serviceBean, View v) {
        // Rapid repeat taps return without navigating.
        if (click.guard.ClickGuard.isFastClick()) {
            return;
        }
        AppNavigator.handleServiceClick(context, serviceBean);
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }


}
