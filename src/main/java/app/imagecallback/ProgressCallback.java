package app.imagecallback;

/**
 * @brief public callback interface, so user can implement this to receive the result
 */
public interface ProgressCallback {

    /**
     * Called each time progress is reported, with the current value.
     */
    void onProgress(float progress);
}
