/*
 * A BaseParam subtype without fields; its CREATOR comes from the inherited creator helper.
 */
package com.dravator.basic.dao.model.params.user;

import com.dravator.basic.dao.model.params.BaseParam;

public class RewardPayParams extends BaseParam {


    public RewardPayParams() {
    }

    public static final Creator<RewardPayParams> CREATOR = creator(RewardPayParams.class);
}
