/*
 * Compile-time constants for a second package name: release build type, debug mode off.
 */
package galdaren;

public final class GaldaRen {

    /**
     * 包名
     */
    public static final String packageName = "com.dravator.basic.rft";

    /**
     * 构建方式
     */
    public static final String buildType = "release";

    /**
     * 是否调试模式
     */
    public static final boolean isDebug = false;
}
