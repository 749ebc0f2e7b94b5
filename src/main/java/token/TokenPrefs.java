/*
 * Stores any Java-serializable object in a private SharedPreferences file as Base64 text of its
 * serialized bytes, and reads it back. Whichever call comes first creates the preferences handle,
 * once, and every later call shares it.
 */
package token;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class TokenPrefs {

    public static final String PREFS_NAME = "token_save";
    /**
     * Volatile so that the double-checked initialization in initPrefs publishes a fully built
     * handle to other threads.
     */
    public static volatile SharedPreferences prefs;

    public static <T> boolean putObject(Context context, String key, T obj) {

        initPrefs(context);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos;
        try {
            // 序列化
            oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            String objectString = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            // apply writes asynchronously, so true means the value was serialized and queued, not
            // that it has reached disk.
            prefs.edit().putString(key, objectString).apply();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A non-serializable object ends here with false, and nothing is written.
            return false;
        }
    }


    public static <T> T getObject(Context context, String key) {

        initPrefs(context);

        String objectString = prefs.getString(key, null);
        if (objectString == null) {
            return null;
        }
        byte[] mobileBytes = Base64.decode(objectString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
        T object = null;
        try {
            // 反序列化
            ObjectInputStream ois = new ObjectInputStream(bais);
            // Unchecked cast; a stored object of another type fails only where the caller uses it.
            object = (T) ois.readObject();
        } catch (Exception e) {
            // Corrupt text or a class that cannot be read back yields null, the same as a missing
            // key.
            e.printStackTrace();
        }
        return object;
    }

    public static void initPrefs(Context context) {
        if (prefs == null) {
            synchronized (TokenPrefs.class) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
            }
        }
    }
}
