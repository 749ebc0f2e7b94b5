/*
 * Carries the channel-tree reply as a list of ChannelBean from the network response package.
 */
package com.dravator.rmcb.dao.model.response.work;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.rmcb.work.network.response.ChannelBean;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's channel tree.
 */
public class ChannelTreeResponse extends BaseResponse {
    /**
     * Starts empty, so it is not null unless it is replaced.
     */
    public List<ChannelBean> list = new ArrayList<>();

    public List<ChannelBean> getList() {
        return list;
    }
}
