package com.ixbero.rtc.net.socket.message;

/** A message to the call socket: the event and, for some events, its data. */
public class SendEvent {

    private String event;
    private ReceiveData data;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setData(ReceiveData data) {
        this.data = data;
    }
}
