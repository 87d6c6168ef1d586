/*
 * Spec that jumps to its target after a delay.
 */
package app.actions;

public final class SnapSpec implements AnimationSpecSource {
    public final int delayMillis;
    public SnapSpec(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public final AnimationVector toAnimation(TwoWayConverter converter) {
        // Ignores the converter; the only input is the delay.
        return new SnapAnimation(delayMillis);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality and hashCode both depend on delayMillis alone.
        return o instanceof SnapSpec && ((SnapSpec)o).delayMillis == delayMillis;
    }

    @Override
    public final int hashCode() {
        return delayMillis;
    }
}
