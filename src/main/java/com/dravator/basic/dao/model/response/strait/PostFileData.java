package com.dravator.basic.dao.model.response.strait;

public class PostFileData {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
