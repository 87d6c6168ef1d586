/*
 * Supplier that, each time it is invoked, converts the stored size to pixels with the stored
 * Density and returns the result boxed as a Float.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function0;
import units.Density;

public final class FloatSupplier implements Function0 {
    public final int variant;
    public final Density previous;
    public final float size;

    public FloatSupplier(Density density, float f, int i) {
        this.variant = i;
        this.previous = density;
        this.size = f;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        float f = this.size;
        Density density = this.previous;
        // Case 0 and the default case run the same conversion, so the variant does not change the
        // result.
        switch (i) {
            case 0:
                return Float.valueOf(density.toPx(f));
            default:
                return Float.valueOf(density.toPx(f));
        }
    }
}
