/*
 * Wraps another spec for repeated playback and rejects inner specs that would give a zero-length
 * cycle.
 */
package app.actions;

public final class RepeatableSpec implements AnimationSpec2 {

    public final AnimationSpecSource animation;

    public final RepeatMode repeatMode;

    public final long startOffsetNanos;

    /**
     * The checks below throw only for an AnimationSpec whose duration and delay are both 0, a
     * SnapSpec with delay 0, or a ConfiguredSpec whose inner spec has duration 0. Every other
     * source type passes. For example, SnapSpec(0) throws, while SnapSpec(16) returns early and is
     * accepted.
     */
    public RepeatableSpec(
            AnimationSpecSource animation, RepeatMode repeatMode,
            long startOffsetNanos) {
        this.animation = animation;
        this.repeatMode = repeatMode;
        this.startOffsetNanos = startOffsetNanos;
        if (animation instanceof AnimationSpec) {
            final AnimationSpec spec = (AnimationSpec)animation;
            if (spec.durationMillis != 0 || spec.delayMillis != 0) return;
        } else if (animation instanceof SnapSpec ? ((SnapSpec)animation).delayMillis != 0 : !(animation instanceof ConfiguredSpec) || ((ConfiguredSpec)animation).spec.durationMillis != 0) {
            return;
        }
        throw new IllegalArgumentException("Animation to be infinitely repeated cannot have a 0-duration");
    }

    @Override
    public final VectorizedAnimation toAnimation(TwoWayConverter converter) {
        // Converts the inner spec with the same converter and wraps that result in a
        // RepeatableAnimation with the repeat mode and start offset.
        return new RepeatableAnimation(animation.toAnimation(converter), repeatMode, startOffsetNanos);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof RepeatableSpec) {
            return ((RepeatableSpec)o).animation.equals(animation)
                    && ((RepeatableSpec)o).repeatMode == repeatMode
                    && ((RepeatableSpec)o).startOffsetNanos == startOffsetNanos;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Chains the same three fields that equals compares, each step multiplying by 31, so equal
        // specs get equal hashes. The long offset is folded in through Long.hashCode.
        return 31 * (31 * animation.hashCode() + repeatMode.hashCode()) + Long.hashCode(startOffsetNanos);
    }
}
