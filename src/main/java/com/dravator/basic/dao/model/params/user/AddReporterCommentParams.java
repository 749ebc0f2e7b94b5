/*
 * Declares no fields; its instances carry only BaseParam values and a CREATOR.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddReporterCommentParams extends BaseParam {


    public AddReporterCommentParams() {
    }

    public static final Creator<AddReporterCommentParams> CREATOR = creator(AddReporterCommentParams.class);
}
