package bridge;

import android.content.Context;

/**
 * The JavaScript interface of a manuscript's text page, bound to the page's context.
 */
public class JsBridge {

    private final Context context;

    public JsBridge(Context context) {
        this.context = context;
    }
}
