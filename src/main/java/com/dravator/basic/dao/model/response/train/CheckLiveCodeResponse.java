/*
 * Wraps a single boolean answer in data, which can only be read through isData because there is no
 * setter.
 */
package com.dravator.basic.dao.model.response.train;

import com.dravator.basic.common.base.BaseResponse;

public class CheckLiveCodeResponse extends BaseResponse {

    private boolean data;

    public boolean isData() {
        return data;
    }
}
