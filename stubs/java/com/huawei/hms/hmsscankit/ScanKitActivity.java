// Stand-in for Huawei Scan Kit (com.huawei.hms), not served by Maven Central:
// the camera scan screen; there is no camera scanning here, so it closes at once with no result.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.os.Bundle;

public class ScanKitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
