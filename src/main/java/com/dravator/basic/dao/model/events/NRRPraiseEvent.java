package com.dravator.basic.dao.model.events;

public class NRRPraiseEvent {

    private boolean attend;
    private String id;

    public boolean isAttend() {
        return attend;
    }

    public String getId() {
        return id;
    }
}
