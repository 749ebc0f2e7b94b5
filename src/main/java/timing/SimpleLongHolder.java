/*
 * Keeps the held long in a plain public field with direct access.
 */
package timing;

public class SimpleLongHolder extends LongHolder {
    public long value;

    @Override
    public long getValue() {
        return value;
    }

    @Override
    public void setValue(long value) {
        this.value = value;
    }
}
