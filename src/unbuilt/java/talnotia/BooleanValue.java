/*
 * Boolean literal node whose getValue boxes the flag and whose kind is 3, while getType stays 1
 * through LogicValue. TRUE and FALSE are shared instances.
 */
package talnotia;

public final class BooleanValue implements LogicValue {
    public final boolean value;

    public static final BooleanValue TRUE = new BooleanValue(true);
    public static final BooleanValue FALSE = new BooleanValue(false);

    public BooleanValue(final boolean value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int kind() {
        return 3;
    }
}
