/*
 * Formats a count for display: 1500 gives "1.5k", 42 gives "42", and zero or less gives an empty
 * string.
 */
package advert;

public class NumberFormatUtils {
    public static String formatCount(long count) {
        return count >= 1000 ? String.format("%.1f", (count * 1f / 1000)) + "k" :
                ((count > 0) ? String.valueOf(count) : "");
    }
}
