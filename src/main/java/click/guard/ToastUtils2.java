/*
 * Shows short toasts from any thread, using the context stored by init or, before that,
 * AppContext's context. Calls on the main thread show at once; other threads post to a Handler on
 * the main looper. The show, warn and tips methods below are other names for the two show
 * overloads.
 */
package click.guard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts from anywhere: posted to the main thread, an empty text shows nothing.
 */
public class ToastUtils2 {

    /**
     * Holds the application context, so keeping it in a static field does not hold on to an
     * activity.
     */
    private static Context context;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void show(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Context ctx = context != null ? context : AppContext.getContext();
        if (ctx == null) {
            return;
        }
        // Toasts need a looper thread, so calls from any other thread are posted to the main one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(() -> Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void show(int resId) {
        Context ctx = context != null ? context : AppContext.getContext();
        // The string is looked up first, so an empty resource string shows nothing.
        show(ctx.getString(resId));
    }

    public static void showToast(CharSequence text) { show(text); }

    public static void showMessage(CharSequence text) { show(text); }

    public static void showShort(CharSequence text) { show(text); }

    public static void showHint(CharSequence text) { show(text); }

    public static void showText(CharSequence text) { show(text); }

    public static void warn(CharSequence text) { show(text); }

    public static void showWarning(CharSequence text) { show(text); }

    public static void showTips(CharSequence text) { show(text); }

    public static void showToastRes(int resId) { show(resId); }

    public static void showRes(int resId) { show(resId); }

    public static void showMessageRes(int resId) { show(resId); }

    public static void showResource(int resId) { show(resId); }
}
