package net.dravator.jssdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page bridge (window.xhAppJSBridge): the page calls callNative with
 * {"actionName", "parameters", "callbackActionName"}; the action goes, on the main thread, to the
 * handler with a JsDefaultCallback that carries the reply back. A call with no action, or while
 * the activity is finishing, is dropped.
 */
public class JsBridge2 {

    /** Does one page action; false when it does not know the action. */
    public interface ActionHandler {
        boolean onAction(String action, JSONObject parameters, JsCallback2 callback);
    }

    private final Activity activity;
    private final ActionHandler handler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JsBridge2(Activity activity, ActionHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @JavascriptInterface
    public void callNative(String json) {
        if (TextUtils.isEmpty(json) || handler == null) {
            return;
        }
        final JSONObject request;
        try {
            request = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        final String action = request.optString("actionName");
        if (TextUtils.isEmpty(action)) {
            return;
        }
        JSONObject parameters = request.optJSONObject("parameters");
        final JSONObject params = parameters == null ? new JSONObject() : parameters;
        mainHandler.post(() -> {
            if (activity == null || !activity.isFinishing()) {
                handler.onAction(action, params, new JsDefaultCallback(request));
            }
        });
    }
}
