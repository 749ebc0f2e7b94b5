package advert;

import android.content.Context;

import com.dravator.basic.main.service.GeTuiIntentService;
import com.igexin.sdk.PushManager;

/**
 * The start work that waits for the user's privacy consent: the splash calls init and start once
 * consent is given. start registers the app's push message service with the push SDK.
 */
public class AppInitHelper {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void start() {
        if (appContext == null) {
            return;
        }
        PushManager.getInstance().registerPushIntentService(appContext, GeTuiIntentService.class);
    }
}
