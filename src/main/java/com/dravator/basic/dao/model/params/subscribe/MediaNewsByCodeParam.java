/*
 * Holds a code and a page number. code is private with accessors, while pageNum is public and has
 * a setter but no getter.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class MediaNewsByCodeParam extends BaseParam {

    private String code;
    /**
     * Public, so it can be read directly; it is 0 until set.
     */
    public int pageNum;

    public MediaNewsByCodeParam() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public static final Creator<MediaNewsByCodeParam> CREATOR = creator(MediaNewsByCodeParam.class);
}
