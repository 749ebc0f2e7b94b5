/*
 * Plain holder for live detail data, with a media id, a user id, a shop JSON url, a total praise
 * count and an int shop flag, each set and read directly with no checks.
 */
package com.dravator.basic.dao.model.response.allive;

public class AlLiveDetailResponse {
    /**
     * This is an int flag rather than a boolean, and this class gives no meaning to its values.
     */
    private int isLiveShop;
    private String mediaId;
    private String shopJsonUrl;
    private int sumPraiseCount;
    private String userId;

    public int getIsLiveShop() {
        return isLiveShop;
    }

    public void setIsLiveShop(int isLiveShop) {
        this.isLiveShop = isLiveShop;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getShopJsonUrl() {
        return shopJsonUrl;
    }

    public void setShopJsonUrl(String shopJsonUrl) {
        this.shopJsonUrl = shopJsonUrl;
    }

    public int getSumPraiseCount() {
        return sumPraiseCount;
    }

    public void setSumPraiseCount(int sumPraiseCount) {
        this.sumPraiseCount = sumPraiseCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
