/*
 * Wraps a room id as a request body; the id is fixed at construction, so a different room needs a
 * new instance.
 */
package com.ixbero.rtc.net.room;

public class RoomIdParam {

    private final String roomId;

    public RoomIdParam(String roomId) {
        this.roomId = roomId;
    }
}
