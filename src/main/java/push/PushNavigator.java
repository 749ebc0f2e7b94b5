package push;

import android.app.Activity;

import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;

import app.rtc.RtcJoinHelper;

/** Opens what an RTC call push names: the call room given by the push's custom part, answered (not called). */
public class PushNavigator {

    public static void open(Activity activity, PushBean bean) {
        PushCustomBean custom = bean.getCustom();
        if (custom == null) {
            return;
        }
        RtcJoinHelper.joinRoom(activity, custom.getId(), custom.getConnectionId(), custom.getPhone(), bean.getTitle(), false);
    }
}
