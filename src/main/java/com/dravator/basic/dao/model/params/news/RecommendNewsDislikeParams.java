/*
 * Holds a content id and a reason for a dislike request, plus a separate m2oId that has the only
 * accessors.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class RecommendNewsDislikeParams extends BaseParam {

    private String m2oId;
    private String contentId;
    private String reason;

    public RecommendNewsDislikeParams() {
    }

    /**
     * Sets contentId and reason together; m2oId is left null and can only be set later through
     * setM2oId.
     */
    public RecommendNewsDislikeParams(String contentId, String reason) {
        this.contentId = contentId;
        this.reason = reason;
    }

    public String getM2oId() {
        return m2oId;
    }

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }

    public static final Creator<RecommendNewsDislikeParams> CREATOR = creator(RecommendNewsDislikeParams.class);
}
