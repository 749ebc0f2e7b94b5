package com.ixbero.reporterconnect.socket;

/**
 * One message of the connection socket, as JSON: the event name and its data.
 */
public class ConnectSocketEvent {
    private String event;
    private ConnectReceiveData data;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public ConnectReceiveData getData() {
        return data;
    }

    public void setData(ConnectReceiveData data) {
        this.data = data;
    }
}
