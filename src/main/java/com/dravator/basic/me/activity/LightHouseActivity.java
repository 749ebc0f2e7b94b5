/*
 * Shows one of four content screens in a single host activity, chosen by the "dateType" intent
 * extra. initData reads the extras "dateType" and "service_name", finds the toolbar views, and
 * picks a routed fragment. The same branch also sets the title text, whether the right button is
 * shown, and the toolType string. switchFragment then places that fragment in
 * R.id.light_house_content. The left button closes the activity, and the right button opens the
 * search screen with the stored toolType, so toolType must be set in initData before any search
 * click.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.me.R;

import router.RouterHelper;

@Route(path = "/me/activity/LightHouseActivity")
public class LightHouseActivity extends BaseActivity {

    public ImageButton leftBtn;
    public TextView titleTv;
    public ImageButton rightBtn;
    public Toolbar toolbar;
    /**
     * Name of an AppTheme.ToolType constant that onSearchClick forwards to the search screen. It
     * is assigned only for the "lighthouse", "community" and "platform_intern_bbs" branches, so it
     * stays null for "pai" or any other value.
     */
    public String toolType;


    @Override
    public String getStatusBarColor() {
        return super.getStatusBarColor();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_light_house;
    }

    public String dateType;
    public String serviceName;

    @Override
    public void initData() {
        // Router injection runs before the intent extras are read, matching the order used by the
        // other activities here.
        RouterHelper.getInstance().inject(this);
        if (getIntent() != null) {
            dateType = getIntent().getStringExtra("dateType");
            serviceName = getIntent().getStringExtra("service_name");
        }

        toolbar = findViewById(R.id.toolbar);
        leftBtn = (ImageButton) findViewById(R.id.left_btn);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightBtn = (ImageButton) findViewById(R.id.right_btn);
        leftBtn.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        // An empty or missing dateType skips the whole block, so no fragment is placed and the
        // title keeps its layout default.
        if (!TextUtils.isEmpty(dateType)) {
            // If dateType matches none of the four strings, fragment stays null and is still
            // handed to switchFragment below.
            Fragment fragment = null;
            if (TextUtils.equals(dateType, "lighthouse")) {
                titleTv.setText(getResources().getString(R.string.light_house));
                // The right (search) button is made visible only in this branch and the
                // "community" branch. Elsewhere its visibility is whatever the layout sets.
                rightBtn.setVisibility(View.VISIBLE);
                toolType = AppTheme.ToolType.lighthouse.name();
                fragment = (Fragment) RouterHelper.getInstance().build("/me/videoListFragment").navigation();
            } else if (TextUtils.equals(dateType, "community")) {
                titleTv.setText(getResources().getString(R.string.community));
                rightBtn.setVisibility(View.VISIBLE);
                toolType = AppTheme.ToolType.community.name();
                fragment = (Fragment) RouterHelper.getInstance().build("/community/fragment/community").withBoolean("community_type", true).navigation();
            } else if (TextUtils.equals(dateType, "platform_intern_bbs")) {
                titleTv.setText(getResources().getString(R.string.bbs));
                toolType = AppTheme.ToolType.bbs.name();
                fragment = (Fragment) RouterHelper.getInstance().build("/topics/InteractionTopicFragment").navigation();
            } else if (TextUtils.equals(dateType, "pai")) {
                titleTv.setText(getResources().getString(R.string.pai));
                Bundle bundle = new Bundle();
                // The "type" value travels inside a nested Bundle under the key "bundle", not as a
                // top-level extra.
                bundle.putInt("type", 210);
                fragment = (Fragment) RouterHelper.getInstance().build("/subscribe/PaiFragment")
                        .withBundle("bundle", bundle)
                        .navigation();
            }
            // A non-empty service_name replaces whichever title the branch set. For example,
            // dateType "community" with service_name "Help" shows "Help", while toolType stays
            // "community".
            if (!TextUtils.isEmpty(serviceName)) {
                titleTv.setText(serviceName);
            }
            switchFragment(R.id.light_house_content, fragment);
        }
        leftBtn.setOnClickListener(this::onBackClick);
        rightBtn.setOnClickListener(this::onSearchClick);
    }

    @Override
    public boolean isEventBus() {
        return false;
    }


    private void onSearchClick(View v) {
        RouterHelper.getInstance().build("/main/searchActivity")
                .withString("toolType", toolType)
                .navigation();
    }

    private void onBackClick(View v) {
        this.finish();
    }
}
