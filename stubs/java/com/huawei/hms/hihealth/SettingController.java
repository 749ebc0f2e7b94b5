// Stand-in for Huawei HMS Core (com.huawei.hmf / com.huawei.hms), not served by Maven Central: Health Kit authorization (never granted here).
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

public class SettingController {
    /** The error code of an authorization that could not be done. */
    public static final int ERROR_NOT_AVAILABLE = 50005;

    public Task<Boolean> getHealthAppAuthorization() {
        return Task.failed(HuaweiHiHealth.notAvailable());
    }

    /** An intent for the authorization screen; no such screen exists here, so it names none. */
    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return new Intent("com.huawei.hms.hihealth.activity.AUTHORIZATION");
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent intent) {
        return new HealthKitAuthResult(false, ERROR_NOT_AVAILABLE);
    }
}
