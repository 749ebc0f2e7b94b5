// Stand-in for GSYVideoPlayer's MeasureHelper (com.shuyu.gsyvideoplayer), not served by Maven Central:
// the video size source that render views measure against.
package com.shuyu.gsyvideoplayer.utils;

public class MeasureHelper {
    public interface MeasureFormVideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();

        int getVideoSarNum();

        int getVideoSarDen();
    }
}
