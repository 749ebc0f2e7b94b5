package com.ixbero.rtc.net.room;

/** onRoomExist: the room waits for this user (the name of the callee); onRoomError: it does not. */
public interface RoomDataCallback {
    void onRoomExist(String calleeName);

    void onRoomError(int code);
}
