/*
 * Asks for Android runtime permissions through RxPermissions and reports back through
 * PermissionCallback as onGranted, onDenied(false) or onSettingsRequested. The with-message
 * variants first make a system request; on a refusal they pass the same permissions to
 * handlePermissionRequests, which walks them, shows a ConfirmPopTitleView for the first one that
 * qualifies and returns, or reports a denial when none does. requestPermissionsWithFilter routes
 * refusals through onStoragePermissionResult, which may call requestStoragePermissions, a walk
 * that prompts only for storage. Each walk reads the static confirmPopup at its end so that no
 * callback fires while an earlier prompt is showing. checkOverlayPermission stands apart from this
 * flow.
 */
package com.dravator.basic.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.ConfirmPopTitleView;

import razerdp.basepopup.BasePopupWindow;

import click.guard.AppContext;
import click.guard.ToastUtils2;

import advert.FeatureUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime-permission helpers. Denials lead to a prompt that can open the app's system settings
 * page. The last prompt built is kept in confirmPopup until it is answered.
 */
public class PermissionUtils {
    public PermissionUtils() {
    }

    /**
     * Replaced by each prompt this class builds and cleared once that prompt is answered. The
     * dialog callbacks dismiss their own prompt, and the end-of-loop checks read its L() state.
     */
    public static ConfirmPopTitleView confirmPopup;

    /**
     * Null whenever no prompt built here is pending, since each answer or dismissal clears the
     * field.
     */
    public static ConfirmPopTitleView getConfirmPopup() {

        return confirmPopup;
    }

    /**
     * The field is cleared only while it still refers to this popup, so a late callback from an
     * older prompt cannot drop a newer prompt that replaced it.
     */
    private static void releasePopup(ConfirmPopTitleView popup) {
        if (confirmPopup == popup) {
            confirmPopup = null;
        }
    }

    /** A prompt closed without an answer (back or an outside tap) is released as well. */
    private static void releaseOnDismiss(final ConfirmPopTitleView popup) {
        popup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Answering through a button also dismisses the popup, so this can run next to the
                // callback's own release; the identity check then leaves the field unchanged.
                releasePopup(popup);
            }
        });
    }

    /**
     * Returns true only when overlay drawing is allowed and FeatureUtil.isSmallVideoEnabled()
     * holds. On API 23 and up, missing overlay permission opens the system overlay screen through
     * the passed context; a disabled feature shows a toast and routes to
     * /me/activity/SettingActivity. Both cases return false.
     */
    public static boolean checkOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The check uses the application context from AppContext, while the settings screen is
            // started from the caller's context.
            if (!Settings.canDrawOverlays(AppContext.getContext())) {
                // The package: URI points the overlay settings screen at this app's own entry.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + AppContext.getContext().getPackageName()));
                context.startActivity(intent);
                return false;
            } else {
                if (!FeatureUtil.isSmallVideoEnabled()) {
                    ToastUtils2.show(context.getString(R.string.start_float_video));
                    ARouter.getInstance().build("/me/activity/SettingActivity").navigation();
                    return false;
                }
                return true;
            }
        } else {
            // Below API 23 there is no overlay check at all, so only the feature flag decides.
            if (!FeatureUtil.isSmallVideoEnabled()) {
                ToastUtils2.show(context.getString(R.string.start_float_video));
                ARouter.getInstance().build("/me/activity/SettingActivity").navigation();
                return false;
            }
            return true;
        }
    }

    /**
     * activity must be a FragmentActivity for the cast. RxPermissions emits one Boolean that is
     * true only when every requested permission is granted, and onPermissionResult maps it
     * straight to onGranted or onDenied(false) with no prompt.
     */
    public static void requestPermissionsActivity(Activity activity, PermissionUtils.PermissionCallback callback, String... permissions) {
        new RxPermissions((FragmentActivity) activity)
                .request(permissions)
                .subscribe(isPermissionAllGranted -> onPermissionResult(callback, isPermissionAllGranted));

    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached.
     */
    public static void requestPermissionsFragment(Fragment fragment, PermissionUtils.PermissionCallback callback, String... permissions) {

        requestPermissionsActivity(fragment.requireActivity(), callback, permissions);
    }

    /**
     * A refusal goes through onFragmentPermissionResult to requestPermissionsWithMessage with the
     * fragment's context, which may end in an explanation prompt.
     */
    public static void requestPermissionsWithMessageFragment(Fragment fragment, String message, PermissionUtils.PermissionCallback callback, String... permissions) {

        new RxPermissions(fragment.requireActivity())
                .request(permissions)
                .subscribe(booleanAllGranted -> onFragmentPermissionResult(callback, fragment, message, permissions, booleanAllGranted));


    }

    /**
     * Same flow as the fragment variant, with the activity as the prompt's context.
     */
    public static void requestPermissionsWithMessageActivity(FragmentActivity activity, String message, PermissionUtils.PermissionCallback callback, String... permissions) {

        new RxPermissions(activity)
                .request(permissions)
                .subscribe(booleanAllGranted -> onActivityPermissionResult(callback, activity, message, permissions, booleanAllGranted));

    }

    /**
     * context must be a FragmentActivity. Only permissions for which
     * shouldShowRequestPermissionRationale is false are requested, and the answer goes to
     * onStoragePermissionResult.
     */
    public static void requestPermissionsWithFilter(Context context, String message, PermissionUtils.PermissionCallback callback, String... permissions) {

        RxPermissions permissionRequest;
        permissionRequest = new RxPermissions((FragmentActivity) context);

        String[] permissionsWithFilter = getPermissionsNeedingRequest((Activity) context, permissions);
        // When nothing is left to request, no request is made and the callback is never called.
        if (permissionsWithFilter != null && permissionsWithFilter.length > 0) {
            permissionRequest
                    .request(permissionsWithFilter)
                    .subscribe(isPermissionAllGranted -> onStoragePermissionResult(callback, context, message, isPermissionAllGranted));
        }
    }

    /**
     * Makes no system request; it inspects the current grants and may show a prompt whose cancel
     * button reads 取消, since no cancel text is passed.
     */
    public static void requestPermissionsWithMessage(Context context, String message, PermissionUtils.PermissionCallback callback, String... permissions) {

        handlePermissionRequests(context, message, null, callback, permissions);
    }

    /**
     * The throws clause fits RxJava's Consumer.accept, which the subscribe lambda implements. A
     * refusal does not call onDenied directly; handlePermissionRequests chooses between a prompt
     * and onDenied(false).
     */
    public static void onFragmentPermissionResult(PermissionUtils.PermissionCallback callback, Fragment fragment, String message, String[] permissions, Boolean booleanAllGranted) throws Exception {

        if (booleanAllGranted) {
            callback.onGranted();
        } else {
            PermissionUtils.requestPermissionsWithMessage(fragment.getContext(), message, callback, permissions);
        }
    }

    /**
     * Maps the combined result directly; no prompt is shown for a refusal.
     */
    public static void onPermissionResult(PermissionUtils.PermissionCallback callback, Boolean isPermissionAllGranted) throws Exception {

        if (isPermissionAllGranted) {
            callback.onGranted();
        } else {
            callback.onDenied(false);
        }
    }

    /**
     * Same as onFragmentPermissionResult, with the activity as the prompt's context.
     */
    public static void onActivityPermissionResult(PermissionUtils.PermissionCallback callback, FragmentActivity activity, String message, String[] permissions, Boolean booleanAllGranted) throws Exception {

        if (booleanAllGranted) {
            callback.onGranted();
        } else {
            PermissionUtils.requestPermissionsWithMessage(activity, message, callback, permissions);
        }
    }

    /**
     * Picks one of three outcomes: full grant, a refusal of some other permission while both
     * storage permissions are held, or a storage prompt.
     */
    public static void onStoragePermissionResult(PermissionUtils.PermissionCallback callback, Context context, String message, Boolean booleanAllGranted) throws Exception {

        if (booleanAllGranted) {
            callback.onGranted();
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // Reached when the request was not fully granted yet both storage permissions are
            // held, so the refusal concerns another permission in the request.
            callback.onDenied(false);
        } else {
            // When a storage permission is missing, the fallback asks about the two storage
            // permissions with cancel text "退出", whatever was requested.
            PermissionUtils.requestStoragePermissions(context, message, "退出", callback, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Looks up the label through its resource id, so the app label must be a string resource; only
     * NameNotFoundException is caught, and it yields null.
     */
    public static String getAppName(Context context) {

        PackageInfo packInfo;
        PackageManager pm = context.getPackageManager();
        try {
            packInfo = pm.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo appInfo = packInfo.applicationInfo;
            return context.getResources().getString(appInfo.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Drops each permission for which shouldShowRequestPermissionRationale is true, meaning one
     * the user refused before but that can still be asked; the rest stay, including granted and
     * never-asked ones. Returns null, not an empty array, when the input is null or empty or
     * nothing remains.
     */
    public static String[] getPermissionsNeedingRequest(Activity activity, String... permissions) {

        if (permissions != null && permissions.length > 0) {
            List<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
            for (String permission : permissions) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    permissionList.remove(permission);
                }
            }
            if (permissionList.size() > 0) {
                return permissionList.toArray(new String[0]);
            }
        }
        return null;
    }

    /**
     * Only storage permissions can raise a prompt here: the first ungranted one shows a storage
     * prompt and returns, and ungranted permissions of other kinds are passed over. When no prompt
     * is needed, onGranted fires unless an earlier prompt is still showing.
     */
    public static void requestStoragePermissions(Context context, String message, String cancelText, PermissionUtils.PermissionCallback callback, String... permissions) {

        String cancel = cancelText;
        if (TextUtils.isEmpty(cancelText)) {
            cancel = "取消";
        }

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // message falls back to the label 存储 when empty; core_permission_content
                    // receives the app name, the label and the message as format arguments.
                    String permissionMessage = "存储";

                    if (TextUtils.isEmpty(message)) {
                        message = permissionMessage;
                    }

                    String appName = PermissionUtils.getAppName(context);
                    String content = AppContext.getContext().getString(R.string.core_permission_content, appName, permissionMessage, message);
                    // The one-element holder gives the anonymous listener a final reference to the
                    // popup that is being constructed in the same statement.
                    final ConfirmPopTitleView[] popup = new ConfirmPopTitleView[1];
                    confirmPopup = popup[0] = new ConfirmPopTitleView(context, permissionMessage + "权限申请", content, cancel, "去设置", new ConfirmPopTitleView.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Each button dismisses its own prompt first; the dismiss listener and
                            // the explicit release below both clear confirmPopup.
                            popup[0].dismiss();

                            Uri uri = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                            context.startActivity(intent);
                            // Called right after the settings screen is started; this class
                            // delivers no later grant result.
                            callback.onSettingsRequested();
                            releasePopup(popup[0]);
                        }

                        @Override
                        public void onCancel() {

                            popup[0].dismiss();
                            callback.onDenied(false);
                            releasePopup(popup[0]);
                        }
                    });
                    releaseOnDismiss(popup[0]);
                    if (!confirmPopup.isShowing()) {
                        confirmPopup.showPopupWindow();
                    }
                    // Remaining permissions are not checked; the callback then fires only from a
                    // prompt button, and closing the prompt another way releases it with no
                    // callback.
                    return;
                }
            }
        }
        // A prompt from an earlier call that is still on screen suppresses onGranted here.
        if (confirmPopup == null || !confirmPopup.isShowing()) {
            callback.onGranted();
        }

    }

    /**
     * Walks the permissions in order and stops at the first ungranted one that gets a prompt: an
     * ungranted storage permission always gets one, any other only when
     * shouldShowRequestPermissionRationale is false for it. If no prompt is built, onDenied(false)
     * fires unless a prompt is showing, also when every permission is already granted; within this
     * class it is reached only from the refusal branches of the result handlers.
     */
    public static void handlePermissionRequests(Context context, String message, String cancelText, PermissionUtils.PermissionCallback callback, String... permissions) {

        String cancel = cancelText;
        if (TextUtils.isEmpty(cancelText)) {
            cancel = "取消";
        }

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String permissionMessage = "存储";

                    if (TextUtils.isEmpty(message)) {
                        message = permissionMessage;
                    }

                    String appName = PermissionUtils.getAppName(context);
                    String content = AppContext.getContext().getString(R.string.core_permission_content, appName, permissionMessage, message);
                    final ConfirmPopTitleView[] popup = new ConfirmPopTitleView[1];
                    confirmPopup = popup[0] = new ConfirmPopTitleView(context, permissionMessage + "权限申请", content, cancel, "去设置", new ConfirmPopTitleView.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            popup[0].dismiss();

                            Uri uri = Uri.parse("package:" + context.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                            context.startActivity(intent);
                            callback.onSettingsRequested();
                            releasePopup(popup[0]);
                        }

                        @Override
                        public void onCancel() {

                            popup[0].dismiss();
                            callback.onDenied(false);
                            releasePopup(popup[0]);
                        }
                    });
                    releaseOnDismiss(popup[0]);
                    if (!confirmPopup.isShowing()) {
                        confirmPopup.showPopupWindow();
                    }
                    return;
                } else {
                    // context must be an Activity here. A permission whose rationale flag is true,
                    // so it can still be asked normally, is skipped without a prompt and the loop
                    // moves on.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                        // A permission outside this list keeps an empty label, so the title reads
                        // only 权限申请.
                        String permissionName = "";

                        if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                            permissionName = "手机状态";
                        } else if (permission.equals(Manifest.permission.CALL_PHONE)) {
                            permissionName = "拨打电话";
                        } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) || permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            permissionName = "定位";
                        } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            permissionName = "存储";
                        } else if (permission.equals(Manifest.permission.CAMERA)) {
                            permissionName = "相机";
                        } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                            permissionName = "麦克风";
                        }

                        if (TextUtils.isEmpty(message)) {
                            message = permissionName;
                        }

                        String appName = PermissionUtils.getAppName(context);
                        String content = AppContext.getContext().getString(R.string.core_permission_content, appName, permissionName, message);
                        final ConfirmPopTitleView[] popup = new ConfirmPopTitleView[1];
                        confirmPopup = popup[0] = new ConfirmPopTitleView(context, permissionName + "权限申请", content, cancel, "去设置", new ConfirmPopTitleView.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                popup[0].dismiss();
                                // Here onSettingsRequested runs before the settings screen is
                                // started, the reverse of the storage branch.
                                callback.onSettingsRequested();
                                Uri uri = Uri.parse("package:" + context.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                                context.startActivity(intent);
                                releasePopup(popup[0]);
                            }

                            @Override
                            public void onCancel() {

                                popup[0].dismiss();
                                callback.onDenied(false);
                                releasePopup(popup[0]);
                            }
                        });
                        releaseOnDismiss(popup[0]);
                        if (!confirmPopup.isShowing()) {
                            confirmPopup.showPopupWindow();
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when no permission needed a prompt; a prompt from an earlier call that is
        // still showing suppresses this onDenied.
        if (confirmPopup == null || !confirmPopup.isShowing()) {
            callback.onDenied(false);
        }
    }

    /**
     * Every onDenied call in this class passes false.
     */
    public interface PermissionCallback {
        /**
         * 同意授权
         */
        void onGranted();

        /**
         * 拒绝授权
         *
         * @param forverver 是永久拒绝还是暂时拒绝
         */
        void onDenied(boolean forverver);
        /**
         * 去设置页面
         */
        void onSettingsRequested();
    }
}
