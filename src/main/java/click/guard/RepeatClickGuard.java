package click.guard;

/**
 * The same guard as ClickGuard, under the names its callers use.
 */
public class RepeatClickGuard {

    public static boolean isRepeated() {
        return ClickGuard.isFastClick();
    }

    public static boolean isRepeatClick() {
        return ClickGuard.isFastClick();
    }

    public static boolean isFastClick() {
        return ClickGuard.isFastClick();
    }
}
