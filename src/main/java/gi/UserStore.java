package gi;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

import auth.UserSession;

/**
 * Keeps a newly registered user as the session's user, so the app counts as logged in with the
 * new account.
 */
public final class UserStore {

    private UserStore() {
    }

    public static void saveUser(String id, String username, String phone, int sex) {
        UserInfoBean bean = new UserInfoBean();
        bean.setId(id);
        bean.setUsername(username);
        bean.setPhone(phone);
        bean.setSex(sex);
        UserSession.getInstance().updateUserInfo(bean);
    }
}
