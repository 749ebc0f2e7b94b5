/*
 * Holds one task entry as a mutable pair: a code string and an int limit count, which stays 0
 * until setLimitCount is called.
 */
package com.dravator.basic.dao.model.response.integral;

public class IntegralTaskData {
    private String code;
    private int limitCount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }
}
