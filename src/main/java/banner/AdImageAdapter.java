package banner;

import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.core.R;
import com.dravator.basic.core.utils.ImageLoadHelper;
import com.dravator.basic.dao.model.response.live.ADDetailResponse;

import carousel.BannerHolder;

/**
 * Carousel page of a live room's ad: the ad's picture, whose address the ad carries in data.
 */
public class AdImageAdapter implements BannerHolder<ADDetailResponse> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_carousel_image;
    }

    @Override
    public void onBind(View view, ADDetailResponse item) {
        ImageView image = view.findViewById(R.id.iv_carousel);
        ImageLoadHelper.getInstance().loadImage(view.getContext(), image, item.getData());
    }
}
