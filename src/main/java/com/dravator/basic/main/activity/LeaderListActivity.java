/*
 * Hosts the leader home screen: it sets up a back button, shows a title only in the editions that
 * EditionChecks accepts, and adds the fragment from the "/main/LeaderParentFragment" route into
 * fl_root.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityLeaderListBinding;
import com.dravator.basic.main.fragment.LeaderHomeFragment;

import advert.EditionChecks;

import router.RouterHelper;

@Route(path = "/main/LeaderListActivity")
public class LeaderListActivity extends BaseTitleActivity<ActivityLeaderListBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_black);
        titleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // In other editions no title is set here.
        if (EditionChecks.isEditionNOrO()) {
            titleBar.setTitle(getString(R.string.cqlj_leader));
        }

        Bundle bundle = getIntent().getExtras();

        // The activity's intent extras are passed on to the routed fragment, and the result is
        // cast to LeaderHomeFragment.
        LeaderHomeFragment leaderFragment = (LeaderHomeFragment) RouterHelper
                .getInstance()
                .build("/main/LeaderParentFragment")
                .with(bundle)
                .navigation();
        FragmentUtils.add(getSupportFragmentManager(), leaderFragment, R.id.fl_root);
    }
}
