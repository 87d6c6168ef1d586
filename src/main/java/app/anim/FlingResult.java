/*
 * Immutable pair of float coefficients, one for distance and one for velocity, compared, hashed
 * and printed field by field; EasingCurve.fling returns it.
 */
package app.anim;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingResult)) {
            return false;
        }
        FlingResult that = (FlingResult) other;
        // Float.compare treats two NaN values as equal and tells 0.0 from -0.0, so equals matches
        // Float.hashCode.
        if (Float.compare(this.distanceCoefficient, that.distanceCoefficient) != 0) {
            return false;
        }
        return Float.compare(this.velocityCoefficient, that.velocityCoefficient) == 0;
    }

    public int hashCode() {
        // Computes 31 * hash(distance) + hash(velocity), so swapping the two values generally
        // changes the hash.
        int result = Float.hashCode(this.distanceCoefficient);
        return result * 31 + Float.hashCode(this.velocityCoefficient);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FlingResult(distanceCoefficient=");
        sb.append(this.distanceCoefficient);
        sb.append(", velocityCoefficient=");
        sb.append(this.velocityCoefficient);
        sb.append(')');
        return sb.toString();
    }
}
