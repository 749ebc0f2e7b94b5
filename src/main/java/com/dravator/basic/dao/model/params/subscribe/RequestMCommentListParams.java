/*
 * Declares no fields, so instances carry only BaseParam's values plus the CREATOR.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class RequestMCommentListParams extends BaseParam {


    public RequestMCommentListParams() {
    }

    public static final Creator<RequestMCommentListParams> CREATOR = creator(RequestMCommentListParams.class);
}
