// Stand-in for Huawei HMS Core (com.huawei.hmf / com.huawei.hms), not served by Maven Central:
// Health Kit is not available here: every controller's call fails.
package com.huawei.hms.hihealth;

import android.content.Context;

public final class HuaweiHiHealth {
    private HuaweiHiHealth() {
    }

    public static ConsentsController getConsentsController(Context context) {
        return new ConsentsController();
    }

    public static SettingController getSettingController(Context context) {
        return new SettingController();
    }

    public static DataController getDataController(Context context) {
        return new DataController();
    }

    static Exception notAvailable() {
        return new UnsupportedOperationException("Huawei Health Kit is not available");
    }
}
