/*
 * Keeps MainFragment's title bar setup and then restyles the search box for a dark header:
 * translucent white background, white_p80 hint color and a white search icon.
 */
package com.dravator.basic.main.fragment;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.main.R;

@Route(path = "/main/MainJXNMFragment")
public class MainJXNMFragment extends MainFragment {

    @Override
    public void setupTitleBar() {
        super.setupTitleBar();
        customTitleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white10);
        customTitleBar.searchNavTopMiddle.setTextColor(ContextCompat.getColor(mContext, R.color.white_p80));
        customTitleBar.ivSearchBox.setImageResource(R.mipmap.ic_yiwu_search_white);
    }
}
