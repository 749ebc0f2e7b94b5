/*
 * Declares no fields; only the BaseParam values and the CREATOR exist here.
 */
package com.dravator.basic.dao.model.params.txlive;

import com.dravator.basic.dao.model.params.BaseParam;

public class AddLiveCommentParams extends BaseParam {

    public AddLiveCommentParams() {
    }

    public static final Creator<AddLiveCommentParams> CREATOR = creator(AddLiveCommentParams.class);
}
