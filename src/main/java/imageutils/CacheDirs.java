package imageutils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Where images are kept: Glide's disk cache folder, and the folder that saved pictures go to.
 */
public class CacheDirs {

    public static String getCacheFolder(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return dir == null ? context.getCacheDir().getAbsolutePath() : dir.getAbsolutePath();
    }

    public static String getImageDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
