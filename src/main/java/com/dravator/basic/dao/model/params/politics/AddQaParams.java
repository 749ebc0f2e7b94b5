package com.dravator.basic.dao.model.params.politics;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddQaParams extends BaseParam {

    // A question to a unit: its title and text, the unit, the kind (a code of getCodeList) and the asker.
    private String title;
    private String content;
    private String unitId;
    private String typeId;
    private String userId;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public AddQaParams() {
    }

    public static final Creator<AddQaParams> CREATOR = creator(AddQaParams.class);
}
