/*
 * Declares no fields of its own over BaseParam; CREATOR is built from this class by the inherited
 * creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class ReporterLiveCommentListParams extends BaseParam {


    public ReporterLiveCommentListParams() {
    }

    public static final Creator<ReporterLiveCommentListParams> CREATOR = creator(ReporterLiveCommentListParams.class);
}
