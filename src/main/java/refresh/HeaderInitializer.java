package refresh;

import android.content.Context;

/**
 * A refresh header that adds its own views once, when it is built (SmartRefreshHeaderView calls initViews at
 * the end of construction).
 */
public interface HeaderInitializer {
    void initViews(Context context);
}
