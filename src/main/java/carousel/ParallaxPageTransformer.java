package carousel;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A {@link ViewPager2.PageTransformer} that translates each page by its position times a fixed offset.
 */
public final class ParallaxPageTransformer implements ViewPager2.PageTransformer {
    public int offset;
    /**
     * Creates a new {@link ParallaxPageTransformer} with the given offset.
     */
    public ParallaxPageTransformer(@Px int offset) {
        this.offset = offset;
    }

    /**
     * Find the ViewPager2 that contains the passed view.
     *
     * @param view the view to check.
     * @return The viewpager that contains the view.
     */
    public final ViewPager2 findViewPager(@NonNull View view) {
        // Pages sit inside ViewPager2's internal RecyclerView, so the pager is the page's
        // grandparent.
        ViewParent viewPager = view.getParent();
        ViewParent parent = viewPager.getParent();

        if ((viewPager instanceof RecyclerView) && (parent instanceof ViewPager2)) {
            return (ViewPager2) parent;
        } else {
            // This runs on every transformPage call, so any page not hosted this way throws.
            throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
        }
    }

    /**
     * Sets the translation offset per page position.
     *
     * @param offset the new offset.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        ViewPager2 viewPager = findViewPager(page);
        // For example, an offset of 100 px at position -0.5 gives -50 px, and the current page
        // (position 0) stays in place.
        float translation = position * offset;
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationX(translation);
        } else {
            page.setTranslationY(translation);
        }
    }
}
