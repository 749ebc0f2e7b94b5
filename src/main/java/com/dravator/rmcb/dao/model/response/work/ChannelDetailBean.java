package com.dravator.rmcb.dao.model.response.work;

/**
 * A channel shown in a channel list, with its picked state.
 */
public class ChannelDetailBean {
    public String id;
    public String cname;
    public boolean isCheck;
}
