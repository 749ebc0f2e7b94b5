/*
 * Shows the user's bursts by placing a BurstListFragment, obtained from a router path, into the
 * fragment container. It sets the title and back button, and closes on a back tap. Every activity
 * result it receives is handed on to that fragment, whatever the request code.
 */
package com.dravator.basic.me.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.AppNavigator;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.BurstListFragment;

import router.RouterHelper;

@Route(path = "/me/burstActivity")
public class BurstListActivity extends BaseActivity {

    @BindView(R.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.right_tv)
    public TextView rightTv;
    public BurstListFragment fragment;

    @Override
    public String getStatusBarColor() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_burst;
    }

    @OnClick({R.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(this);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.me_bursts));
        leftBtn.setVisibility(View.VISIBLE);
        // The cast assumes the router path resolves to a BurstListFragment. The reference is kept
        // so activity results can be handed on to it.
        fragment = (BurstListFragment) AppNavigator.getFragmentByPath("/me/burstFragment");
        switchFragment(R.id.fragment, fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skipped when no fragment reference was set. Otherwise the fragment gets every result
        // unfiltered and must check the request code itself.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
