/*
 * Process-wide mutable state: an int and a flag, starting at 0 and false, read and written through
 * both the public fields and the static accessors, with no synchronization.
 */
package click.guard;

public class GlobalState  {
    public static int value; // 默认值
    public static boolean enabled; // 默认值

    public static int getValue() {
        return value;
    }

    public static void setValue(int newValue) {
        value = newValue;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean newValue) {
        enabled = newValue;
    }
}
