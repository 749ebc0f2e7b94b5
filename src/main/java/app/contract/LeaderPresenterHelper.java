/*
 * Static hook that takes a LeaderWrapper presenter; calling it has no effect.
 */
package app.contract;

import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

public final class LeaderPresenterHelper {
    public static void bindLeaderPresenter(LeaderWrapper.Presenter presenterImp) {
    }
}
