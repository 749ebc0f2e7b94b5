package com.ixbero.rtc.net.room;

/** The room of a call on the call server: open it, close it, or look at who is in it. */
public interface ActionRoom {
    void create(CreateRoomCallback callback);

    void close();

    void getRoomData(RoomDataCallback callback);
}
