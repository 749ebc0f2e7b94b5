package com.dravator.client.callback;

/** Asks the client page for its poster picture; the page hands it back through sharePostImage. */
public interface O2OPostImageCallback {
    void getPostImage();
}
