/*
 * Groups fileNames, channelType and resourceType for one request, each with a getter and setter.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class OSSConfigParams extends BaseParam {

    /**
     * A single string; the class does no splitting or joining, so several names must already be
     * combined into it by the caller.
     */
    private String fileNames;
    private String channelType;
    /**
     * An int that defaults to 0 when setResourceType is not called.
     */
    private int resourceType;

    public OSSConfigParams() {
    }

    public String getFileNames() {
        return fileNames;
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public static final Creator<OSSConfigParams> CREATOR = creator(OSSConfigParams.class);
}
