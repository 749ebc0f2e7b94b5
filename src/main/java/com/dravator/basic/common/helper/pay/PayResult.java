package com.dravator.basic.common.helper.pay;

/** The outcome of a WeChat payment, posted on the event bus: its error code (0 paid) and text. */
public class PayResult {

    public final int errCode;
    public final String errStr;

    public PayResult(int errCode, String errStr) {
        this.errCode = errCode;
        this.errStr = errStr;
    }
}
