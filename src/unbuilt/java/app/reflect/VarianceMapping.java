/*
 * Builds at class load an int array sized to the number of Variance constants, storing 1, 2 and 3
 * in slots 0, 1 and 2. Each store sits in a try that ignores NoSuchFieldError, which leaves that
 * slot at 0.
 */
package app.reflect;

// Ordinal table for a switch over Variance
public abstract class VarianceMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Variance.values().length];
        try {
            Variance variance = Variance.INVARIANT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Variance variance = Variance.INVARIANT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
