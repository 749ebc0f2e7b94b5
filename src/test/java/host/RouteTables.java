package host;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;

/**
 * The host's part of ARouter under Robolectric. On a device ARouter finds its route tables among the APK's dex
 * classes; here there is no dex, so the tables are read from the build's classes folder and handed to
 * LogisticsCenter, as ARouter's register plugin does at build time; then ARouter's own interceptor service is looked
 * up again, as ARouter.init does once the tables are there.
 */
public final class RouteTables {

    private static final String PACKAGE = "com.alibaba.android.arouter.routes";

    private RouteTables() {
    }

    public static void register() throws Exception {
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        URL folder = RouteTables.class.getClassLoader().getResource(PACKAGE.replace('.', '/'));
        for (String file : new File(folder.toURI()).list()) {
            String name = file.replace(".class", "");
            if (name.startsWith("ARouter$$Root$$") || name.startsWith("ARouter$$Providers$$")
                    || name.startsWith("ARouter$$Interceptors$$")) {
                register.invoke(null, PACKAGE + "." + name);
            }
        }
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }
}
