package com.dravator.basic.dao.model.response.main;

public class NewsVersionResponse {
    private String c;
    private String l;
    private String s;

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getL() {
        return l;
    }

    public void setL(String l) {
        this.l = l;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
