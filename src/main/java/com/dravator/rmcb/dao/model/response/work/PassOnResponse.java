/*
 * Carries the pass-on reply as a list of steps. It starts empty, so it is not null unless it is
 * replaced.
 */
package com.dravator.rmcb.dao.model.response.work;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The pass-on record of a manuscript.
 */
public class PassOnResponse extends BaseResponse {
    public List<PassOnBean> list = new ArrayList<>();

    public List<PassOnBean> getList() {
        return list;
    }
}
