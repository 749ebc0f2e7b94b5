// Stand-in for FloatWindow (com.yhao.floatwindow), not served by Maven Central: a view floating over other windows.
package com.yhao.floatwindow;

import android.view.View;

public abstract class IFloatWindow {
    public abstract void show();

    public abstract void hide();

    /** Hides the window whatever the filter would do next. */
    public abstract void forceHide();

    public abstract boolean isShowing();

    public abstract View getView();

    abstract void dismiss();
}
