// Stand-in for the code-scanner module's camera page (com.dravator.zxing), not served by any registry: there is no
// camera scanner here. The page shows the tip text and a "Scan" button that reads a code through the picture decoder
// set in ScanHelper.Config when an "imagePath" extra names a picture; otherwise it closes with no result.
package com.dravator.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import scanner.ScanHelper;

public class ScanStyleAActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScanHelper.Config config = (ScanHelper.Config) getIntent().getSerializableExtra("KEY_CONFIG");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView tip = new TextView(this);
        tip.setText(config == null ? "" : config.tipText);
        root.addView(tip);
        Button scan = new Button(this);
        scan.setText("Scan");
        scan.setOnClickListener(v -> finishWithCode(getIntent().getStringExtra("imagePath")));
        root.addView(scan);
        setContentView(root);
    }

    private void finishWithCode(String imagePath) {
        String code = imagePath == null || ScanHelper.Config.imageDecoder == null
                ? null : ScanHelper.Config.imageDecoder.decode(imagePath);
        if (code != null) {
            setResult(RESULT_OK, new Intent().putExtra(ScanHelper.KEY_SCAN_RESULT, code));
        }
        finish();
    }
}
