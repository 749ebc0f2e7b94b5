/*
 * Carries the sign-record reply as a list of entries. The list starts empty, so it is not null
 * unless it is replaced.
 */
package com.dravator.rmcb.dao.model.response.work;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign (dispense) record of a manuscript.
 */
public class DispenseRecordResponse extends BaseResponse {
    public List<DispenseRecordBean> list = new ArrayList<>();

    public List<DispenseRecordBean> getList() {
        return list;
    }
}
