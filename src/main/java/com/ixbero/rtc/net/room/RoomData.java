/*
 * Holds the member list the server returns for a room; with only getters, its fields are filled by
 * reflection.
 */
package com.ixbero.rtc.net.room;

import java.util.List;

/** The members of a room and whether each has entered it. */
public class RoomData {

    /**
     * Null when the reply has no member list, so check it before iterating.
     */
    private List<UserIdsBean> userIds;

    public List<UserIdsBean> getUserIds() {
        return userIds;
    }

    public static class UserIdsBean {
        private String userId;
        private String name;
        /**
         * A primitive boolean, so a member whose entry lacks this key reads as not entered.
         */
        private boolean entered;

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public boolean isEntered() {
            return entered;
        }
    }
}
