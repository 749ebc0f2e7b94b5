package com.dravator.basic.me.activity.jxlogin;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dravator.basic.me.R;

/**
 * Stand-in for the third-party ("JX") account authorization that follows a phone binding: that
 * sign-in service can't be had here, so the screen says authorization is not available and closes.
 */
public class JxAuthActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, R.string.me_jx_auth_unavailable, Toast.LENGTH_SHORT).show();
        finish();
    }
}
