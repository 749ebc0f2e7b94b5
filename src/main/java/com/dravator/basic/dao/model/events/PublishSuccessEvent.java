package com.dravator.basic.dao.model.events;

/** A short video was published for the media account mediaId. */
public class PublishSuccessEvent {

    private String mediaId;

    public PublishSuccessEvent(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }
}
