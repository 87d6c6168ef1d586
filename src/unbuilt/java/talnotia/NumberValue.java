/*
 * Numeric literal node of kind 2; getValue widens the stored Number to a Double, so 3 reads back
 * as 3.0.
 */
package talnotia;

public final class NumberValue implements LogicValue {
    public final Number number;

    public NumberValue(final Number value) {
        this.number = value;
    }

    @Override
    public final Object getValue() {
        return number.doubleValue();
    }

    @Override
    public final int kind() {
        return 2;
    }
}
