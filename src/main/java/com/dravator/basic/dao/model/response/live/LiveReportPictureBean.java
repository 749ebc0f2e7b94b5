/*
 * Pairs an original image string with a thumbnail string and a selected flag that starts false; it
 * is neither Parcelable nor Serializable, so the flag lives only in this object.
 */
package com.dravator.basic.dao.model.response.live;

public class LiveReportPictureBean {
    private String original;
    private String thumbnail;
    private boolean selected;

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
