/*
 * Has no fields of its own: getMap yields only the caller's entries and the session "us" when a
 * user is signed in.
 */
package com.dravator.basic.dao.model.params.allive;

import com.dravator.basic.dao.model.params.BaseParam;

public class NewsLiveSendGiftParams extends BaseParam {


    public NewsLiveSendGiftParams() {
    }

    public static final Creator<NewsLiveSendGiftParams> CREATOR = creator(NewsLiveSendGiftParams.class);
}
