/*
 * Plain holder for one prize entry: creation time, image path, item code, lottery name, object
 * name, phone and an expiry flag, each with a getter and setter. It implements neither Parcelable
 * nor any base class, so it carries no parcel logic.
 */
package com.dravator.basic.dao.model.response.user;

public class PrizeListData {
    private String createTime;
    private String imgPath;
    private String itemCode;
    private String lotteryName;
    private String objName;
    private String phone;
    /**
     * A primitive boolean, so it is false until setExpire is called, never null.
     */
    private boolean expire;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isExpire() {
        return expire;
    }

    public void setExpire(boolean expire) {
        this.expire = expire;
    }
}
