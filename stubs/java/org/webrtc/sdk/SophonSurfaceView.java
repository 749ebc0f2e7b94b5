// Stand-in for the Alibaba RTC SDK's video view (org.webrtc.sdk, part of the AliRTC SDK), not served by
// Maven Central: a plain SurfaceView on which no call video is drawn, since calls are not available here.
package org.webrtc.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SophonSurfaceView extends SurfaceView {

    public SophonSurfaceView(Context context) {
        super(context);
    }

    public SophonSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
