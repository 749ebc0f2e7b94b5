package push;

import android.app.Activity;

import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;
import com.ixbero.rtc.RtcParam;
import com.ixbero.rtc.activity.VideoChatMultiActivity;
import com.ixbero.rtc.activity.VideoChatSingleActivity;
import com.ixbero.rtc.net.room.RoomDataCallback;
import com.ixbero.rtc.net.room.RoomExecute;

import auth.UserSession;

/**
 * Opens what an RTC call push names: the call room given by the push's custom part (its id), answered (not called).
 * The call server is asked first whether the room waits for the signed-in user; then the call of two rings on the
 * single call screen and a meeting on the multi call screen. A room that does not wait for the user opens nothing.
 */
public class PushNavigator {

    public static void open(Activity activity, PushBean bean) {
        PushCustomBean custom = bean.getCustom();
        if (custom == null || !UserSession.getInstance().hasUserId()) {
            return;
        }
        String userId = UserSession.getInstance().getUserId();
        new RoomExecute(custom.getId(), userId, custom.isSingleCall()).getRoomData(new RoomDataCallback() {
            @Override
            public void onRoomExist(String calleeName) {
                RtcParam param = new RtcParam(userId, calleeName, UserSession.getInstance().getUserToken(), custom.getId(),
                        bean.getTitle(), custom.getCallType());
                activity.runOnUiThread(() -> {
                    if (custom.isSingleCall()) {
                        VideoChatSingleActivity.launchAnswer(activity, param);
                    } else {
                        VideoChatMultiActivity.launchSelf(activity, param);
                    }
                });
            }

            @Override
            public void onRoomError(int code) {
            }
        });
    }
}
