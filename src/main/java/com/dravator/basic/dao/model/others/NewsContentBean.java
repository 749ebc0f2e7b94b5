/*
 * A title and content pair with getters only; no setter or constructor assigns them.
 */
package com.dravator.basic.dao.model.others;

public class NewsContentBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
