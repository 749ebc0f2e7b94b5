/*
 * Has no fields, so what a caller puts into getMap() is the whole request. The session "us" is
 * added when a user is signed in and the map lacks it.
 */
package com.dravator.basic.dao.model.params.community;

import com.dravator.basic.dao.model.params.BaseParam;

public class CancelFollowCommunityParams extends BaseParam {


    public CancelFollowCommunityParams() {
    }

    public static final Creator<CancelFollowCommunityParams> CREATOR = creator(CancelFollowCommunityParams.class);
}
