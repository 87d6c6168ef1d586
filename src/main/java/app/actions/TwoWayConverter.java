/*
 * Pairs two untyped Kotlin Function1 conversions, one into a vector form and one back out of it,
 * stored exactly as passed.
 */
package app.actions;

import kotlin.jvm.functions.Function1;

public final class TwoWayConverter {

    public final Function1 convertFromVector;

    public final Function1 convertToVector;

    /**
     * Takes the to-vector function first, the reverse of the field order.
     */
    public TwoWayConverter(Function1 convertToVector,
            Function1 convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}
