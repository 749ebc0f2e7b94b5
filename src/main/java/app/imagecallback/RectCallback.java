package app.imagecallback;

import android.graphics.RectF;

/**
 * @brief public callback interface, so user can implement this to get current crop area rect
 **/
public interface RectCallback {
    /**
     * Receives the current crop area each time it changes.
     */
    void onCropRectChanged(RectF rectF);
}
