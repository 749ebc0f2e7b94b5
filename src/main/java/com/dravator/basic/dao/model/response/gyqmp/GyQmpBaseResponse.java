/*
 * Generic envelope whose data field takes the payload type T, with plain accessors for all three
 * fields.
 */
package com.dravator.basic.dao.model.response.gyqmp;

/** The citizen-politics server's answer: code (200 is success), message and the payload in data. */
public class GyQmpBaseResponse<T> {
    private int code;
    private String message;
    private T data;

    /**
     * Only an exact 200 counts; 201, or an unset code of 0, both give false.
     */
    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
