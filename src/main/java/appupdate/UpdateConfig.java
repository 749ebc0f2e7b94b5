package appupdate;

/**
 * 更新相关配置
 */
public final class UpdateConfig {

    /**
     * 调试开关
     */
    public static final boolean DEBUG = false;

    /**
     * 包名
     */
    public static final String PACKAGE_NAME = "com.vector.update_app";

    /**
     * 包类型
     */
    public static final String BUILD_TYPE = "release";

}
