package com.dravator.basic.main.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.SubstationDetailFragment;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * One substation channel's page: the "channel" extra's sub-channels, shown by
 * SubstationDetailFragment.
 */
@Route(path = "/main/SubstationDetailActivity")
public class SubstationDetailActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_substation;
    }

    @Override
    public void initData() {
        SubstationDetailFragment fragment = new SubstationDetailFragment();
        Bundle extras = getIntent().getExtras();
        fragment.setArguments(extras == null ? new Bundle() : new Bundle(extras));
        switchFragment(R.id.fl_substation, fragment);
        // the fragment hides its own title bar (BaseRecyclerFragment): the page's bar names the station and leaves it
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(((ChannelBean) getIntent().getParcelableExtra("channel")).getName());
        titleBar.setLeftBtn(R.string.core_back, 0, v -> finish());
    }
}
