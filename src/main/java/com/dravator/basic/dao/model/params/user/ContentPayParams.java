/*
 * An empty BaseParam subclass: a constructor and a CREATOR.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class ContentPayParams extends BaseParam {


    public ContentPayParams() {
    }

    public static final Creator<ContentPayParams> CREATOR = creator(ContentPayParams.class);
}
