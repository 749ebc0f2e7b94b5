/*
 * Gathers the options for one channel list request into a single bean: how channels are chosen,
 * where the list comes from and how it is ordered, plus a long code, a source type, other channel
 * and site values and a jsonPath. Each field has a getter and setter, and only pid can also be set
 * through a constructor.
 */
package com.dravator.basic.dao.model.params.main;

import com.dravator.basic.dao.model.params.BaseParam;

/**
 * Asks for a channel list: by parent channel (pid) or channel code, from the server or the cache
 * (useCache), in the server's or the user's own order (useLocalSort).
 */
public class ChannelListParams extends BaseParam {

    private String pid;
    /**
     * Defaults to false; its getter is getUseCache, unlike useLocalSort, which is read through
     * isUseLocalSort.
     */
    private boolean useCache;
    private String code;
    /**
     * Defaults to false until setUseLocalSort(true) is called.
     */
    private boolean useLocalSort;
    private String jsonPath;
    /**
     * Held apart from code; both may be set at once, and this class does not choose between them.
     */
    private String longCode;
    /**
     * sourceType, otherChannel and otherSite are free Strings held as set and null by default.
     */
    private String sourceType;
    private String otherChannel;
    private String otherSite;

    public ChannelListParams() {
    }

    /**
     * Sets only pid; every other field keeps its default, null for the Strings and false for the
     * two flags.
     */
    public ChannelListParams(String pid) {
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public boolean getUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isUseLocalSort() {
        return useLocalSort;
    }

    public void setUseLocalSort(boolean useLocalSort) {
        this.useLocalSort = useLocalSort;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getOtherChannel() {
        return otherChannel;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    public static final Creator<ChannelListParams> CREATOR = creator(ChannelListParams.class);
}
