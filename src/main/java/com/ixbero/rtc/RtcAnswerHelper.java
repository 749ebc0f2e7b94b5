package com.ixbero.rtc;

/**
 * The callback argument is never stored or called by this class.
 */
public final class RtcAnswerHelper {

    // Registration has no effect here.
    public static void registerAnswerBeforeCallback(RtcAnswerBeforeCallback callback) {
    }
}
