package startup;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;

/**
 * First start step of the Application: hands the Application to AndroidUtilCode, whose helpers
 * the app uses throughout, and loads the app's theme (the last site template, else the bundled
 * apptpl.json), whose site id the start's first requests carry.
 */
public class AppInitializer {

    public static void init(Application application) {
        Utils.init(application);
        AppThemeInstance.getInstance().init();
    }
}
