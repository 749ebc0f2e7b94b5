package timing;

/**
 * A mutable long cell. A callee can update the value and the caller sees the change.
 */
public abstract class LongHolder {
    /** Returns the current {@code long} value held by this holder. */
    public abstract long getValue();

    /** Sets the value held by this holder. */
    public abstract void setValue(long value);
}
