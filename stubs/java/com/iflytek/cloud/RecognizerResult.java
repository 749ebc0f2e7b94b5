// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), not served by Maven Central: a recognition result as the engine's JSON.
package com.iflytek.cloud;

public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
