package com.dravator.client.bridge;

import android.graphics.Bitmap;

import com.dravator.client.auto.AutoLoginParams;
import com.dravator.client.bridge.data.ShareData;
import com.dravator.client.callback.O2OAsyncUIDCallback;
import com.dravator.client.callback.O2OPostImageCallback;

/** What a client page asks of the app through ClientJsInterface; the screen that shows the page does it. */
public interface ClientCallback {
    void doLogin(AutoLoginParams params);

    void getUserId(O2OAsyncUIDCallback callback);

    void scanQRCode();

    void share(ShareData shareData, O2OPostImageCallback callback);

    void sharePostImage(Bitmap bitmap);

    void skipDuiBa(String data);

    void skipFinishTask(String data);

    void skipSignInTask(String data);

    void openNewPage(String url);
}
