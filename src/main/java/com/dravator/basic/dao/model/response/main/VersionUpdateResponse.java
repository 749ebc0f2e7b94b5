/*
 * Nests three levels: the response holds a Data object, which holds an Android object with the
 * update fields. Reaching a field such as downUrl takes getData().getAndroid().getDownUrl(), and
 * either link may be null if it was never set.
 */
package com.dravator.basic.dao.model.response.main;

public class VersionUpdateResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer VersionUpdateResponse instance.
     */
    public static class Data {
        private Android android;

        public Android getAndroid() {
            return android;
        }

        public void setAndroid(Android android) {
            this.android = android;
        }
    }

    public static class Android {
        private String version;
        /**
         * An int flag rather than a boolean. version stays a string, so nothing here compares
         * versions numerically.
         */
        private int isUpdate;
        private String title;
        private String content;
        private String downUrl;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDownUrl() {
            return downUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downUrl = downUrl;
        }
    }
}
