// Stand-in for Huawei HMS Core (com.huawei.hmf / com.huawei.hms), not served by Maven Central: the health data kinds beyond the basic ones.
package com.huawei.hms.hihealth.data;

public class HealthDataTypes {
    public static final DataType DT_INSTANTANEOUS_BLOOD_PRESSURE =
            new DataType("com.huawei.instantaneous.blood_pressure",
                    new Field("systolic_pressure"), new Field("diastolic_pressure"));
    public static final DataType POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS =
            new DataType("com.huawei.continuous.blood_pressure.statistics",
                    new Field("systolic_pressure_avg"), new Field("diastolic_pressure_avg"));
}
