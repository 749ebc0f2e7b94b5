package adapters;

import androidx.viewpager2.widget.ViewPager2;

import carousel.ScalePageTransformer;

/** Style 5: the pages beside the current one shrink and fade as they move away. */
public class CarouselPageTransformer extends ScalePageTransformer {

    public CarouselPageTransformer() {
        super(0.85f, 0.6f, ViewPager2.ORIENTATION_HORIZONTAL);
    }
}
