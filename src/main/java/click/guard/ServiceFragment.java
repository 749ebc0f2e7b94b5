package click.guard;

import android.content.Context;
import android.graphics.Typeface;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

/**
 * The entry of an outside web-service SDK (page resource interception and its own typeface). The
 * app starts it with an empty key, which leaves it off: requests pass through unchanged and the
 * system typeface is used.
 */
public class ServiceFragment {

    private static final ServiceFragment INSTANCE = new ServiceFragment();

    public static ServiceFragment getInstance() {
        return INSTANCE;
    }

    /** Starts the SDK with its key; an empty key leaves it off. */
    public void init(Context context, String key) {
    }

    /** The response to use for a page request; without the SDK, the web view's own response. */
    public WebResourceResponse interceptRequest(Context context, WebResourceResponse response, String url) {
        return response;
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }
}
