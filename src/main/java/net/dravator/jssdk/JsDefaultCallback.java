package net.dravator.jssdk;

import org.json.JSONObject;

/**
 * Replies to a page call {"actionName", "callbackActionName"?, ...}: the reply goes to the page's
 * bridge under callbackActionName, or under actionName when the call names no callback.
 */
public class JsDefaultCallback implements JsCallback2 {
    public static final String PAGE_BRIDGE = "xhJSBridge";

    private final String actionName;

    public JsDefaultCallback(JSONObject request) {
        String callback = request == null ? "" : request.optString("callbackActionName");
        this.actionName = callback.isEmpty() && request != null ? request.optString("actionName") : callback;
    }

    @Override
    public String getCallbackJsAction(JSONObject result) {
        JSONObject message = new JSONObject();
        try {
            message.put("actionName", actionName);
            message.put("parameters", result == null ? new JSONObject() : result);
        } catch (org.json.JSONException ignored) {
            // both values are plain: put does not fail
        }
        return "javascript:window." + PAGE_BRIDGE + "&&window." + PAGE_BRIDGE + ".nativeCallJS(" + message + ")";
    }
}
