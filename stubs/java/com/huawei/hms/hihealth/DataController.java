// Stand-in for Huawei HMS Core (com.huawei.hmf / com.huawei.hms), not served by Maven Central: health data (none can be read here).
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SampleSet;

public class DataController {
    public Task<SampleSet> readDailySummation(DataType dataType, int startTime, int endTime) {
        return Task.failed(HuaweiHiHealth.notAvailable());
    }
}
