package com.dravator.basic.main.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.fragment.SubstationFragment;

/**
 * The substation page: a style card's channels (KEY_DATA, channelCode, photo_detail_imgsrc) shown
 * by SubstationFragment, with a back button.
 */
@Route(path = "/main/SubstationActivity")
public class SubstationActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_substation;
    }

    @Override
    public void initData() {
        getIntent().putExtra("needBackBtn", true);
        switchFragment(R.id.fl_substation, SubstationFragment.newInstance(getIntent()));
    }
}
