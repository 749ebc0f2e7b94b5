/*
 * Fills a focus-carousel page with the item's carousel image and its title; because bindView is
 * overridden, calls made through onItemBound or bindData also land here.
 */
package banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;

import carousel.BannerHolder;
import click.guard.ImageLoader;

/** A focus-carousel card: the headline's carousel image with its title below. */
public class FocusCardHolder implements BannerHolder<NewsItemBean> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_banner_focus_card;
    }

    @Override
    public void bindView(View view, NewsItemBean item) {
        ImageView image = view.findViewById(R.id.iv_img);
        // The same default drawable is given for both placeholder arguments, and STYLE_NONE is
        // passed as the style.
        ImageLoader.loadImageWithPlaceholders(ImageLoader.STYLE_NONE, view.getContext(), image, item.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(item.getTitle());
    }
}
