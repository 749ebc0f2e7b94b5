/*
 * A plain holder for one manuscript attachment. The one-argument constructor makes an item with
 * only its type set, as the list's add-button placeholder needs.
 */
package com.dravator.rmcb.dao.model.response.work;

/**
 * An attachment of a manuscript. type: 1 picture, 2 audio, 3 video, 4 file; the add-button
 * placeholder of the attachment list has its own type.
 */
public class AttachBean {
    private String id;
    private String name;
    private String cover;
    private String path;
    private String thumbnail;
    /**
     * The no-argument constructor leaves this at 0, which is none of the four attachment kinds.
     */
    private int type;

    public AttachBean() {
    }

    public AttachBean(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
