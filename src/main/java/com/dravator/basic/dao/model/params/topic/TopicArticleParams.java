/*
 * Holds paged parameters for one topic: a detail JSON path, the topic id, page number and size,
 * and a long version, all with getters and setters. Strings start null and numbers start at 0
 * until set.
 */
package com.dravator.basic.dao.model.params.topic;

import com.dravator.basic.dao.model.params.BaseParam;

public class TopicArticleParams extends BaseParam {

    private String detailJsonPath;
    private String topicId;
    private int pageNum;
    private int pageSize;
    /**
     * A long rather than an int, so values above 2,147,483,647, such as millisecond counts, fit
     * without overflow.
     */
    private long version;

    public TopicArticleParams() {
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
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

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public static final Creator<TopicArticleParams> CREATOR = creator(TopicArticleParams.class);
}
