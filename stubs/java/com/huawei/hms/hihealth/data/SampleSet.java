// Stand-in for Huawei HMS Core (com.huawei.hmf / com.huawei.hms), not served by Maven Central: the samples of one data type.
package com.huawei.hms.hihealth.data;

import java.util.ArrayList;
import java.util.List;

public class SampleSet {
    private final List<SamplePoint> samplePoints = new ArrayList<>();

    public List<SamplePoint> getSamplePoints() {
        return samplePoints;
    }

    public boolean isEmpty() {
        return samplePoints.isEmpty();
    }
}
