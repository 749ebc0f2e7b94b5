/*
 * Hosts one of three application form fragments, chosen by the authenticate_type extra, and passes
 * activity results on to it. The chosen fragment receives the whole extras bundle, including any
 * missive_id added by the letter step. It is added under FRAGMENT_TAG so that onActivityResult can
 * find it again.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

import router.RouterHelper;

/**
* 入驻资料完善
*/
@Route(path = "/mc/activity/MCertificationActivity")
public class MCertificationActivity extends BaseActivity {

    public static final long DURATION = 60000L;
    public static final int ID_CARD_LENGTH = 18;
    public static final long INTERVAL = 1000L;

    @BindView(R2.id.left_btn)
    public ImageView left_btn;
    @BindView(R2.id.title_tv)
    public TextView tvTitle;

    /**
     * Tag under which the form fragment is added and later looked up when forwarding results.
     */
    public final static String FRAGMENT_TAG = "fragment_tag";

    @Override
    public int getContentView() {
        return R.layout.activity_media_certification;
    }

    @Override
    public void initData() {
        RouterHelper.getInstance().inject(MCertificationActivity.this);
        left_btn.setVisibility(View.VISIBLE);
        // Without extras no fragment is added and the title keeps its layout text.
        Bundle extras = getIntent().getExtras();

        Fragment launcherFragment = null;
        if (extras != null) {
            tvTitle.setText(extras.getString("title"));
            // getInt returns 0 when the key is absent, which falls to the default branch and
            // leaves the container empty.
            int authenticateType = extras.getInt("authenticate_type");
            switch (authenticateType) {
                case 1:
                    // Values 1, 2 and 3 select the company, personal and government form routes;
                    // each gets the full extras bundle as its arguments.
                    launcherFragment = (Fragment) RouterHelper.getInstance().build("/mc/activity/McCompanyFragment").with(extras).navigation();
                    break;
                case 2:
                    launcherFragment = (Fragment) RouterHelper.getInstance().build("/mc/activity/McPersonalFragment").with(extras).navigation();
                    break;
                case 3:
                    launcherFragment = (Fragment) RouterHelper.getInstance().build("/mc/activity/McGovernmentFragment").with(extras).navigation();
                    break;
                default:
                    return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, launcherFragment, FRAGMENT_TAG);
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved.
            transaction.commitAllowingStateLoss();
            transaction.show(launcherFragment);
        }
    }

    @OnClick(R2.id.left_btn)
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.left_btn == id) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests started from the activity return here, so each result is handed to the fragment
        // found under FRAGMENT_TAG.
        getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG).onActivityResult(requestCode, resultCode, data);
    }
}
