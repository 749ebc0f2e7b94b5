// Stand-in for FloatWindow (com.yhao.floatwindow), not served by Maven Central:
// builds one floating view, shown through the WindowManager as an application overlay. Without the
// overlay permission nothing is shown and the permission listener hears onFail; the window keeps out
// of the way of the activities that setFilter names.
package com.yhao.floatwindow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Keeps a single window, so build dismisses whatever was built before, whereas FloatWindow keeps
 * windows by tag. The stored moveType and desktopShow do nothing here, so the view cannot be
 * dragged or slid to an edge, and forceHide is plain hide. show only marks the window wanted. It
 * attaches when no filter applies, and onActivityResumed re-attaches a wanted window once the
 * front activity passes the filter. Without overlay permission, onFail is called and the wish is
 * dropped, with no screen opened to ask for the permission as the library does.
 */
public class FloatWindow {
    private static IFloatWindow floatWindow;

    private FloatWindow() {
    }

    public static B with(Context applicationContext) {
        return new B(applicationContext);
    }

    public static IFloatWindow get() {
        return floatWindow;
    }

    public static void destroy() {
        if (floatWindow != null) {
            floatWindow.dismiss();
            floatWindow = null;
        }
    }

    public static class B {
        private final Context context;
        private View view;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        private int moveType = MoveType.slide;
        private boolean desktopShow;
        private boolean filterShow = false; // no filter set: hidden on none of the (no) activities, shown on all
        private Class<?>[] filterActivities = new Class<?>[0];
        private PermissionListener permissionListener;

        private B(Context context) {
            this.context = context.getApplicationContext();
        }

        public B setView(View view) {
            this.view = view;
            return this;
        }

        public B setWidth(int width) {
            this.width = width;
            return this;
        }

        public B setHeight(int height) {
            this.height = height;
            return this;
        }

        public B setX(int x) {
            this.x = x;
            return this;
        }

        public B setY(int y) {
            this.y = y;
            return this;
        }

        public B setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public B setDesktopShow(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        /** show false: the window hides while one of these activities is in front; true: it shows only then. */
        public B setFilter(boolean show, Class<?>... activities) {
            this.filterShow = show;
            this.filterActivities = activities;
            return this;
        }

        public B setPermissionListener(PermissionListener permissionListener) {
            this.permissionListener = permissionListener;
            return this;
        }

        public void build() {
            if (view == null) throw new IllegalArgumentException("View has not been set!");
            destroy();
            floatWindow = new OverlayWindow(this);
        }
    }

    private static final class OverlayWindow extends IFloatWindow {
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private final View view;
        private final B b;
        private boolean showing;
        private boolean wanted;
        private boolean filtered;
        private final Application.ActivityLifecycleCallbacks filter = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                boolean named = false;
                for (Class<?> c : b.filterActivities) {
                    named |= c.isInstance(activity);
                }
                filtered = named != b.filterShow;
                if (filtered) {
                    detach();
                } else if (wanted) {
                    attach();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };

        OverlayWindow(B b) {
            this.b = b;
            if (b.context instanceof Application) {
                ((Application) b.context).registerActivityLifecycleCallbacks(filter);
            }
            windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
            view = b.view;
            params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = b.width;
            params.height = b.height;
            params.x = b.x;
            params.y = b.y;
        }

        @Override
        public void show() {
            wanted = true;
            if (!filtered) attach();
        }

        @Override
        public void hide() {
            wanted = false;
            detach();
        }

        @Override
        public void forceHide() {
            hide();
        }

        private void attach() {
            if (showing) return;
            if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(b.context)) {
                wanted = false;
                if (b.permissionListener != null) b.permissionListener.onFail();
                return;
            }
            windowManager.addView(view, params);
            showing = true;
            if (b.permissionListener != null) b.permissionListener.onSuccess();
        }

        private void detach() {
            if (!showing) return;
            windowManager.removeView(view);
            showing = false;
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        void dismiss() {
            hide();
            if (b.context instanceof Application) {
                ((Application) b.context).unregisterActivityLifecycleCallbacks(filter);
            }
        }
    }
}
