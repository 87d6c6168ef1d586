/*
 * Two shared q1.v_2 values: one built from a t9.b_2 factory, the other from
 * DefaultDurationSupplier.INSTANCE.
 */
package ui.compose;

public abstract class SpecDefaults {
    public static final q1.v_2 DEFAULT_SPEC;
    public static final q1.v_2 INSTANT_SPEC;

    static {
        t9.b_2 specFactory = new t9.b_2(28);
        DEFAULT_SPEC = new q1.v_2(specFactory);
        INSTANT_SPEC = new q1.v_2(DefaultDurationSupplier.INSTANCE);
    }
}
