/*
 * Immutable carrier of a media id, an isSubscribe code and a list position, built by one of two
 * constructors.
 */
package com.dravator.basic.dao.model.events;

/** A media account was followed (isSubscribe 1) or unfollowed (0); mediaPosition is its list place, -1 if none. */
public class MediaFollowEvent {

    private String mediaId;
    private int isSubscribe;
    /**
     * Stays -1 when the two-argument constructor is used, so receivers can tell that no position
     * was given.
     */
    private int mediaPosition = -1;

    public MediaFollowEvent(String mediaId, int isSubscribe) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
    }

    public MediaFollowEvent(String mediaId, int isSubscribe, int mediaPosition) {
        this.mediaId = mediaId;
        this.isSubscribe = isSubscribe;
        this.mediaPosition = mediaPosition;
    }

    public String getMediaId() {
        return mediaId;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public int getMediaPosition() {
        return mediaPosition;
    }
}
