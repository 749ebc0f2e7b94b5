package com.dravator.basic.dao.model.events;

/** Posted when a content is added to the user's collection; newsId is the content's id. */
public class AddCollectionEvent {

    private String newsId;

    public AddCollectionEvent(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsId() {
        return newsId;
    }
}
