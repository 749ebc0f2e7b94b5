/*
 * Holds public fields for a content list request: a media id, an int isOwner, content types, a
 * page number and a user id. Every field except isOwner has a setter; callers assign isOwner
 * directly.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetContentListByTypeParams extends BaseParam {

    public String mediaId;
    public int isOwner;
    /**
     * One String; nothing here splits it into separate types.
     */
    public String contentTypes;
    public int pageNum;
    public String userId;

    public GetContentListByTypeParams() {
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setContentTypes(String contentTypes) {
        this.contentTypes = contentTypes;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final Creator<GetContentListByTypeParams> CREATOR = creator(GetContentListByTypeParams.class);
}
