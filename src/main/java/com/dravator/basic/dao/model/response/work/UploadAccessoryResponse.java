/*
 * Describes one uploaded attachment as received in a response: its id, name, numeric kind, path,
 * and cover and thumbnail strings, all set and read through plain accessors with no checks.
 */
package com.dravator.basic.dao.model.response.work;

import com.dravator.basic.common.base.BaseResponse;

/** An uploaded manuscript attachment (type 1 picture, 2 audio, 3 video, 4 file). */
public class UploadAccessoryResponse extends BaseResponse {
    private String id;
    private String name;
    /**
     * Only the four codes in the class comment are described; nothing here rejects another value,
     * and an unset type stays 0, which is none of them.
     */
    private int type;
    private String path;
    private String cover;
    private String thumbnail;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
