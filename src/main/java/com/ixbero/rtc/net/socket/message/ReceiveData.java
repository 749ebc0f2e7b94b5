/*
 * Carries the data of a socket message both ways: SendEvent holds one filled through setters, and
 * ReceiveEvent holds one read through getters. Only roomId, userId and roomResponse have getters,
 * so tenantId and userIds are only written for sending.
 */
package com.ixbero.rtc.net.socket.message;

import java.util.List;

/** The data of a socket message: the room, the users it concerns, and the room's member list. */
public class ReceiveData {

    private String roomId;
    private String tenantId;
    private String userId;
    private List<String> userIds;
    /**
     * Has no setter, so it is only filled when a received message is parsed.
     */
    private RoomResponse roomResponse;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public RoomResponse getRoomResponse() {
        return roomResponse;
    }

    public static class RoomResponse {
        /**
         * Unlike the outer userIds, which are plain id strings, these are full members with name,
         * icon and identity.
         */
        private List<RtcUser> userIds;

        public List<RtcUser> getUserIds() {
            return userIds;
        }
    }
}
