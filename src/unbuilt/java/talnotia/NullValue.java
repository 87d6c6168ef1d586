/*
 * Null literal node whose getValue returns null and whose kind is 4; NULL is a shared instance.
 */
package talnotia;

public final class NullValue implements LogicValue {
    public static final NullValue NULL = new NullValue();

    public NullValue() {}

    @Override
    public Object getValue() {
        return (Object) null;
    }

    @Override
    public int kind() {
        return 4;
    }
}
