/*
 * Float spec contract in nanoseconds: duration, value and velocity, each taking initial value,
 * target and starting velocity.
 */
package app.actions;

public interface VectorizedFloatSpec extends AnimationSpec2 {

    long durationNanos(float initialValue, float targetValue, float initialVelocity);

    float valueAtNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    float velocityAtNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity);

    @Override
    default VectorizedAnimation toAnimation(TwoWayConverter converter) {
        // Ignores the converter and wraps this spec in a ScrollHost.
        return new ScrollHost(this);
    }

    default float valueAfterDuration(float initialValue, float targetValue, float initialVelocity) {
        // Computes the full duration first, then samples the value at exactly that time.
        final long durationNanos = durationNanos(initialValue, targetValue, initialVelocity);
        return valueAtNanos(durationNanos, initialValue, targetValue, initialVelocity);
    }
}
