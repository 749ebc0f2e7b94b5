// Stand-in for FloatWindow's (com.yhao.floatwindow) permission callback, not served by Maven Central:
// whether the overlay permission that a floating window needs was granted.
package com.yhao.floatwindow;

public interface PermissionListener {

    void onSuccess();

    void onFail();
}
