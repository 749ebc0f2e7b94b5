package com.dravator.basic.dao.model.response.gyqmp;

public class GyQmpBaseResponse<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
