/*
 * Static hook that takes a LeaderWrapper view and a position index; calling it has no effect.
 */
package app.contract;

import com.dravator.basic.dao.wrapper.main.LeaderWrapper;

public final class LeaderViewHelper {
    public static void showLeaderPosition(LeaderWrapper.View viewImp, int positionIndex) {
    }
}
