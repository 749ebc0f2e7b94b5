/*
 * Keeps the signed-in user's UserInfoBean in memory as a process-wide singleton. The instance
 * reads the bean from LocalDataManager once when it is built, and updateUserInfo writes it back.
 * Most getters read the userInfo field and answer null, "" or false when it is null, but
 * getUserInfo creates an empty bean instead. The service and media checks scan the user's media
 * list and each entry's service list. The snap media id is kept apart from the user info and is
 * stored and read straight through LocalDataManager on each call.
 */
package auth;

import android.text.TextUtils;

import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import app.local.LocalDataManager;

import click.guard.AppContext;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserSession {

    /**
     * Holds the single instance. The JVM builds it on first access to this class, so the
     * constructor's disk read happens once and without explicit locking.
     */
    public static class InstanceHolder {
        public static final UserSession INSTANCE = new UserSession();

        public static UserSession getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The cached user, null when nothing is stored or after the logout branch in updateUserInfo.
     * The field is public, so code outside this class can replace it without the change being
     * saved.
     */
    public UserInfoBean userInfo;

    /**
     * Private so that only InstanceHolder creates it. It loads the stored user info at once, so
     * getInstance returns a session that already matches what is on disk.
     */
    private UserSession() {
        loadUserInfo();
    }

    public static final UserSession getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The media id is written with saveSnapMediaId, and getStoredAccount reads the same value back
     * with getSnapMediaId.
     */
    public synchronized void saveSnapMediaId(String mediaId) {
        LocalDataManager localDataManager = new LocalDataManager(AppContext.getContext());
        localDataManager.saveSnapMediaId(mediaId);
    }


    /**
     * hasUserInfo and isUserInfoLoaded give the same answer as int flags, 1 for loaded and 0
     * otherwise. A getUserInfo call on an empty session makes both return 1, because it stores a
     * fresh bean.
     */
    public int hasUserInfo() {
        return userInfo != null ? 1 : 0;
    }

    public int isUserInfoLoaded() {
        return userInfo != null ? 1 : 0;
    }


    /**
     * Goes through getUserInfo, so with no user it reads from a freshly made empty bean rather
     * than reaching a null userInfo.
     */
    public String getOpenId2() {
        return getUserInfo().getOpenId();
    }

    /**
     * Returns the id of the first media entry whose isOwner flag is 1, or null when no entry is
     * flagged. For example, flags [0, 1, 1] return the second entry's id.
     */
    public String getOwnedMediaId() {
        List<MediaIdListBean> list = userInfo.getMediaList();
        for (MediaIdListBean mediaIdListBean : list) {
            if (mediaIdListBean.getIsOwner() == 1) {
                return mediaIdListBean.getMediaId();
            }
        }
        return null;
    }

    /**
     * Reads from storage on every call rather than from userInfo, so it reflects the latest
     * saveSnapMediaId even after the user info changes.
     */
    public String getStoredAccount() {
        LocalDataManager localDataManager = new LocalDataManager(AppContext.getContext());
        return localDataManager.getSnapMediaId();
    }

    public String getUserId() {
        return getUserInfo().getId();
    }


    /**
     * Lazily creates an empty bean so that callers never get null. That bean stays in the field,
     * so afterwards hasUserInfo reports 1 while hasUserId still reports false.
     */
    public UserInfoBean getUserInfo() {
        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        return userInfo;
    }

    public String getMediaId2() {
        UserInfoBean userInfoBean = userInfo;
        if (userInfoBean != null) {
            return userInfoBean.getMediaId();
        }
        return null;
    }

    /**
     * Joins the ids of the non-null media entries with commas. For example, ids a and b build
     * "a,b," and the trailing comma is then removed to give "a,b".
     */
    public String getAllMediaIds() {
        StringBuilder stringBuilder = new StringBuilder();
        List<MediaIdListBean> list = userInfo.getMediaList();
        if (list != null && !list.isEmpty()) {
            for (MediaIdListBean mediaIdListBean : list) {
                if (mediaIdListBean != null) {
                    stringBuilder.append(mediaIdListBean.getMediaId());
                    stringBuilder.append(",");
                }
            }
            // Guards the trim for a list whose entries are all null; nothing was appended there,
            // so the result stays "".
            if (stringBuilder.length() > 0) {
                //最后一个","
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
            return stringBuilder.toString();
        }
        // A null or empty media list also yields "".
        return "";
    }

    public String getPhone() {
        UserInfoBean userInfoBean = userInfo;
        if (userInfoBean != null) {
            return userInfoBean.getPhone();
        }
        return null;
    }

    public final void loadUserInfo() {
        LocalDataManager localDataManager = new LocalDataManager(AppContext.getContext());
        userInfo = localDataManager.getUserInfo();
    }

    /**
     * Both checks treat null and "" alike through TextUtils.isEmpty.
     */
    public boolean hasPhoneAndId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getPhone()) && !TextUtils.isEmpty(userInfo.getId());
    }

    public boolean hasUserId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getId());
    }

    /** Points are earned by a signed-in user. */
    public boolean isIntegralEnabled() {
        return hasUserId();
    }

    /** The signed-in user's token for the API platform; "" when there is none. */
    public String getUserToken() {
        String token = userInfo == null ? null : userInfo.getUtoken();
        return token == null ? "" : token;
    }

    /**
     * Matches against the media list when it has entries; when the list is empty it compares only
     * with the user's single media id. An empty mediaId, or a user without an id, gives false.
     */
    public boolean containsMediaId(String mediaId) {
        if (TextUtils.isEmpty(mediaId) || !hasUserId()) {
            return false;
        }
        boolean isExist = false;
        if (userInfo.getMediaList().size() > 0) {
            for (int i = 0; i < userInfo.getMediaList().size(); i++) {
                if (TextUtils.equals(mediaId, userInfo.getMediaList().get(i).getMediaId())) {
                    isExist = true;
                    break;
                }
            }
        } else {
            isExist = TextUtils.equals(mediaId, userInfo.getMediaId());
        }
        return isExist;
    }

    /**
     * Returns true as soon as any service of any media entry has the code "XCLIVE". It needs a
     * loaded user with an id and at least one media entry.
     */
    public synchronized boolean hasLiveService() {
        if (userInfo == null || userInfo.getMediaList().size() < 1 || !hasUserId()) {
            return false;
        }
        List<MediaIdListBean> mediaIdListBeans = userInfo.getMediaList();
        for (int i = 0; i < mediaIdListBeans.size(); i++) {
            MediaIdListBean mediaIdListBean = mediaIdListBeans.get(i);
            List<MediaServiceBean> mediaServiceBeans = mediaIdListBean.getServiceList();
            for (int j = 0; j < mediaServiceBeans.size(); j++) {
                MediaServiceBean mediaServiceBean = mediaServiceBeans.get(j);
                if (TextUtils.equals(mediaServiceBean.getCode(), "XCLIVE")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as hasLiveService, looking for the code "PAIPAI" instead.
     */
    public synchronized boolean hasPaipaiService() {
        if (userInfo == null || userInfo.getMediaList().size() < 1 || !hasUserId()) {
            return false;
        }
        List<MediaIdListBean> mediaIdListBeans = userInfo.getMediaList();
        for (int i = 0; i < mediaIdListBeans.size(); i++) {
            MediaIdListBean mediaIdListBean = mediaIdListBeans.get(i);
            List<MediaServiceBean> mediaServiceBeans = mediaIdListBean.getServiceList();
            for (int j = 0; j < mediaServiceBeans.size(); j++) {
                MediaServiceBean mediaServiceBean = mediaServiceBeans.get(j);
                if (TextUtils.equals(mediaServiceBean.getCode(), "PAIPAI")) {
                    return true;
                }
            }
        }
        return false;
    }


    // Carries over stored values the new user info lacks; a missing "us" value logs the user out.
    public void updateUserInfo(UserInfoBean userInfoBean) {
        synchronized (this) {
            synchronized (this) {
                // Compares against the stored copy, not the in-memory one, so values saved earlier
                // still count.
                UserInfoBean originUserInfo = new LocalDataManager(AppContext.getContext()).getUserInfo();
                // Keeps the stored current-change media id when the new info arrives without one.
                if (userInfoBean != null && TextUtils.isEmpty(userInfoBean.getCurrentChangeMediaId()) && originUserInfo != null && !TextUtils.isEmpty(originUserInfo.getCurrentChangeMediaId())) {
                    userInfoBean.setCurrentChangeMediaId(originUserInfo.getCurrentChangeMediaId());
                }

                // Only checked when a stored copy exists; with nothing stored, a missing "us"
                // value passes through.
                if (originUserInfo != null && userInfoBean != null && TextUtils.isEmpty(userInfoBean.getUs())) {
                    if (!TextUtils.isEmpty(originUserInfo.getUs())) {
                        userInfoBean.setUs(originUserInfo.getUs());
                    } else {
                        // Clears storage and memory, then posts LoginSuccessEvent with null and
                        // returns before the new info is saved.
                        new LocalDataManager(AppContext.getContext()).saveUserInfo(null);
                        userInfo = null;
                        EventBus.getDefault().post(new LoginSuccessEvent(null));
                        return;
                    }
                }
                // The token, lessee code and account id come from the in-memory user and override
                // the incoming values whenever they are non-empty. getUserInfo may create an empty
                // bean here, which is replaced below.
                if (userInfoBean != null && !TextUtils.isEmpty(getUserInfo().getUtoken())) {
                    userInfoBean.setUtoken(getUserInfo().getUtoken());
                }
                if (userInfoBean != null && !TextUtils.isEmpty(getUserInfo().getLesseeCode())) {
                    userInfoBean.setLesseeCode(getUserInfo().getLesseeCode());
                }
                if (userInfoBean != null && !TextUtils.isEmpty(getUserInfo().getAccountId())) {
                    userInfoBean.setAccountId(getUserInfo().getAccountId());
                }
                // A null argument clears memory and saves null to storage.
                userInfo = userInfoBean;
                new LocalDataManager(AppContext.getContext()).saveUserInfo(userInfo);
            }
        }
    }


}
