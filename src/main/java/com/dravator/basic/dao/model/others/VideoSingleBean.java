/*
 * A url with integer w, h, x and y values, each read through a getter and never set by this class.
 */
package com.dravator.basic.dao.model.others;

public class VideoSingleBean {

    private int w;
    private int h;
    private String url;
    private int x;
    private int y;

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public String getUrl() {
        return url;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
