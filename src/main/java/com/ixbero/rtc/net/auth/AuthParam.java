/*
 * Builds the body of an auth request through chained setters, each returning this so all four
 * values can be set in one expression; with no getters, the fields are read only by reflection.
 */
package com.ixbero.rtc.net.auth;

/** The body of an auth request; identity 1 marks the calling side. */
public class AuthParam {

    private String userId;
    private String roomId;
    private String reportId;
    /**
     * Boxed, so an identity never set stays null, which Gson by default leaves out of the JSON
     * instead of sending 0.
     */
    private Integer identity;

    public AuthParam userId(String userId) {
        this.userId = userId;
        return this;
    }

    public AuthParam roomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public AuthParam reportId(String reportId) {
        this.reportId = reportId;
        return this;
    }

    public AuthParam identity(int identity) {
        this.identity = identity;
        return this;
    }
}
