/*
 * Duration-based float spec. velocityAtNanos maps play time past delayNanos to an eased fraction
 * of durationNanos and returns the interpolation between initialValue and targetValue.
 * valueAtNanos returns the per-second rate of change of that interpolation, taken as a difference
 * over one millisecond. durationNanos is just delay plus duration, whatever the values are.
 */
package app.actions;

public final class TweenSpec implements VectorizedFloatSpec {

    /**
     * Holds the raw durationMillis. Zero forces a fraction of 1, so a zero-length tween lands
     * straight on targetValue and no division by a zero duration happens.
     */
    public final int isInstant;

    public final Easing easing;

    public final long delayNanos;

    public final long durationNanos;

    public TweenSpec(int durationMillis, int delayMillis, Easing easing) {
        isInstant = durationMillis;
        this.easing = easing;
        // The int is widened to long before the multiply, so 3000 ms becomes 3,000,000,000 ns
        // without int overflow.
        this.durationNanos = durationMillis * 1000000L;
        this.delayNanos = delayMillis * 1000000L;
    }

    @Override
    public final float valueAtNanos(final long playTimeNanos, final float initialValue, final float targetValue, final float initialVelocity) {
        final long elapsed = playTimeNanos - this.delayNanos;
        long clampedTime;
        // Time before the delay ends clamps to 0, and time past delay plus duration clamps to
        // durationNanos.
        if (elapsed < 0L) {
            clampedTime = 0L;
        }
        else {
            clampedTime = elapsed;
        }
        long time = this.durationNanos;
        if (clampedTime <= time) {
            time = clampedTime;
        }
        if (time == 0L) {
            // At the very start there is nothing to difference, so initialVelocity is passed back
            // unchanged.
            return initialVelocity;
        }
        // The two samples are 1,000,000 ns apart; times 1000 gives units per second. With a linear
        // easing from 0 to 100 over 500 ms, each millisecond adds 0.2, so the result is 200.
        final float previous = this.velocityAtNanos(time - 1000000L, initialValue, targetValue, initialVelocity);
        return (this.velocityAtNanos(time, initialValue, targetValue, initialVelocity) - previous) * 1000.0f;
    }

    @Override
    public final long durationNanos(float initialValue , float targetValue, float initialVelocity) {
        return delayNanos + durationNanos;
    }

    @Override
    public final float velocityAtNanos(final long playTimeNanos, final float initialValue, final float targetValue, final float initialVelocity) {
        final long elapsed = playTimeNanos - this.delayNanos;
        long clampedTime;
        if (elapsed < 0L) {
            clampedTime = 0L;
        }
        else {
            clampedTime = elapsed;
        }
        final long durationNanos = this.durationNanos;
        final long time = Math.min(clampedTime, durationNanos);
        float fraction;
        if (this.isInstant == 0) {
            fraction = 1.0f;
        }
        else {
            // With duration 300 ms, delay 100 ms and play time 250 ms, the elapsed time is 150 ms
            // and the fraction is 0.5. A linear easing from 0 to 10 then returns 5.
            fraction = (float)time / durationNanos;
        }
        final float transform = easing.transform(fraction);
        return targetValue * transform + (1 - transform) * initialValue;
    }
}
