package carousel;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Custom Scroller class that can change the auto scroll duration.
 */
public class FixedDurationScroller extends Scroller {

    /**
     * In milliseconds. Every scroll uses this value, whatever duration the caller passes.
     */
    public int duration = 1000;

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * Set the scroll auto duration.
     * @param duration auto scroll duration in millisecond
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is ignored in favour of this.duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
