package com.dravator.basic.dao.model.events;

/** Posted when a content leaves the user's collection; newsId is the content's id. */
public class CancelCollectionEvent {

    private String newsId;

    public CancelCollectionEvent(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }
}
