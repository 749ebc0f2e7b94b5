/*
 * Holds pageNum and pageSize as public int fields with no accessors; both start at 0 until
 * assigned.
 */
package com.dravator.basic.dao.model.params.subscribe;

import com.dravator.basic.dao.model.params.BaseParam;

public class FollowMediaListParams extends BaseParam {
    public int pageNum;
    public int pageSize;


    public FollowMediaListParams() {
    }

    public static final Creator<FollowMediaListParams> CREATOR = creator(FollowMediaListParams.class);
}
