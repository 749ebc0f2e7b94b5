package host;

import com.alibaba.android.arouter.core.LogisticsCenter;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;

/**
 * The host's part of ARouter under Robolectric. On a device ARouter finds its route tables among the APK's dex
 * classes; here there is no dex, so the tables are read from the build's classes folder and handed to
 * LogisticsCenter, as ARouter's register plugin does at build time; then ARouter's own interceptor service is looked
 * up again, as ARouter.init does once the tables are there. ARouter is set up once a process (the first test's
 * Application), and Robolectric makes a new Application for each test: ARouter's context is pointed at the current one.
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
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        Field context = router.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        Method afterInit = router.getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }
}
