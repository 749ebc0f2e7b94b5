/*
 * Hosts the WeChat binding flow as one fragment at a time in R.id.container, starting with
 * WxPromptFragment. The AuthorizationCallback methods swap in the bind-status, query-status or
 * prompt fragment with replace. Each is created on first need and reused afterwards, so the three
 * fields cache one instance each for this activity. The close button on the right finishes the
 * screen, and the left back button is hidden.
 */
package com.dravator.basic.me.activity.account;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.fragment.WxBindStatusFragment;
import com.dravator.basic.me.fragment.WxPromptFragment;
import com.dravator.basic.me.fragment.WxQueryBindStatusFragment;

import app.me.dialog.AuthorizationCallback;

/**
 * description 微信设置
 */
@Route(path = "/me/activity/account/WxSettingActivity")
public class WxSettingActivity extends BaseActivity implements AuthorizationCallback {

    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;
    @BindView(R2.id.right_btn)
    public ImageButton right_btn;

    /**
     * Created in initData and reused by onPromptCallback.
     */
    public WxPromptFragment promptFragment;

    public WxBindStatusFragment bindStatusFragment;

    public WxQueryBindStatusFragment queryBindStatusFragment;

    @Override
    public int getContentView() {
        return R.layout.activity_wx_setting;
    }

    @Override
    public void initData() {
        leftBtn.setVisibility(View.GONE);
        titleTv.setText(R.string.pay_wx_bind);
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setImageResource(R.drawable.ic_close_black);
        // initData always builds a fresh prompt fragment and replaces whatever the container
        // currently holds.
        promptFragment = WxPromptFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, promptFragment)
                .commit();
    }

    @Override
    public void onAuthorizationCallback() {
        // Created only once; later callbacks put the same instance back into the container.
        if (bindStatusFragment == null) {
            bindStatusFragment = WxBindStatusFragment.newInstance();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, bindStatusFragment)
                .commit();
    }

    @Override
    public void onAuthorizationStatusCallback() {
        if (queryBindStatusFragment == null) {
            queryBindStatusFragment = WxQueryBindStatusFragment.newInstance();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, queryBindStatusFragment)
                .commit();
    }

    @Override
    public void onPromptCallback() {
        // Normally already set by initData, so the existing instance is reused.
        if (promptFragment == null) {
            promptFragment = WxPromptFragment.newInstance();
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, promptFragment)
                .commit();
    }

    @OnClick(R2.id.right_btn)
    public void onViewClicked(View view) {
        // Since leftBtn is hidden, this close button is the screen's own way out.
        if (view.getId() == R.id.right_btn) {
            finish();
        }
    }
}
