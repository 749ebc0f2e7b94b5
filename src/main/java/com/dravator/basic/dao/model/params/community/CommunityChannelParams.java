/*
 * Declares nothing, so BaseParam's map carries the whole request: the caller's entries plus the
 * session "us".
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class CommunityChannelParams extends BaseParam {


    public CommunityChannelParams() {
    }

    public static final Creator<CommunityChannelParams> CREATOR = creator(CommunityChannelParams.class);
}
