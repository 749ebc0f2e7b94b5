package com.dravator.module_politics.event;

/**
 * Posted when a politics question or reply has been sent, so that an open question detail
 * reloads; success says whether the server took it.
 */
public class AddPoliticEvent {
    private final boolean success;

    public AddPoliticEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
