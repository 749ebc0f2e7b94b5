/*
 * Holds one listed item: id, title, text, creation time, author name, head image and its images as
 * ImageInfo entries. Only id has a setter; the rest have getters alone and stay null unless filled
 * reflectively, so imgList can be null as well as empty.
 */
package com.dravator.basic.dao.model.response.shot;

import java.util.List;

public class ShotBean {
    private String id;
    private String title;
    private String content;
    private String createtime;
    private String userName;
    private String headImage;
    private List<ImageInfo> imgList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public List<ImageInfo> getImgList() {
        return imgList;
    }
}
