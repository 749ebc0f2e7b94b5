/*
 * Describes a page of articles within a group: a group id, a page number and size, a group JSON
 * path and a long version. All five are independent mutable fields with getters and setters,
 * unchecked, and they default to null or 0.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class TopicChildrenArticleParams extends BaseParam {

    private String groupId;
    private int pageNum;
    private int pageSize;
    private String groupJsonPath;
    /**
     * A long that reads 0 until set; the class keeps no link between it and groupJsonPath.
     */
    private long version;

    public TopicChildrenArticleParams() {
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getGroupJsonPath() {
        return groupJsonPath;
    }

    public void setGroupJsonPath(String groupJsonPath) {
        this.groupJsonPath = groupJsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Initialized once with the class by the inherited creator helper.
     */
    public static final Creator<TopicChildrenArticleParams> CREATOR = creator(TopicChildrenArticleParams.class);
}
