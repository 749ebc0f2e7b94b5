package jsbridge;

import callbacks.JsonResultCallback;

/** Answers one named call from a web page's bridge: the page's data in, the reply to callback. */
public interface BridgeHandler {

    void handle(String data, JsonResultCallback callback);
}
