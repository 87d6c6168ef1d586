/*
 * Wraps a VectorAnimation with a fixed length in nanoseconds and maps each play time t to
 * totalNanos minus t, swapping initial and target values, so sampling starts at the wrapped
 * animation's end.
 */
package keyframes;

import animation.AnimationVector;
import app.actions.Painter;
import animation.Vector1;
import animation.Vector3;
import animation.Vector4;
import app.actions.VectorAnimation;

import ktorUtil.NoWhenBranchException;

// Plays the wrapped animation backwards from its end; velocities are negated
public final class ReversedTrack implements VectorAnimation {
    public final VectorAnimation animation;
    public final long totalNanos;

    public ReversedTrack(VectorAnimation vectorAnimation, long totalNanos) {
        this.animation = vectorAnimation;
        this.totalNanos = totalNanos;
    }

    @Override
    public final long durationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // All three vectors are ignored; the length is the one given at construction.
        return this.totalNanos;
    }

    @Override
    public final AnimationVector valueAt(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // With totalNanos of 300 ms, a play time of 100 ms samples the wrapped animation at 200
        // ms, and 0 samples its end.
        return this.animation.valueAt(this.totalNanos - playTimeNanos, targetValue, initialValue, initialVelocity);
    }

    @Override
    public final AnimationVector velocityAt(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        AnimationVector velocity = this.animation.velocityAt(this.totalNanos - playTimeNanos, targetValue, initialValue, initialVelocity);
        // Running time backward reverses direction, so each component of the returned velocity has
        // its sign flipped, whatever its dimension.
        if (velocity instanceof Vector1) {
            return new Vector1(((Vector1) velocity).v1 * -1.0f);
        }
        if (velocity instanceof Painter) {
            Painter painter = (Painter) velocity;
            return new Painter(painter.v1 * -1.0f, painter.v2 * -1.0f);
        } else if (velocity instanceof Vector3) {
            Vector3 vector3 = (Vector3) velocity;
            return new Vector3(vector3.v1 * -1.0f, vector3.v2 * -1.0f, vector3.v3 * -1.0f);
        } else if (velocity instanceof Vector4) {
            Vector4 vector4 = (Vector4) velocity;
            return new Vector4(vector4.v1 * -1.0f, vector4.v2 * -1.0f, vector4.v3 * -1.0f, vector4.v4 * -1.0f);
        } else {
            // Velocity types other than Vector1, Painter, Vector3 and Vector4 throw
            // NoWhenBranchException.
            throw new NoWhenBranchException(0);
        }
    }
}
