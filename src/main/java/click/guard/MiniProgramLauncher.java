/*
 * Opens a WeChat mini program. Each method checks that the WeChat package is installed, showing a
 * toast and stopping if not. It then builds a launch request with the shared miniProgramType and
 * sends it through the api held by WxApiManager. A null api drops the request without notice.
 */
package click.guard;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 小程序跳转工具类
 */
public class MiniProgramLauncher {
    /**
     * 小程序类型：正式版
     */
    public static int miniProgramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

    public static void launchMiniProgram(Context context, String appId) {
        if (!DensityUtils.isAppInstalled(context, "com.tencent.mm")) {
            ToastUtils2.show("尚未安装微信，请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appId; // 小程序的用户名
        // miniProgramType is static and writable, so changing it affects every later launch from
        // both methods.
        req.miniprogramType = miniProgramType; // 小程序的类型
        IWXAPI api = WxApiManager.getInstance().getApi();
        if (api != null) {
            api.sendReq(req);
        }
    }

    public static void launchMiniProgramWithPath(Context context, String userName, String path) {
        if (!DensityUtils.isAppInstalled(context, "com.tencent.mm")) {
            ToastUtils2.show("尚未安装微信，请先安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 小程序的用户名
        // path picks a page inside the mini program; launchMiniProgram sends no path.
        req.path = path; // 小程序中的路径
        req.miniprogramType = miniProgramType; // 小程序的类型
        IWXAPI api = WxApiManager.getInstance().getApi();
        if (api != null) {
            api.sendReq(req);
        }
    }
}
