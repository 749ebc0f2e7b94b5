package com.ixbero.rtc.util;

import android.text.TextUtils;

/**
 * Turns an app user id into the id of that user in a call room. The host of a room (the calling
 * side) gets its own id, so one user may be host and guest without the two ids clashing.
 */
public final class UserIdGenerator {

    private static final String HOST_PREFIX = "host_";
    private static final String USER_PREFIX = "user_";
    private static final UserIdGenerator INSTANCE = new UserIdGenerator();

    public static UserIdGenerator getInstance() {
        return INSTANCE;
    }

    public String generate(String userId) {
        return generate(userId, false);
    }

    /** An id already generated is returned unchanged; an empty id stays empty. */
    public String generate(String userId, boolean isHost) {
        if (TextUtils.isEmpty(userId) || userId.startsWith(HOST_PREFIX) || userId.startsWith(USER_PREFIX)) {
            return userId;
        }
        return (isHost ? HOST_PREFIX : USER_PREFIX) + userId;
    }
}
