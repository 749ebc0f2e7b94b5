// Stand-in for the refresh header used with LRecyclerView (com.github.jdsjlzx), not served by Maven Central:
// a progress spinner tinted with the shared theme colour, shown while the list refreshes.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class CustomRefreshHeader extends LinearLayout {
    /** Theme colour of every refresh header (the callers set it as the theme changes). */
    public static int themeColor;
    /** Drawable resource of the refresh animation, 0 for the platform spinner. */
    public static int refreshAnimRes;

    private final ProgressBar progress;

    public CustomRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        if (refreshAnimRes != 0) progress.setIndeterminateDrawable(context.getResources().getDrawable(refreshAnimRes));
        if (themeColor != 0) progress.setIndeterminateTintList(ColorStateList.valueOf(themeColor));
        int size = (int) (32 * context.getResources().getDisplayMetrics().density);
        addView(progress, new LayoutParams(size, size));
        setVisibility(GONE);
    }

    public void onRefreshing() {
        setVisibility(VISIBLE);
    }

    public void refreshComplete() {
        setVisibility(GONE);
    }
}
