package com.dravator.basic.dao.model.others;

public class DuiBaUrlData {

    /** The shop's address that signs the user in. */
    private String url;

    public String getUrl() {
        return url;
    }
}
