/*
 * Contract for float animation state: current velocity, value and velocity at a play time, and
 * duration from a start value.
 */
package app.actions;

public interface FloatAnimationState {
    float getVelocity();
    float valueAt(float initialValue, float targetValue, long playTimeNanos);
    long durationNanos(float initialValue);
    float velocityAt(float initialValue, float targetValue);
    float velocityAtNanos(long playTimeNanos, float initialVelocity);
}
