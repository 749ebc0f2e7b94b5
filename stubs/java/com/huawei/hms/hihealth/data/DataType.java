// Stand-in for Huawei HMS Core (com.huawei.hmf / com.huawei.hms), not served by Maven Central: a kind of health data and its fields.
package com.huawei.hms.hihealth.data;

import java.util.Arrays;
import java.util.List;

/**
 * Describes a health data kind by its name and ordered field list; the four constants each build
 * one such kind from fixed names.
 */
public class DataType {
    public static final DataType DT_CONTINUOUS_STEPS_DELTA =
            new DataType("com.huawei.continuous.steps.delta", new Field("steps_delta"));
    public static final DataType DT_CONTINUOUS_STEPS_TOTAL =
            new DataType("com.huawei.continuous.steps.total", new Field("steps"));
    public static final DataType DT_INSTANTANEOUS_HEART_RATE =
            new DataType("com.huawei.instantaneous.heart_rate", new Field("bpm"));
    public static final DataType POLYMERIZE_CONTINUOUS_HEART_RATE_STATISTICS =
            new DataType("com.huawei.continuous.heart_rate.statistics",
                    new Field("avg"), new Field("max"), new Field("min"));

    private final String name;
    private final List<Field> fields;

    public DataType(String name, Field... fields) {
        this.name = name;
        this.fields = Arrays.asList(fields);
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return fields;
    }
}
