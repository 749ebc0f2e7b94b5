/*
 * Shows a leaders home variant whose title bar and divider are hidden. On every lazy resume it
 * asks a LeaderHomePresenter, created in initData, for the first-level leader channels, but both
 * the result and error callbacks have empty bodies, so the response changes nothing on screen.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.presenter.main.LeaderHomePresenter;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;
import com.dravator.basic.main.databinding.FragmentLeaderHomeNthhBinding;

@Route(path = "/main/LeaderHomeNthhFragment")
public class LeaderHomeNthhFragment extends BaseTitleFragment<FragmentLeaderHomeNthhBinding> implements LeaderHomeWrapper.View {

    public LeaderHomePresenter presenter;
    /**
     * Read from the "channel" argument; the bundle must not be null because it is dereferenced
     * directly.
     */
    public ChannelBean channel;

    /**
     * presenter must already be set by initData or setPresenter.
     */
    public void getData() {
        presenter.requestFirstLeaderChannel();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channel = bundle.getParcelable("channel");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new LeaderHomePresenter(context, this);
    }


    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
    }


    @Override
    public void setPresenter(LeaderHomeWrapper.Presenter presenter) {
        // Throws ClassCastException for any presenter that is not a LeaderHomePresenter.
        this.presenter = (LeaderHomePresenter) presenter;
    }

    @Override
    public void handleFirstLeaderChannel(LeaderChannelListResult result) {

    }

    @Override
    public void onLazyLoadResume() {
        // The base class runs first, then the channel request is sent again on each resume.
        super.onLazyLoadResume();
        getData();
    }

    @Override
    public void handleError(boolean refresh, final String strMsg, int errorCode, String from) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
