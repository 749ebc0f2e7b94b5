/*
 * Adds one files string to BaseParam, readable through getFiles; CREATOR is made by the base
 * class's creator helper from this class.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class FeedBackParams extends BaseParam {

    private String files;

    public FeedBackParams() {
    }

    public String getFiles() {
        return files;
    }

    public static final Creator<FeedBackParams> CREATOR = creator(FeedBackParams.class);
}
