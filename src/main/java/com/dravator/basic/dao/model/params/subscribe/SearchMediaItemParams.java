/*
 * Holds a keyword, page number and size, a code and a style card id, each with a getter and
 * setter. It shares pageNum, pageSize and code with MediaItemListParams but has no userId. Strings
 * start null and page values start at 0.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class SearchMediaItemParams extends BaseParam {

    /**
     * Not trimmed or checked for emptiness; an empty keyword is stored exactly as given.
     */
    private String keyword;
    private int pageNum;
    private int pageSize;
    private String code;
    private String styleCardId;

    public SearchMediaItemParams() {
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStyleCardId() {
        return styleCardId;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    public static final Creator<SearchMediaItemParams> CREATOR = creator(SearchMediaItemParams.class);
}
