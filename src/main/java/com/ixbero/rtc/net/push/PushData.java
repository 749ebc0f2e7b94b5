package com.ixbero.rtc.net.push;

/** One delivered invitation; its collapse id withdraws it on hang-up. */
public class PushData {

    private String apnsCollapseId;

    public String getApnsCollapseId() {
        return apnsCollapseId;
    }
}
