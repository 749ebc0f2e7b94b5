/*
 * Describes one image by its path and its height and width as ints; both sizes are 0 until set, so
 * any ratio taken from them needs a zero check.
 */
package com.dravator.basic.dao.model.response.shot;

public class ImageInfo {
    private int imgH;
    private int imgW;
    private String path;

    public int getImgH() {
        return imgH;
    }

    public void setImgH(int imgH) {
        this.imgH = imgH;
    }

    public int getImgW() {
        return imgW;
    }

    public void setImgW(int imgW) {
        this.imgW = imgW;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
