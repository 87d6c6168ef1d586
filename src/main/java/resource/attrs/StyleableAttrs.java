/*
 * Holds a single public static array of thirteen integer attribute resource ids, kept in a fixed
 * order.
 */
package resource.attrs;

/**
 * Styleable attribute resource ids.
 */
public abstract class StyleableAttrs {

    public static final int[] attrs = {
        16843071,
        16843072,
        2130968654,
        2130968655,
        2130968656,
        2130968657,
        2130968658,
        2130968659,
        2130968706,
        2130968707,
        2130968708,
        2130968709,
        2130968710
    };
}
