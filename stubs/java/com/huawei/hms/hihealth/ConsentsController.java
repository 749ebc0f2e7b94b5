// Stand-in for Huawei HMS Core (com.huawei.hmf / com.huawei.hms), not served by Maven Central: the user's Health Kit consents (none can be read or changed here).
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.ScopeLangItem;

import java.util.List;

public class ConsentsController {
    public Task<Void> cancelAuthorization(boolean deleteData) {
        return Task.failed(HuaweiHiHealth.notAvailable());
    }

    public Task<Void> cancelAuthorization(String packageName, List<String> scopes) {
        return Task.failed(HuaweiHiHealth.notAvailable());
    }

    public Task<ScopeLangItem> get(String lang, String appId) {
        return Task.failed(HuaweiHiHealth.notAvailable());
    }
}
