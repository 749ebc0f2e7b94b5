/*
 * Describes a new item to create with seven strings, from username and mediaId to fileUrl, cover
 * and description. Each is sent as a map entry under its field name. getMap sends an unset field
 * as "", while getMapNotNull omits it, so the caller's choice of map decides whether the server
 * sees an empty value or no entry at all.
 */
package com.dravator.basic.dao.model.params.alrecord;

import com.dravator.basic.dao.model.params.BaseParam;

public class CreatALPaipaiParams extends BaseParam {

    private String username;
    private String mediaId;
    private String title;
    private String fileUrl;
    private String channelType;
    private String description;
    private String cover;

    /**
     * creator() calls this constructor by reflection. A Parcel round trip keeps every non-null
     * field, since each field is a String and so Serializable.
     */
    public CreatALPaipaiParams() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public static final Creator<CreatALPaipaiParams> CREATOR = creator(CreatALPaipaiParams.class);
}
