/*
 * Passes the channel in a home-data holder to a MainNewsFragmentWrapper view's
 * handleChannelResult, and does nothing when the holder or its channel is null.
 */
package app.contract;

import com.dravator.basic.dao.presenter.main.MainNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;

public final class MainNewsViewHelper {
    public static void bindMainNewsPresenter(MainNewsFragmentWrapper.View viewImp, MainNewsFragmentPresenter.HomeDataHolder holder) {
        if (holder != null && holder.channel != null) {
            viewImp.handleChannelResult(holder.channel);
        }
    }
}
