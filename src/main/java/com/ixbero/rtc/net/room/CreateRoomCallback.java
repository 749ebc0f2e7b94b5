/*
 * Reports whether a room was created; neither method carries any detail of the result.
 */
package com.ixbero.rtc.net.room;

public interface CreateRoomCallback {
    void onCreateSuccess();

    void onCreateFailure();
}
