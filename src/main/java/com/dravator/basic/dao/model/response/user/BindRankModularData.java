/*
 * Plain data holder for a bound rank modilar record: eight fields, each with a getter and setter
 * and no logic between them. It is not Parcelable and has no base class. The cottage field reuses
 * the nested CottagesBean type of RankModilarData and does not declare a type of its own.
 */
package com.dravator.basic.dao.model.response.user;

public class BindRankModularData {
    private String alias;
    private RankModilarData.CottagesBean cottage;
    /**
     * Kept as the long it is given; this class neither sets nor checks its unit, and it stays 0
     * until setLastModifyTimestamp is called.
     */
    private long lastModifyTimestamp;
    private String rankModilarConfigId;
    private String rankModilarId;
    private String rankModilarName;
    /**
     * Primitive int, so an unset state reads as 0 rather than null.
     */
    private int state;
    private String template;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public RankModilarData.CottagesBean getCottage() {
        return cottage;
    }

    public void setCottage(RankModilarData.CottagesBean cottage) {
        this.cottage = cottage;
    }

    public long getLastModifyTimestamp() {
        return lastModifyTimestamp;
    }

    public void setLastModifyTimestamp(long lastModifyTimestamp) {
        this.lastModifyTimestamp = lastModifyTimestamp;
    }

    public String getRankModilarConfigId() {
        return rankModilarConfigId;
    }

    public void setRankModilarConfigId(String rankModilarConfigId) {
        this.rankModilarConfigId = rankModilarConfigId;
    }

    public String getRankModilarId() {
        return rankModilarId;
    }

    public void setRankModilarId(String rankModilarId) {
        this.rankModilarId = rankModilarId;
    }

    public String getRankModilarName() {
        return rankModilarName;
    }

    public void setRankModilarName(String rankModilarName) {
        this.rankModilarName = rankModilarName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
