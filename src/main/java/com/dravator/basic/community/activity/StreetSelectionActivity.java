/*
 * Hosts the street-selection page: initData gets the fragment registered under an ARouter path,
 * casts it to Fragment and places it in view_content, then sets the title bar's text and a back
 * button that closes the screen.
 */
package com.dravator.basic.community.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.community.R;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 文件描述 ：街道切换主页
 */
@Route(path = "/community/activity/StreetSelectionActivity")
public class StreetSelectionActivity extends BaseActivity {


    @Override
    public int getContentView() {
        return R.layout.activity_street_selection;
    }

    @Override
    public void initData() {
        Fragment fragment = (Fragment) ARouter.getInstance().build("/community/fragment/StreetSelectionFragment").navigation();
        switchFragment(R.id.view_content, fragment);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.select_street);
        titleBar.setLeftBtn(R.string.core_back, 0, v -> finish());
    }
}
