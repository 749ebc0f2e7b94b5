/*
 * plateId and content are public and set directly. files has only a getter, so it stays null, and
 * is sent as "" by getMap, unless reflection fills it.
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class NeighborPublicParams extends BaseParam {

    private String files;
    public String plateId;
    public String content;

    public NeighborPublicParams() {
    }

    public String getFiles() {
        return files;
    }

    public static final Creator<NeighborPublicParams> CREATOR = creator(NeighborPublicParams.class);
}
