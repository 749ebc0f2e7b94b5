/*
 * Scales and fades ViewPager2 pages by their offset from the current page, pivoting each neighbor
 * on its edge nearest the current page and raising the current page above the others with
 * translation Z. Both factors fall linearly from 1 at position 0 to minScale or minAlpha at
 * position ±1; the 1.0 defaults leave pages unchanged.
 */
package carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ScalePageTransformer implements ViewPager2.PageTransformer {

    public static final float DEFAULT_MIN_SCALE = 1.0f;
    public static final float DEFAULT_CENTER = 0.5f;
    public static final float DEFAULT_MIN_ALPHA = 1.0f;

    public float minScale = DEFAULT_MIN_SCALE;
    public float minAlpha = DEFAULT_MIN_ALPHA;
    /**
     * Compared with 0, the value of ViewPager2.ORIENTATION_HORIZONTAL; any other value is handled
     * as vertical.
     */
    public int orientation = ViewPager2.ORIENTATION_HORIZONTAL;

    public ScalePageTransformer() {
    }

    public ScalePageTransformer(float minScale, float minAlpha, int orientation) {
        this.minScale = minScale;
        this.minAlpha = minAlpha;
        this.orientation = orientation;
    }

    public void setMinAlpha(float minAlpha) {
        this.minAlpha = minAlpha;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        //设置缩放中心为页面中心
        view.setPivotY(pageHeight >> 1);
        view.setPivotX(pageWidth >> 1);
        if (position < 0) {
            //position<0：页面位于当前页的左侧（或上方），越靠近当前页越大越不透明
            float scale = minScale + (1 - minScale) * (1 + position);
            float alpha = minAlpha + (1 - minAlpha) * (1 + position);
            view.setAlpha(alpha);
            view.setScaleX(scale);
            view.setScaleY(scale);
            // The current page gets Z 100 and a neighbor at -1 gets 99, so the nearer page draws
            // on top where scaled pages overlap.
            view.setTranslationZ(100 + position);
            if (orientation == 0) {
                // Position -1 puts the pivot at the right edge (1.0 * width) and position 0 at the
                // center, so a left page shrinks toward the current page.
                view.setPivotX((-position * 0.5f + 0.5f) * pageWidth);
            } else {
                view.setPivotY((-position * 0.5f + 0.5f) * pageHeight);
            }
        } else {
            //position>=0：当前页或位于右侧（或下方）的页面，越靠近当前页越大越不透明
            float scale2 = minScale + (1 - minScale) * (1 - position);
            float alpha2 = minAlpha + (1 - minAlpha) * (1 - position);
            view.setAlpha(alpha2);
            view.setScaleX(scale2);
            view.setScaleY(scale2);

            view.setTranslationZ(100 - position);
            if (orientation == 0) {
                // Mirror of the left case: position 1 puts the pivot at x = 0, the edge facing the
                // current page.
                view.setPivotX((0.5f * (1 - position)) * pageWidth);
            } else {
                view.setPivotY((0.5f * (1 - position)) * pageHeight);

            }
        }
    }
}
