package app.imagecallback;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.model.ExifInfo;

/**
 * @brief public callback interface, so user can implement this to receive the result
 */
public interface BitmapCallback {

    /**
     * The bitmap, divider and result path are always non-null; maskPath may be null.
     */
    void onBitmapReady(@NonNull Bitmap bitmap, @NonNull ExifInfo itemDivider, @NonNull String resultPath,
                       @Nullable String maskPath);

    void onFailure(@NonNull Exception e);
}
