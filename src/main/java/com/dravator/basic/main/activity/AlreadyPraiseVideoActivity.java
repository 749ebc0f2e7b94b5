/*
 * Shows one list of short videos under a title bar that reads the liked-videos string, with a back
 * button that finishes the activity. initBundle keeps the caller's shortVideoType, and initData
 * passes it on when it builds the fragment from the VerticalShortVideoFragment route, so the value
 * reaches the fragment only if initBundle has run before initData.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityAlreadyPraiseVideoBinding;

@Route(path = "/main/AlreadyPraiseVideoActivity")
public class AlreadyPraiseVideoActivity extends BaseViewBindingActivity<ActivityAlreadyPraiseVideoBinding> {

    public int shortVideoType;


    @Override
    public boolean initBundle(Bundle bundle) {
        // A null bundle leaves shortVideoType at 0, and getInt also gives 0 when the key is
        // missing.
        if (bundle != null) {
            shortVideoType = bundle.getInt("shortVideoType");
        }
        return super.initBundle(bundle);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // navigation() returns Object, so the route result is cast to Fragment before it is placed
        // in fragmentContainer.
        Fragment fragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/VerticalShortVideoFragment")
                .withInt("shortVideoType",shortVideoType)
                .navigation();

        switchFragment(R.id.fragmentContainer, fragment);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {

        TextView tvTitle = findViewById(R.id.title_tv);
        tvTitle.setText(R.string.alreadyPraise);

        ImageButton ibBack = findViewById(R.id.left_btn);
        ibBack.setVisibility(View.VISIBLE);
        ibBack.setOnClickListener(this::onBackClick);

        super.initWidget(savedInstanceState);
    }

    private void onBackClick(View view) {
        finish();
    }
}
