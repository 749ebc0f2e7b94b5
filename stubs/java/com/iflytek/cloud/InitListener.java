// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), not served by Maven Central: the engine's start result (0 = success).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
