package com.dravator.basic.news.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.news.R;

/**
 * Payment for another site's paid content (/news/OherSitePayActivity). Stand-in: no payment service
 * is reachable here, so the page says that paying is not available and answers unpaid
 * (RESULT_CANCELED) to its caller.
 */
@Route(path = "/news/OherSitePayActivity")
public class OtherSitePayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.news_pay_unavailable);
        setContentView(message);
        setResult(Activity.RESULT_CANCELED);
    }
}
