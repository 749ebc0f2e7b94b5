/*
 * Wraps a single qaId for a detail lookup. It is null until setQaId is called and is stored
 * without checks.
 */
package com.dravator.basic.dao.model.params.politics;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetQaDetailParams extends BaseParam {

    private String qaId;

    public GetQaDetailParams() {
    }

    public String getQaId() {
        return qaId;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public static final Creator<GetQaDetailParams> CREATOR = creator(GetQaDetailParams.class);
}
