package callback;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Closes the screen that started a route once the new screen has opened, so that back does not
 * return to it (the guide, the basic mode, the elder-edition prompt).
 */
public class ActivityNavigationCallback extends NavCallback {

    private final Context context;

    public ActivityNavigationCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
