/*
 * Receives callbacks from the GeTui push SDK. Only transmitted messages cause any action: they are
 * acknowledged, decoded to text and passed to handlePushPayload. When the payload has custom data
 * and a live foreground activity exists, RTC pushes and reporter-connection pushes go to services
 * looked up through ARouter and launched on that activity's UI thread. Every other case ends in
 * showPushNotification, which posts a local notification that opens the splash screen with the raw
 * payload. The remaining callbacks only log.
 */
package com.dravator.basic.main.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.service.AliRtcService;
import com.dravator.basic.common.service.ReporterConnectService;
import com.dravator.basic.dao.model.events.MediaCheckEvent;
import com.dravator.basic.dao.model.notification.PushBean;
import com.dravator.basic.dao.model.notification.PushCustomBean;

import click.guard.ColorUtils2;

import org.json.JSONException;
import org.json.JSONObject;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonParseException;

public class GeTuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int i) {
        Log.d(TAG, "onReceiveServicePid -> " + i);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String clientId = msg.getClientId();
        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid
                + "\ntaskid = " + taskid
                + "\nmessageid = " + messageid
                + "\npkg = " + pkgName
                + "\ncid = " + clientId
                + "\npayload= " + (payload == null ? "null" : new String(payload)));

        // The bytes are decoded with the platform default charset. A null payload is only logged,
        // so it produces neither a notification nor a launch.
        if (payload != null) {
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);
            // 处理业务逻辑
            handlePushPayload(context, data);
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
    }

    /**
     * Arrival and click of notifications that the SDK shows itself are only logged here, and no
     * navigation is done for them.
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String clientId = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();

        Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " + appid
                + "\ntaskid = " + taskid
                + "\nmessageid = " + messageid
                + "\npkg = " + pkgName
                + "\ncid = " + clientId
                + "\ntitle = " + title
                + "\ncontent = " + content);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String clientId = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();

        Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + appid
                + "\ntaskid = " + taskid
                + "\nmessageid = " + messageid
                + "\npkg = " + pkgName
                + "\ncid = " + clientId
                + "\ntitle = " + title
                + "\ncontent = " + content);
    }

    /**
     * The client id is only logged, at error level, and is not stored or sent anywhere in this
     * class.
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    /**
     * Returns silently on a null context, an empty payload, JSON that Gson rejects
     * (JsonSyntaxException is a subclass of JsonParseException) or a null bean. Each of these
     * cases drops the push without showing a notification.
     */
    public final void handlePushPayload(Context context, String payload) {
        if (context == null || TextUtils.isEmpty(payload)) {
            return;
        }
        PushBean pushBean;
        try {
            pushBean = GsonUtils.fromJson(payload, PushBean.class);
        } catch (JsonParseException e) {
            return;
        }
        if (pushBean == null) {
            return;
        }
        PushCustomBean customBean = pushBean.getCustom();
        // Custom data and the lifecycle manager are both needed before a top activity can be
        // looked up. If either is missing, the push becomes a notification.
        if (customBean != null && BaseApplication.instance() != null && BaseApplication.instance().getActivityLifecycleManager() != null) {

            Activity topActivity = BaseApplication.instance().getActivityLifecycleManager().getTopActivity();
            // An activity that is finishing cannot host the launched screen, so the notification
            // is used instead.
            if (topActivity != null && !topActivity.isFinishing()) {
                if (customBean.isXWMRTCPush()) {
                    // If the ARouter lookup returns null, the code falls back to a notification,
                    // so a push is not lost when no service is found.
                    AliRtcService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(AliRtcService.class);
                    if (service != null) {
                        // The raw JSON string is passed on, not the parsed bean, and the launch is
                        // posted to the top activity's main thread.
                        topActivity.runOnUiThread(() -> launchAliRtc(service, topActivity, payload));
                    } else {
                        showNotificationIfAllowed(context, payload);
                        return;
                    }
                } else if (customBean.isReporterConnection()) {
                    ReporterConnectService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ReporterConnectService.class);
                    if (service != null) {
                        topActivity.runOnUiThread(() -> launchReporterConnect(service, topActivity, customBean, pushBean));
                    } else {
                        showNotificationIfAllowed(context, payload);
                        return;
                    }
                } else {
                    // Custom pushes of any other kind still become a plain notification, even
                    // while the app is in the foreground.
                    showNotificationIfAllowed(context, payload);
                }
            } else {
                showNotificationIfAllowed(context, payload);
            }
        } else {
            showNotificationIfAllowed(context, payload);
        }
    }

    public static void launchAliRtc(AliRtcService service, Activity activity, String payload) {
        service.handlePushMessage(activity, payload);
    }

    public static void launchReporterConnect(ReporterConnectService service, Activity activity, PushCustomBean customBean, PushBean pushBean) {
        // id, connectionId and phone come from the custom block, the title comes from the outer
        // bean, and the last argument is always false.
        service.joinConnection(activity, customBean.getId(), customBean.getConnectionId(), customBean.getPhone(), pushBean.getTitle(),false);
    }

    public void showNotificationIfAllowed(Context context, String payload) {
        // On API 33 and above, the push is silently dropped if notifications are disabled. Below
        // that level no check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 及以上，检查通知权限
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                showPushNotification(context, payload);
            }
        } else {
            // API 33 以下，直接显示通知
            showPushNotification(context, payload);
        }
    }

    public void showPushNotification(Context context, String payload) {
        // These defaults survive only if the JSONObject constructor throws. optString returns an
        // empty string for a missing key, so the payload {"title":"Hi"} gives the title "Hi" and
        // the content "".
        String title = "title";
        String content = "content";
        try {
            JSONObject jsonObject = new JSONObject(payload);
            title = jsonObject.optString("title");
            content = jsonObject.optString("content");

            // On the paths from handlePushPayload, this payload has already been parsed into a
            // PushBean once. It is parsed again here only to read the content type.
            PushBean pushBean = GsonUtils.fromJson(payload, PushBean.class);
            // 内容类型为28时刷新用户信息
            if (pushBean != null && pushBean.getCustom() != null && pushBean.getCustom().getContentType() == 28) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new MediaCheckEvent(MediaCheckEvent.RELOAD_USER_INFO));
            }

        } catch (JSONException e) {
            // A malformed payload is only printed, and a notification with the placeholder title
            // and content is still posted.
            e.printStackTrace();
        }
        // 以当前时间作为通知id
        int requestCode = (int) System.currentTimeMillis();
        // The int cast keeps the low 32 bits of the millisecond clock. The result serves as both
        // the PendingIntent request code and the notification id, so two pushes collide only
        // within the same millisecond.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent();
        // The splash activity is targeted by an explicit class-name string inside the app's own
        // package. FLAG_ACTIVITY_NEW_TASK is required because the start comes from a service
        // context, and the raw payload travels in the "data" extra together with the custom
        // action.
        intent.setComponent(new ComponentName(context.getPackageName(), "com.dravator.basic.main.guide.SplashActivity"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.push");
        intent.putExtra("data", payload);
        // Because each notification has its own request code, FLAG_UPDATE_CURRENT does not
        // overwrite the extras of an earlier notification. The mutability flag must be given on
        // API 31 and above.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The channel id "1" must match the channel created below. Creating it again on each push
        // is allowed, and the existing channel keeps the importance it already has.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1", "pushChannel", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        int iconSmall = context.getApplicationInfo().icon;
        // A result of 0 is treated as "resource not found", and the app icon is used as the small
        // icon.
        int smallRawId = ColorUtils2.getResourceId(context, "icon_push_small");
        if (smallRawId == 0) {
            smallRawId = iconSmall;
        }
        // The large icon is always the app icon. Only the light default is requested, so no
        // default sound or vibration is set, and the content is shown on the lock screen.
        builder.setWhen(System.currentTimeMillis())
                .setContentTitle(title)
                .setContentText(content)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setSmallIcon(smallRawId)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconSmall))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        manager.notify(requestCode, builder.build());
    }
}
