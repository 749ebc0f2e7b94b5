/*
 * Holds a list of activity beans, each four strings kept as set: hddjsend, a link, a time and a
 * url. Nothing here parses the time or checks either address.
 */
package com.dravator.basic.dao.model.response.news;

import java.util.List;

public class ActivityCountdownResult {
    /**
     * Null until setList runs; the getter hands back the stored list itself, so edits by a caller
     * show up here.
     */
    private List<ActivityBean> list;

    public List<ActivityBean> getList() {
        return list;
    }

    public void setList(List<ActivityBean> list) {
        this.list = list;
    }

    public static class ActivityBean {
        private String hddjsend;
        private String link;
        private String time;
        private String url;

        public String getHddjsend() {
            return hddjsend;
        }

        public void setHddjsend(String hddjsend) {
            this.hddjsend = hddjsend;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

    }
}
