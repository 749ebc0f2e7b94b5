/*
 * Router-registered fragment that only carries a channel. newInstance asks the router for this
 * path with the channel as a parcelable under "channel", and initBundle reads it back.
 */
package com.dravator.basic.main.fragment;

import router.RouterHelper;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

@Route(path ="/main/EmptyChannelFragment")
public class EmptyChannelFragment extends BaseFragment {

    public ChannelBean channelBean;

    public static EmptyChannelFragment newInstance(ChannelBean channelBean) {
        // The cast relies on the router returning the fragment registered for this path.
        return (EmptyChannelFragment)RouterHelper.getInstance().build("/main/EmptyChannelFragment")
                .withParcelable("channel", channelBean)
                .navigation();

    }
    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The key must match the "channel" key written in newInstance, or channelBean stays null.
        channelBean = bundle.getParcelable("channel");
    }

    @Override
    public int getLayoutId() {
        return R.layout.xinhua_activity_fragment_container;
    }
}
