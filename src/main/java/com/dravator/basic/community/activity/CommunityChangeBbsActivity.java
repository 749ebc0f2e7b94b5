/*
 * Lets the user pick a board and hands the choice back to the caller. The incoming BBS_CODE,
 * BBS_NAME, PAGE_STYLE and BBS_PLATE_LIST extras are passed on unchanged as router arguments to
 * the ChangeBbs fragment, which holds the selection. On confirm, the current code and name are
 * posted on EventBus as a ChangeBbsEvent and also returned through setResult, so both event
 * subscribers and a startActivityForResult caller get the same choice.
 */
package com.dravator.basic.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.community.R;
import com.dravator.basic.community.R2;
import com.dravator.basic.community.fragment.ChangeBbsFragment;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ChangeBbsEvent;
import com.dravator.basic.dao.model.response.community.CommunityChannelBean;

import router.RouterHelper;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/community/activity/CommunityChangeBbsActivity")
public class CommunityChangeBbsActivity extends BaseActivity {


    /**
     * Filled from the tv_sure view by CommunityChangeBbsActivity_ViewBinding; initData uses it
     * directly, so binding must be done before initData runs.
     */
    @BindView(R2.id.tv_sure)
    public TextView tvSure;

    @Override
    public int getContentView() {
        return R.layout.activity_change_bbs;
    }

    @Override
    public void initData() {
        Fragment fragment = (Fragment) RouterHelper.getInstance().build("/community/fragment/ChangeBbs")
                .withString("BBS_CODE", getIntent().getStringExtra("BBS_CODE"))
                .withString("BBS_NAME", getIntent().getStringExtra("BBS_NAME"))
                .withInt("PAGE_STYLE", getIntent().getIntExtra("PAGE_STYLE", 0))
                .withParcelableArrayList("BBS_PLATE_LIST", getIntent().getParcelableArrayListExtra("BBS_PLATE_LIST"))

                .navigation();
        switchFragment(R.id.frameLayout, fragment);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The confirm button's colour follows the app theme: blue in the solemn style, red
        // otherwise.
        if (AppThemeInstance.getInstance().isSolemnStyle()) {
            tvSure.setTextColor(ContextCompat.getColor(this, R.color.color_theme_blue));
        } else {
            tvSure.setTextColor(ContextCompat.getColor(this, R.color.color_theme_red));
        }
        tvSure.setOnClickListener(v -> {
            // The cast holds only while the ChangeBbs route resolves to ChangeBbsFragment; the
            // values are read at click time, so they reflect whatever the user last selected in
            // the fragment.
            ChangeBbsFragment changeBbsFragment = (ChangeBbsFragment) fragment;
            EventBus.getDefault().post(new ChangeBbsEvent(changeBbsFragment.getBbsCode(), changeBbsFragment.getBbsName()));
            Intent intent = new Intent();
            CommunityChannelBean bean = new CommunityChannelBean();
            bean.setCode(changeBbsFragment.getBbsCode());
            bean.setName(changeBbsFragment.getBbsName());
            bean.setPageStyle(changeBbsFragment.getPageStyle());
            // The result carries the selection twice: as a CommunityChannelBean under search_key
            // and as separate BBS_CODE, BBS_NAME and PAGE_STYLE extras, the same keys this
            // activity reads on entry.
            Bundle bundle = new Bundle();
            bundle.putParcelable("search_key", bean);
            intent.putExtras(bundle);
            intent.putExtra("BBS_CODE", bean.getCode());
            intent.putExtra("BBS_NAME", bean.getName());
            intent.putExtra("PAGE_STYLE", bean.getPageStyle());
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
