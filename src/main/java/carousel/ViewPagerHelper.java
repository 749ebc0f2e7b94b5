/*
 * Changes the paging animation of ViewPager, VerticalViewPager and ViewPager2 by writing their
 * private fields through reflection. For the first two, applyScrollDuration swaps the scroller
 * field for a FixedDurationScroller with the given duration and interpolator; for ViewPager2 it
 * replaces the internal RecyclerView's LinearLayoutManager with a Carousel2ScrollLayoutManger and
 * repoints ViewPager2's internal references to the new manager. relayout reselects the current
 * item and then sets a private field to false. Reflection errors are printed and swallowed, so
 * steps done before a failing lookup stay applied.
 */
package carousel;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dravator.carousel.Carousel2ScrollLayoutManger;
import com.dravator.carousel.VerticalViewPager;

import java.lang.reflect.Field;

/**
 * Helper class to handle ViewPager's scrolling duration.
 */
public class ViewPagerHelper {

    /**
     * refresh the ViewPager to make sure the related changes are updated
     *
     * @param viewPager ViewPager instance to be refreshed
     */
    public static void relayoutViewPager(ViewPager viewPager) {
        relayout(viewPager);
    }

    /**
     * refresh the vertical ViewPager to make sure the related changes are updated
     *
     * @param viewPager VerticalViewPager instance to be refreshed
     */
    public static void relayoutVerticalViewPager(VerticalViewPager viewPager) {
        relayout(viewPager);
    }

    public static void relayout(View viewPager) {
        Field field = null;
        try {
            if (viewPager instanceof ViewPager) {
                // The field is looked up before setCurrentItem, so a missing field throws and
                // skips the reselect as well.
                field = ViewPager.class.getDeclaredField("mFirstLayout");
                ((ViewPager)viewPager).setCurrentItem(((ViewPager)viewPager).getCurrentItem());
            } else if (viewPager instanceof VerticalViewPager){
                // The field name is matched as declared in VerticalViewPager; renaming that field
                // breaks this lookup at run time, not at compile time.
                field = VerticalViewPager.class.getDeclaredField("R");
                ((VerticalViewPager)viewPager).setCurrentItem(((VerticalViewPager)viewPager).getCurrentItem());
            }
            if (field != null) {
                field.setAccessible(true);
                field.set(viewPager, false);
            }
        } catch (Exception e) {
            // Errors are printed and not rethrown, so the call returns normally whether or not the
            // field was written.
            e.printStackTrace();
        }
    }

    public static void setupCarouselLayout(ViewPager2 viewPager2, int duration) {
        try {
            // ViewPager2 keeps its pages in a RecyclerView at child index 0; any other child type
            // throws ClassCastException, which the catch below absorbs.
            RecyclerView mRecyclerView = (RecyclerView) viewPager2.getChildAt(0);
            // Nothing is replaced while the RecyclerView has no layout manager.
            if (mRecyclerView.getLayoutManager() == null) {
                return;
            }
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            // Built from the existing manager, context and duration; the cast fails for any
            // manager that is not a LinearLayoutManager.
            Carousel2ScrollLayoutManger carousel2ScrollLayoutManger = new Carousel2ScrollLayoutManger(viewPager2.getContext(), (LinearLayoutManager) layoutManager,duration);
            mRecyclerView.setLayoutManager(carousel2ScrollLayoutManger);
            // ViewPager2 and two of its helpers each hold their own reference to the layout
            // manager, so each is pointed at the new instance to match what the RecyclerView now
            // uses.
            Field mLayoutManagerField = ViewPager2.class.getDeclaredField("mLayoutManager");
            mLayoutManagerField.setAccessible(true);
            mLayoutManagerField.set(viewPager2, carousel2ScrollLayoutManger);
            Field mPageTransformerAdapterField = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            mPageTransformerAdapterField.setAccessible(true);
            Object mPageTransformerAdapter = mPageTransformerAdapterField.get(viewPager2);
            // Helpers that are null are skipped; their field is looked up on the stored object's
            // runtime class.
            if (mPageTransformerAdapter != null) {
                Field mLayoutManager = mPageTransformerAdapter.getClass().getDeclaredField("mLayoutManager");
                mLayoutManager.setAccessible(true);
                mLayoutManager.set(mPageTransformerAdapter, carousel2ScrollLayoutManger);
            }
            Field mScrollEventAdapterField = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            mScrollEventAdapterField.setAccessible(true);
            Object mScrollEventAdapter = mScrollEventAdapterField.get(viewPager2);
            if (mScrollEventAdapter != null) {
                Field mLayoutManager = mScrollEventAdapter.getClass().getDeclaredField("mLayoutManager");
                mLayoutManager.setAccessible(true);
                mLayoutManager.set(mScrollEventAdapter, carousel2ScrollLayoutManger);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the ViewPager's scroll duration.
     *
     * @param viewPager ViewPager instance
     * @param duration  scroll auto duration in millisecond
     * @param interpolator  the animation interpolator, {@link Interpolator}
     */
    public static void setViewPagerScrollDuration(ViewPager viewPager, int duration, Interpolator interpolator) {
        applyScrollDuration(viewPager, duration, interpolator);
    }

    /**
     * Passes no interpolator, since the ViewPager2 path never uses it.
     */
    public static void setViewPager2ScrollDuration(ViewPager2 viewPager2, int duration) {
        applyScrollDuration(viewPager2, duration,null);
    }

    /**
     * Set the vertical ViewPager's scroll duration.
     *
     * @param viewPager ViewPager instance
     * @param duration  scroll auto duration in millisecond
     * @param interpolator  the animation interpolator, {@link Interpolator}
     */
    public static void setVerticalViewPagerScrollDuration(VerticalViewPager viewPager, int duration, Interpolator interpolator) {
        applyScrollDuration(viewPager, duration, interpolator);
    }

    public static void applyScrollDuration(View view, int duration, Interpolator interpolator) {
        // Zero or negative durations return before anything is touched.
        if (duration <= 0) return;
        if(view instanceof ViewPager2){
            // Only the duration reaches the new layout manager on this path; the interpolator
            // argument is dropped.
            setupCarouselLayout((ViewPager2) view,duration);
        }else {
            Field field = null;
            try {
                if (view instanceof ViewPager) {
                    field = ViewPager.class.getDeclaredField("mScroller");
                }  else if (view instanceof VerticalViewPager) {
                    // The field name is matched as declared in VerticalViewPager.
                    field = VerticalViewPager.class.getDeclaredField("j");
                }
                // Null when the view is neither pager type, so other views are left unchanged.
                if (field != null) {
                    field.setAccessible(true);
                    // A new scroller replaces the pager's own; both startScroll overloads in
                    // FixedDurationScroller use its stored duration, so every scroll the pager
                    // starts takes that time.
                    FixedDurationScroller scroller = new FixedDurationScroller(view.getContext(), interpolator);
                    field.set(view, scroller);
                    // Setting the duration after installing is enough, because the pager holds
                    // this same scroller object.
                    scroller.setDuration(duration);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
