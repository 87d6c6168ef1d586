/*
 * String literal node of kind 1 whose getValue returns the stored string as is.
 */
package talnotia;

public final class StringValue implements LogicValue {
    public final String value;

    public StringValue(final String value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int kind() {
        return 1;
    }
}
