package kq

import android.view.View

/** Sets a view's opacity, kept within 0 (clear) and 1 (opaque). */
object AlphaUtils {
    @JvmStatic
    fun setAlpha(view: View, alpha: Float) {
        view.alpha = alpha.coerceIn(0f, 1f)
    }
}
