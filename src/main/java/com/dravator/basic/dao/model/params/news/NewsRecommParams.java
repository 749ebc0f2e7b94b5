/*
 * Holds the inputs for a recommendation request: a maximum count, a behot time string, an ad spot,
 * an app key and a uuid. Field and accessor names keep their underscores, as in getMax_count, so
 * code that derives property names from accessors sees max_count and max_behot_time.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class NewsRecommParams extends BaseParam {

    private int max_count;
    /**
     * A String, not a number, so its value is passed along as text and never parsed here.
     */
    private String max_behot_time;
    private String adspot;
    private String appkey;
    private String uuid;

    public NewsRecommParams() {
    }

    public int getMax_count() {
        return max_count;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public String getMax_behot_time() {
        return max_behot_time;
    }

    public void setMax_behot_time(String max_behot_time) {
        this.max_behot_time = max_behot_time;
    }

    public String getAdspot() {
        return adspot;
    }

    public void setAdspot(String adspot) {
        this.adspot = adspot;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public static final Creator<NewsRecommParams> CREATOR = creator(NewsRecommParams.class);
}
