/*
 * Detaches a target view from its container and records the context, the container, the view and
 * the view's former index in a TargetContext. This lets a state layout be put back at the same
 * spot later.
 */
package app.loadsir;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.core.TargetContext;

public class LoadSirRegistry {
    /**
     * Accepts an Activity or a View; anything else throws. The target is detached from its parent
     * and handed to TargetContext together with the parent and its former index.
     */
    public static TargetContext register(Object obj) {
        ViewGroup parent;
        int insertPosition;
        View view;
        Context context;
        if (obj instanceof Activity) {
            Activity activity = (Activity) obj;
            parent = (ViewGroup) activity.findViewById(android.R.id.content);
            context = activity;
        } else if (obj instanceof View) {
            View container = (View) obj;
            parent = (ViewGroup) container.getParent();
            context = container.getContext();
        } else {
            throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
        }

        // A View with no parent counts as zero children, so its index stays 0 and nothing is
        // removed later.
        int childCount = parent == null ? 0 : parent.getChildCount();
        View targetView;
        int index = 0;

        if (obj instanceof View) {
            targetView = (View) obj;

            // Linear scan for the target's position. For example, if it is the third child of its
            // parent, index becomes 2.
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                if (child == targetView) {
                    index = i;
                    break;
                }
            }
        } else {
            // For an Activity, the first child of the content frame is taken and its index stays
            // 0.
            targetView = parent == null ? null : parent.getChildAt(0);
        }

        // Reached for an Activity whose content frame is missing or empty.
        if (targetView == null) {
            throw new IllegalArgumentException(String.format("enexpected error when register LoadSir in %s", obj.getClass().getSimpleName()));
        }

        insertPosition = index;
        view = targetView;

        if (parent != null) {
            parent.removeView(view);
        }

        return new
                TargetContext
                (context, parent, view, insertPosition);
    }

    /**
     * True only when called on the thread that owns the main Looper.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
