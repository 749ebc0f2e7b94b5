// Stand-in for PhotoView (cn.bluemobi.dylan.photoview.library), not served by Maven Central: the tap listeners.
package cn.bluemobi.dylan.photoview.library;

import android.view.View;

public class PhotoViewAttacher {
    public interface OnPhotoTapListener {
        /** x and y as fractions of the image's width and height. */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
