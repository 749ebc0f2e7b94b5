/*
 * Holds the fields described above with plain getters. Only id and followQty can be set from
 * outside; the other fields have getters alone and stay null until something writes the fields
 * directly.
 */
package com.dravator.basic.dao.model.response.gyqmp;

import java.util.List;

/**
 * One published question of publishList: its title, text, place, asker, state, its pictures and
 * videos, and the follow count that followNumList fills in.
 */
public class GyQmpEventListData {
    private String id;
    private String eventTitle;
    private String eventDesc;
    private String address;
    private String humanName;
    private String cellPhone;
    private String createTime;
    private String statusName;
    private int followQty;
    private List<HandShootPictureData> attachList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public String getAddress() {
        return address;
    }

    public String getHumanName() {
        return humanName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getFollowQty() {
        return followQty;
    }

    /**
     * followQty starts at 0 and stays 0 until this setter or a direct field write changes it, so 0
     * can mean either no followers or a count not yet filled in.
     */
    public void setFollowQty(int followQty) {
        this.followQty = followQty;
    }

    public List<HandShootPictureData> getAttachList() {
        return attachList;
    }
}
