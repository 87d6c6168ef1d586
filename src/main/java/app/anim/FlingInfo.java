/*
 * Immutable triple of a float initial velocity, a float distance and a long duration, with value
 * equality and hashing over all three fields and a string form that lists them.
 */
package app.anim;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingInfo)) {
            return false;
        }
        FlingInfo that = (FlingInfo) other;
        // Float.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.initialVelocity, that.initialVelocity) != 0) {
            return false;
        }
        if (Float.compare(this.distance, that.distance) != 0) {
            return false;
        }
        return this.duration == that.duration;
    }

    public int hashCode() {
        // Folds the field hashes in the same order as equals, using the multiplier 31, so equal
        // instances always hash alike.
        int result = Float.hashCode(this.initialVelocity);
        result = result * 31 + Float.hashCode(this.distance);
        return result * 31 + Long.hashCode(this.duration);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FlingInfo(initialVelocity=");
        sb.append(this.initialVelocity);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(')');
        return sb.toString();
    }
}
