package click.guard;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps files.
 */
public class StorageUtils {

    /** The app's own picture folder, created when missing. */
    public static File getImageDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
