/*
 * Builds the body that opens a room: its id and one CallUserData per member, with identity 1 for
 * the host who calls and 0 for the one called.
 */
package com.ixbero.rtc.net.room;

import java.util.List;

public class CreateRoomParam {

    private String roomId;
    private List<CallUserData> roomUserList;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomUserList(List<CallUserData> roomUserList) {
        this.roomUserList = roomUserList;
    }
}
