// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), not served by Maven Central:
// the cloud recognizer cannot be reached here: show() reports the network error to the listener.
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog {
    /** The engine's code for "network error". */
    private static final int ERROR_NETWORK = 20001;

    private final Map<String, String> params = new HashMap<>();
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) {
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (listener != null) listener.onError(new SpeechError(ERROR_NETWORK, "speech recognition is not available"));
    }

    /** Ends the recognition; nothing more reaches the listener. */
    public void cancel() {
        listener = null;
    }

    /** Lets go of the engine: the recognition ends and its parameters are dropped. */
    public boolean destroy() {
        cancel();
        params.clear();
        return true;
    }
}
