package startup;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * First start step of the Application: hands the Application to AndroidUtilCode, whose helpers
 * the app uses throughout.
 */
public class AppInitializer {

    public static void init(Application application) {
        Utils.init(application);
    }
}
