// Stand-in for the Alibaba RTC SDK (com.alivc.rtc), not served by Maven Central: real-time calls are not
// available here; only the track kinds that callers name.
package com.alivc.rtc;

public abstract class AliRtcEngine {
    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo,
        AliRtcVideoTrackCamera,
        AliRtcVideoTrackScreen,
        AliRtcVideoTrackBoth
    }
}
