/*
 * Carries what a paged fetch of one style card's contents needs: the channel and style card ids,
 * an int style card type, and a page number and size. Values are stored unchecked, so unset ids
 * read as null and unset numbers as 0.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class StyleCardContentsParams extends BaseParam {

    private String channelId;
    private String styleCardId;
    /**
     * An int, while the style card id above is a String, so the type and the id are set through
     * different kinds of values.
     */
    private int styleCardType;
    private int pageNum;
    private int pageSize;

    public StyleCardContentsParams() {
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getStyleCardId() {
        return styleCardId;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    public int getStyleCardType() {
        return styleCardType;
    }

    public void setStyleCardType(int styleCardType) {
        this.styleCardType = styleCardType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Created once when the class initializes, through the inherited creator helper.
     */
    public static final Creator<StyleCardContentsParams> CREATOR = creator(StyleCardContentsParams.class);
}
