// Stand-in for Huawei HMS Core (com.huawei.hmf / com.huawei.hms), not served by Maven Central: a task's success callback.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
