/*
 * Logging front end: debug, log, info, warn and error forward their arguments to print with a
 * level, with log and info both at INFO; splitMessage breaks long text into pieces of at most
 * MAX_LENGTH chars.
 */
package click.guard;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LogUtil2 {

    public static final String TAG = "APP-LOG";

    public static final int MAX_LENGTH = 2048;

    public static void debug(Object... contents) {
        print(Log.DEBUG, contents);
    }

    public static void log(Object... contents) {
        print(Log.INFO, contents);
    }

    public static void info(Object... contents) {
        print(Log.INFO, contents);
    }

    public static void warn(Object... contents) {
        print(Log.WARN, contents);
    }

    public static void error(Object... contents) {
        print(Log.ERROR, contents);
    }

    public static void print(int level, Object... contents) {
    }

    public static List<Object> splitMessage(Object... contents) {
        // Null or empty input gives null, not an empty list; null entries are skipped and the rest
        // become strings.
        if (contents == null || contents.length <= 0) return null;
        List<Object> data = new ArrayList<>();
        for (Object object : contents) {
            if (object == null) continue;
            String content = object.toString();
            long length = content.length();
            if (length <= MAX_LENGTH) {
                data.add(content);
                continue;
            }
            int start = 0;
            // Example: a 5000-char string yields pieces of 2048, 2048 and 904 chars.
            while (start < length) {
                if (length <= start + MAX_LENGTH) {
                    data.add(content.substring(start));
                } else {
                    data.add(content.substring(start, start + MAX_LENGTH));
                }
                start += MAX_LENGTH;
            }
        }
        return data;
    }

}
