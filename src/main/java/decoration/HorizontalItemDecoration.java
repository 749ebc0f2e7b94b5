package decoration;

import android.content.Context;

/**
 * Gaps of a horizontal service row: the same gaps as the horizontal card lists.
 */
public class HorizontalItemDecoration extends SpaceItemDecoration2 {

    public HorizontalItemDecoration(Context context) {
        super(context);
    }
}
