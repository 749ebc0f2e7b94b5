package com.dravator.basic.common.http;

/** The signed-in user's id and token as last cached for the statistics agent; empty when none. */
public final class ApiConstants {

    public static String cachedUserId = "";
    public static String cachedToken = "";

    private ApiConstants() {
    }
}
