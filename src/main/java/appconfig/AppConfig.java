/*
 * Compile-time build constants: a package name, release build type, debug and logging off, crash
 * reporting and update checks on, log level 5 and version code 2.
 */
package appconfig;

public final class AppConfig {

    /**
     * 包名
     */
    public static final String packageName = "com.dravator.basic.dao";

    /**
     * 构建方式
     */
    public static final String buildType = "release";

    /**
     * 渠道
     */
    public static final String flavor = "";

    /**
     * 是否调试模式
     */
    public static final boolean isDebug = false;

    /**
     * 是否打印log
     */
    public static final boolean isLogEnabled = false;

    public static final boolean isCrashReportEnabled = true;

    public static final boolean isUpdateEnabled = true;

    /**
     * log等级
     */
    public static final int logLevel = 5;

    /**
     * 版本号
     */
    public static final int versionCode = 2;

}
