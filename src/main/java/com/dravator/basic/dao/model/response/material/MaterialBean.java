/*
 * Plain holder for one material item: a cover image address, a title, an integer type and an
 * address, each stored and returned exactly as set.
 */
package com.dravator.basic.dao.model.response.material;

public class MaterialBean {
    private String coverUrl;
    private String title;
    /**
     * An int, so it reads 0 until setType is called.
     */
    private int type;
    private String url;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
