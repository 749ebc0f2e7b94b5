package login;

import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;

import java.util.List;

/**
 * The LoginWrapper.View results that the login screen and the "me" screens share and have no use
 * for (their pages show no unread badge, draft library, punch-the-clock, sign-in activity, review
 * count or O2O card): each screen hands them here, and they are left without effect, as the
 * screens' own comments say.
 */
public final class LoginViewHelper {

    private LoginViewHelper() {
    }

    public static void handleUnReadMessage(LoginWrapper.View view, boolean hasUnread) {
    }

    public static void handleUnAuditNum(LoginWrapper.View view, NumResponse response) {
    }

    public static void handleDraftLib(LoginWrapper.View view, UserDeptResult result) {
    }

    public static void handlePunchTheClock(LoginWrapper.View view, CanPunchTheClockResponse response) {
    }

    public static void handleSignInActivity(LoginWrapper.View view, SignInActivityResponse response) {
    }

    public static void handleEedsEnterList(LoginWrapper.View view, List<?> records) {
    }

    public static void handleIsO2OAdmin(LoginWrapper.View view, O2OIsAdminResponse response) {
    }

    public static void handleO2oUserInfo(LoginWrapper.View view, O2OObjResponse response) {
    }

    public static void handleO2oToken(LoginWrapper.View view, O2oTokenResponse response) {
    }
}
