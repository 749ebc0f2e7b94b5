package com.ixbero.rtc.net.socket.message;

/** A message from the call socket: what happened (event) and its data. */
public class ReceiveEvent {

    private String event;
    private ReceiveData data;

    public String getEvent() {
        return event;
    }

    public ReceiveData getData() {
        return data;
    }
}
