/*
 * Shows the user's messages by placing a LeaveMessageFragment in the shared fragment-host layout
 * under a fixed title; back finishes the screen.
 */
package com.dravator.basic.me.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.LeaveMessageFragment;

/**
 * 我的留言: the title bar over the user's message list.
 */
@Route(path = "/me/LeaveMessageActivity")
public class LeaveMessageActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_me_fragment_host;
    }

    @Override
    public void initData() {
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText("我的留言");
        // Uses the same host layout ids as the other fragment screens, with fl_content holding the
        // fragment.
        switchFragment(R.id.fl_content, new LeaveMessageFragment());
    }
}
