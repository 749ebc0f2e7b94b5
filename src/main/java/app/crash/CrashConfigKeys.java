/*
 * String keys whose values equal their own names, used as lookup names for an app id, package
 * signatures, picture-text mode and the push silent-mode switch with its begin and end hours.
 */
package app.crash;

public class CrashConfigKeys {

    public static final String BUGLY_APPID_KEY = "BUGLY_APPID";
    public static final String PACKAGE_SIGNATURES_KEY = "PACKAGE_SIGNATURES";
    public final static String KEY_PIC_TEXT_MODE = "KEY_PIC_TEXT_MODE";
    /**
     * 是否开启 静默推送
     */
    public static final String KEY_PUSH_SILENT_MODE = "KEY_PUSH_SILENT_MODE";
    /**
     * 静默开始时间
     */
    public static final String KEY_PUSH_SILENT_BEGIN_HOUR = "KEY_PUSH_SILENT_BEGIN_HOUR";
    /**
     * 静默结束时间
     */
    public static final String KEY_PUSH_SILENT_END_HOUR = "KEY_PUSH_SILENT_END_HOUR";
}
