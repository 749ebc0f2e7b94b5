// Stand-in for Huawei HMS Core (com.huawei.hmf / com.huawei.hms), not served by Maven Central: the names of the consented scopes.
package com.huawei.hms.hihealth.data;

public class ScopeLangItem {
}
