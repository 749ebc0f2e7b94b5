/*
 * Two public strings, currentId and viewPosition, written directly; viewPosition is held as a
 * string, not a number.
 */
package com.dravator.basic.dao.model.params.train;

import com.dravator.basic.dao.model.params.BaseParam;

public class LeaveLiveParam extends BaseParam {

    public String currentId;
    public String viewPosition;

    public LeaveLiveParam() {
    }

    public static final Creator<LeaveLiveParam> CREATOR = creator(LeaveLiveParam.class);
}
