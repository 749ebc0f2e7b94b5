package net.dravator.jssdk;

import org.json.JSONObject;

/** The reply channel of one page call: the JavaScript that hands result back to the page. */
public interface JsCallback2 {
    String getCallbackJsAction(JSONObject result);
}
