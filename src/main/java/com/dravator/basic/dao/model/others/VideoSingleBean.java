package com.dravator.basic.dao.model.others;

public class VideoSingleBean {

    private int w;
    private int h;
    private String url;
    private String x;
    private String y;

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public String getUrl() {
        return url;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
