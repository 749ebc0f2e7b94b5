package com.ixbero.rtc;

/** What the app registers to run before a call is answered (RtcAnswerHelper). */
public interface RtcAnswerBeforeCallback {
}
