/*
 * Adds no fields to BaseParam; only the inherited state is present.
 */
package com.dravator.basic.dao.model.params.news;

import com.dravator.basic.dao.model.params.BaseParam;

public class CommentListParams extends BaseParam {


    public CommentListParams() {
    }

    public static final Creator<CommentListParams> CREATOR = creator(CommentListParams.class);
}
