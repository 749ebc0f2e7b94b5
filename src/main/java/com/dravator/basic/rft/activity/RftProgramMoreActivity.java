/*
 * Shows a titled screen whose body is the routed RftProgramVodListFragment. readExtras copies the
 * channel id, page number and program list from the launching bundle into fields. initData
 * forwards those values, plus a detail flag set to true, to that fragment, then places it in
 * fl_content.
 */
package com.dravator.basic.rft.activity;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import router.RouterHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.databinding.ActivityRftProgramMoreBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/rft/RftProgramMoreActivity")
public class RftProgramMoreActivity extends BaseTitleActivity<ActivityRftProgramMoreBinding> {

    public String channelId;

    public List<VodProgramBean> programList;


    /**
     * Closes this screen directly with finish instead of going through back-press handling.
     */
    private void onBackClick(View v) {
        finish();
    }


    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setTitle(R.string.wholeShow);
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> onBackClick(v));
        titleBar.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        titleDivider.setVisibility(View.GONE);
    }

    @Override
    public boolean readExtras(Bundle extras) {
        // With null extras the three values are not touched, so whatever they already hold, null
        // for the two declared here, is what initData forwards to the fragment.
        if (extras != null) {
            channelId = extras.getString("channelId");
            pageNum = extras.getInt("page_num");
            // getParcelableArrayList returns an ArrayList, which is why initData can cast
            // programList back to ArrayList when passing it on.
            programList = extras.getParcelableArrayList("RFTDATA");
        }
        return super.readExtras(extras);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Fragment iFragment = (Fragment) RouterHelper.getInstance().build("/rft/RftProgramVodListFragment")
                .withString("channelId", channelId)
                .withInt("page_num", pageNum)
                .withBoolean("isDetail2", true)
                .withParcelableArrayList("RFTDATA", (ArrayList<? extends Parcelable>) programList)
                .navigation();
        switchFragment(R.id.fl_content, iFragment);
    }

}
