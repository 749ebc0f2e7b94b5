/*
 * Static hook that takes a CqljPolicyWrapper presenter; calling it has no effect.
 */
package app.contract;

import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;

public final class CqljPolicyPresenterHelper {
    public static void bindCqljPresenter(CqljPolicyWrapper.Presenter presenterImp) {
    }
}
