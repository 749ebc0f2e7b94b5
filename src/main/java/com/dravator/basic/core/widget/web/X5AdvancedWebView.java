/*
 * Joins page scripts to native handlers: init installs a wrapping client and a JavaScript object
 * under NATIVE_NAME, each finished page gets BRIDGE_SCRIPT, the script's callHandler sends name,
 * text and a callback id to NativeBridge.send, and dispatch runs the named handler on the main
 * thread. A handler's reply goes back as a script that calls _handleResponse with the same id,
 * which runs and forgets the page's callback. Shared state is the handler map, filled by
 * registerHandler, and the main-thread Handler that every cross-thread step is posted through.
 */
package com.dravator.basic.core.widget.web;

import android.graphics.Bitmap;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import jsbridge.BridgeHandler;

/**
 * A web view that carries the WebViewJavascriptBridge protocol: once a page has loaded it gets
 * window.WebViewJavascriptBridge, whose callHandler(name, data, callback) runs the native handler
 * registered under that name and hands its JSON reply to the page's callback.
 */
public class X5AdvancedWebView extends WebView {

    /** The name of the native object that the page's bridge script sends through. */
    public static final String NATIVE_NAME = "SmartJSBridgeNative";

    /**
     * The opening guard makes re-injection into the same page harmless. Callback ids run cb_1,
     * cb_2 and so on; a function passed as data becomes the callback, null or undefined data is
     * sent as an empty string, a string as is and anything else as JSON text, and a call with no
     * callback sends the id ''. The ready event lets page code that ran before injection wait for
     * the bridge.
     */
    private static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},uid=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){var id='';"
            + "if(typeof data==='function'){callback=data;data=null;}"
            + "if(callback){id='cb_'+(++uid);callbacks[id]=callback;}"
            + "var text=(data===undefined||data===null)?'':(typeof data==='string'?data:JSON.stringify(data));"
            + "window." + NATIVE_NAME + ".send(name,text,id);},"
            + "registerHandler:function(){},"
            + "_handleResponse:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    /**
     * One handler per name; dispatch drops a call whose name has none, so that page callback never
     * runs.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * Posts work onto the main thread, where WebView methods are meant to be called.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public X5AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public X5AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public X5AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by every constructor. The JavaScript setting lets the bridge script run, and
     * super.setWebViewClient puts a BridgeClient with no page client in place, so pages get the
     * bridge even if no client is ever set.
     */
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new NativeBridge(), NATIVE_NAME);
        super.setWebViewClient(new BridgeClient(null));
    }

    /** Makes the handler answer the page's calls under name; a later one replaces it. */
    public void registerHandler(String name, BridgeHandler handler) {
        // A null handler is ignored and leaves any handler already under that name.
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    /** Loads url; subclasses add the theme and headers. */
    public void loadUrlWithTheme(String url, boolean isAddHead) {
        // isAddHead is not read here.
        super.loadUrl(url);
    }

    /** The page's own client still gets every call; the bridge script is added after each page. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // Each call replaces the wrapper; null leaves a BridgeClient that only does the default
        // work.
        super.setWebViewClient(new BridgeClient(client));
    }

    /** Puts the bridge script into the page that is showing. */
    public void injectBridge() {
        // The script's result is not wanted, hence the null callback.
        evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    private void dispatch(String name, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            return;
        }
        // The handler may answer at any time; its reply is posted to the main thread before it
        // reaches the page.
        handler.handle(data, json -> {
            // An empty id means the page passed no callback, so nothing goes back.
            if (TextUtils.isEmpty(callbackId)) {
                return;
            }
            // Quoting turns the reply into a JavaScript string literal, so the page callback
            // receives text: a reply {"ok":1} arrives as the string {"ok":1}, and null arrives as
            // ''.
            String reply = JSONObject.quote(json == null ? "" : json);
            // The guard makes the reply do nothing if the page showing by then has no bridge.
            String script = "window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._handleResponse("
                    + JSONObject.quote(callbackId) + "," + reply + ");";
            mainHandler.post(() -> evaluateJavascript(script, null));
        });
    }

    /** What the bridge script calls, on a binder thread: the work moves to the main thread. */
    public class NativeBridge {
        @JavascriptInterface
        public void send(final String name, final String data, final String callbackId) {
            mainHandler.post(() -> dispatch(name, data, callbackId));
        }
    }

    /** Hands every call on to the page's client and adds the bridge script when a page is done. */
    private class BridgeClient extends WebViewClient {
        private final WebViewClient client;

        BridgeClient(WebViewClient client) {
            this.client = client;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Without a page client each method falls back to the default WebViewClient behaviour.
            return client != null ? client.shouldOverrideUrlLoading(view, url) : super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return client != null ? client.shouldOverrideUrlLoading(view, request) : super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (client != null) {
                client.onPageStarted(view, url, favicon);
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (client != null) {
                client.onPageFinished(view, url);
            } else {
                super.onPageFinished(view, url);
            }
            // Runs after the page's own client has seen the finish, on every finished load.
            injectBridge();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (client != null) {
                client.onReceivedError(view, errorCode, description, failingUrl);
            } else {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (client != null) {
                client.onReceivedError(view, request, error);
            } else {
                super.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (client != null) {
                client.onReceivedSslError(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return client != null ? client.shouldInterceptRequest(view, url) : super.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return client != null ? client.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            if (client != null) {
                client.onLoadResource(view, url);
            } else {
                super.onLoadResource(view, url);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            if (client != null) {
                client.doUpdateVisitedHistory(view, url, isReload);
            } else {
                super.doUpdateVisitedHistory(view, url, isReload);
            }
        }
    }
}
