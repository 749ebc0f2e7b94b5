package al;

import android.content.Context;

/**
 * Converts dp to pixels on the device's screen.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
