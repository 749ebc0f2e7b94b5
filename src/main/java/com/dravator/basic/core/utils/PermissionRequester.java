/*
 * Forwards a sensitive-data request to HealthKitHelper.fetchHealthData, depending on the
 * application's isDisableSensitiveApi flag.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;

import callbacks.JsonResultCallback;

import com.dravator.basic.common.base.BaseApplication;

import java.util.ArrayList;

/**
 * 敏感权限请求工具类：封装 requestSensitivePermission 方法
 */
public class PermissionRequester {

    /**
     * 请求敏感权限（仅在 isDisableSensitiveApi() 为 true 时发起请求）
     */
    public static void requestSensitivePermission(Activity activity, String permission, ArrayList<String> requests, JsonResultCallback callback) {
        // When the flag is false nothing runs and the callback is never invoked.
        if (BaseApplication.instance().isDisableSensitiveApi()) {
            HealthKitHelper.fetchHealthData(activity, permission, requests, callback);
        }
    }
}
