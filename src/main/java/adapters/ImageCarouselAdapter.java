/*
 * Binds carousel pages: an image, loaded with a 16:9 placeholder, and an optional title.
 * Subclasses pick a layout and set itemStyle or showTitle in their constructors. itemStyle 1 clips
 * the image to rounded corners. The title shows only when showTitle is true and the item does not
 * ask to hide it.
 */
package adapters;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;

import java.util.List;

import carousel.BaseRecyclerHolder;
import carousel.SingleLayoutAdapter;
import click.guard.ImageLoader;

/**
 * Carousel pages of an image with its title over the bottom edge. Item style 1 rounds the image's
 * corners. A page with a video gets its player in video_player_container from the carousel view.
 */
public class ImageCarouselAdapter<T extends CarouselData> extends SingleLayoutAdapter<T> {

    /**
     * Subclasses assign this directly in their constructors, before any binding. setItemStyle also
     * redraws the pages.
     */
    public int itemStyle;
    public boolean showTitle = true;

    public ImageCarouselAdapter(List<T> data) {
        this(R.layout.layout_carousel_image, data);
    }

    public ImageCarouselAdapter(int layoutId, List<T> data) {
        super(layoutId, data);
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
        // The notify call is needed because the pages already bound keep their old clipping until
        // they are rebound.
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseRecyclerHolder holder, T item) {
        ImageView image = holder.getView(R.id.iv_carousel);
        ImageLoader.loadImageWithPlaceholders(ImageLoader.STYLE_NONE, image.getContext(), image, item.getCarouselImg(),
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        if (itemStyle == 1) {
            // The corner radius is 8dp converted to pixels, so at density 3 it is 24px.
            float radius = 8 * image.getResources().getDisplayMetrics().density;
            image.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is computed from the view's current size, so it follows resizes.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            image.setClipToOutline(true);
        } else {
            // Clipping is turned off on every other style, because a recycled image may still have
            // it on from style 1.
            image.setClipToOutline(false);
        }
        TextView title = holder.getView(R.id.tv_carousel_title);
        // Layouts without a title view skip this block.
        if (title != null) {
            boolean shown = showTitle && !item.isNotShowCarouseTitle();
            title.setVisibility(shown ? View.VISIBLE : View.GONE);
            // The text is set even while the title is hidden.
            title.setText(item.getCarouselTitle());
        }
    }
}
