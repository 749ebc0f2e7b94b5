// Stand-in for the Alibaba RTC SDK's (com.alivc.rtc) engine events, not served by Maven Central: the
// result of joining a channel (0 joined).
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {
    public void onJoinChannelResult(int result) {
    }
}
