package com.dravator.rmcb.dao.model.response.work;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels a manuscript of one content type may be signed into.
 */
public class ChannelResponse extends BaseResponse {
    public List<ChannelBean> list = new ArrayList<>();

    public List<ChannelBean> getList() {
        return list;
    }
}
