package com.dravator.basic.dao.model.events;

/** Asks the URL page to load another address. */
public class LoadUrlEvent {

    private String url;

    public LoadUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
