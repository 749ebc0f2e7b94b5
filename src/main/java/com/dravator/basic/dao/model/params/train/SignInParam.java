/*
 * Holds one live id from the one-argument constructor; with no setter, the no-arg form leaves it
 * null.
 */
package com.dravator.basic.dao.model.params.train;

import com.dravator.basic.dao.model.params.BaseParam;

public class SignInParam extends BaseParam {

    private String liveId;

    public SignInParam() {
    }

    public SignInParam(String liveId) {
        this.liveId = liveId;
    }

    public static final Creator<SignInParam> CREATOR = creator(SignInParam.class);
}
