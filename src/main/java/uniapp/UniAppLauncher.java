package uniapp;

import android.content.Context;

import click.guard.ToastUtils2;

/**
 * Opens uni-app mini programs by their app id and page path. The mini-program engine (a host
 * runtime from its vendor) is not part of this build: each call tells the user that the mini
 * program is not available, and there is no session to reset.
 */
public class UniAppLauncher {

    public static final String NOT_AVAILABLE = "小程序暂不可用";

    private static final UniAppLauncher INSTANCE = new UniAppLauncher();

    public static UniAppLauncher getInstance() {
        return INSTANCE;
    }

    /** Opens a page of a mini program; the engine is missing, so the user is told so. */
    public void launch(Context context, String appId, String path) {
        ToastUtils2.show(NOT_AVAILABLE);
    }

    public void openPage(Context context, String appId, String path) {
        launch(context, appId, path);
    }

    public void openUniPage(Context context, String appId, String path) {
        launch(context, appId, path);
    }

    public void launchApp(Context context, String appId) {
        launch(context, appId, null);
    }

    public void open(Context context, String appId) {
        launch(context, appId, null);
    }

    public void openUniApp(Context context, String appId) {
        launch(context, appId, null);
    }

    /** Forgets the mini program session, e.g. on logout; without the engine there is none. */
    public void reset() {
    }

    public void release() {
        reset();
    }
}
