/*
 * Holds no fields, so its request is the caller's own map entries plus the session "us".
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class FollowCommunityParams extends BaseParam {


    public FollowCommunityParams() {
    }

    public static final Creator<FollowCommunityParams> CREATOR = creator(FollowCommunityParams.class);
}
