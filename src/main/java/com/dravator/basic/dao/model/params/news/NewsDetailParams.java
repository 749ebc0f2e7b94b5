/*
 * Carries the id and int content type for a detail request, plus a JSON path, a requestJson flag
 * and a skipType. Unset fields default to null, 0 or false.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class NewsDetailParams extends BaseParam {

    private String id;
    private int contentType;
    private String jsonPath;
    private boolean requestJson;
    /**
     * This class declares no setter for skipType, so getSkipType returns 0 unless the field is
     * filled by other means.
     */
    private int skipType;

    public NewsDetailParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public boolean getRequestJson() {
        return requestJson;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    /**
     * Its position among the accessors does not matter: as a static final field it is initialized
     * once at class load.
     */
    public static final Creator<NewsDetailParams> CREATOR = creator(NewsDetailParams.class);

    public int getSkipType() {
        return skipType;
    }
}
