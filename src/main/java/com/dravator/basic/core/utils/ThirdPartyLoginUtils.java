package com.dravator.basic.core.utils;

import android.content.Context;

import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Builds the third-party login request from a platform's authorisation result. ThirdLoginParams
 * holds no fields of its own, so the request carries the base params only.
 */
public class ThirdPartyLoginUtils {

    public static ThirdLoginParams buildThirdPartyLogin(Context context, SHARE_MEDIA platform, Map<String, String> data) {
        return new ThirdLoginParams();
    }
}
