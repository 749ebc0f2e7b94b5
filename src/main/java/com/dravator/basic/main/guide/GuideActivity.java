/*
 * Shows a swipeable guide built from drawable resources, or goes straight to the main screen when
 * none can be found. onCreate stores a flag through SpUtils and reads the guide image paths from
 * AppThemeInstance. It turns each path's file name into a "nav"-prefixed resource name and looks
 * that name up through ColorUtils2. The ids it finds feed a GuidePagerAdapter; if it finds none,
 * it schedules navigateToMain instead.
 */
package com.dravator.basic.main.guide;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;

import click.guard.AppContext;
import click.guard.ColorUtils2;
import click.guard.SpUtils;

import java.util.ArrayList;
import java.util.List;

import callback.ActivityNavigationCallback;

import app.adapter2.GuidePagerAdapter;

import router.RouterHelper;

@Route(path = "/main/GuideActivity")
public class GuideActivity extends Activity {

    /**
     * Put in front of each image's base name, so the path "a/b/guide1.png" is looked up as the
     * resource "navguide1".
     */
    public static final String navPrefix = "nav";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // Written before the image list is checked, so the flag is stored as true on both the
        // guide path and the skip path; the key includes the version name, so each version gets
        // its own key.
        SpUtils.putBoolean(this, "FIRST_INSTALL" + AppContext.getVersionName(this), true);
        List<String> resourceNames = AppThemeInstance.getInstance().getGuidePageImg();
        int resId;
        List<Integer> resIds = new ArrayList<>();
        for (String resName : resourceNames) {
            resId = ColorUtils2.getResourceId(this, navPrefix + getFileNameWithoutExtension(resName));
            if (resId != 0) {
                resIds.add(resId);
            } else {
                // Stops at the first name that does not resolve, so only the leading run of found
                // resources is shown; a miss at the second path leaves just one page.
                break;
            }
        }

        if (resIds.isEmpty()) {
            // Posted through the view with a 50 ms delay instead of called directly, so navigation
            // runs after onCreate has returned.
            viewPager.postDelayed(GuideActivity.this::navigateToMain, 50);
        } else {
            StatusBarUtils.setTranslucent(this);
            StatusBarUtils.setFullScreen(this);
            Integer[] resIdArray = resIds.toArray(new Integer[0]);
            // 设置适配器
            viewPager.setAdapter(new GuidePagerAdapter(this, resIdArray));
        }
    }

    /**
     * Returns the text between the last "/" and the last "."; for "a/b/guide1.png", index is 4,
     * point is 10 and the result is "guide1". It gives null for empty input, for a path with no
     * "/", or when no "." follows the last "/".
     */
    public final String getFileNameWithoutExtension(String filePath) {
        if (TextUtils.isEmpty(filePath)) return null;
        int len = filePath.length();
        int point = filePath.lastIndexOf(".");
        int index = filePath.lastIndexOf("/") + 1;
        if (index < 1) return null;
        if (point > len) return null;
        if (index > point) return null;
        return filePath.substring(index, point);
    }

    private void navigateToMain() {
        RouterHelper.getInstance().build("/main/main").withTransition(R.anim.fade_in, R.anim.fade_out).navigation(this, new ActivityNavigationCallback(this));
    }
}
