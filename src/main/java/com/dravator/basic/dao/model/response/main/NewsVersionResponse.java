/*
 * Holds three long values named c, l and s, each with a plain getter and setter and no other
 * logic.
 */
package com.dravator.basic.dao.model.response.main;

public class NewsVersionResponse {
    private long c;
    private long l;
    private long s;

    public long getC() {
        return c;
    }

    public void setC(long c) {
        this.c = c;
    }

    public long getL() {
        return l;
    }

    public void setL(long l) {
        this.l = l;
    }

    public long getS() {
        return s;
    }

    public void setS(long s) {
        this.s = s;
    }
}
