package marker;

/**
 * A range from 0.0 to endInclusive. It counts as empty when endInclusive is below 0.0 or is NaN,
 * because the checks use !(0.0f <= endInclusive).
 */
public final class FloatRangeValue {
    public final float endInclusive;

    public FloatRangeValue(float endInclusive) {
        this.endInclusive = endInclusive;
    }

    public final Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    public static boolean lessThanOrEquals(Comparable first, Comparable second) {
        return ((Number) first).floatValue() <= ((Number) second).floatValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatRangeValue)) {
            return false;
        }
        float end = this.endInclusive;
        float otherEnd = ((FloatRangeValue) obj).endInclusive;
        // Two empty ranges (end below 0.0) are equal
        return (!(0.0f <= end) && !(0.0f <= otherEnd)) || end == otherEnd;
    }

    @Override
    public final int hashCode() {
        float end = this.endInclusive;
        if (!(0.0f <= end)) {
            return -1;
        }
        // Empty values all share -1, so hashCode agrees with equals. Other values combine the
        // fixed start 0.0 with the end.
        return Float.hashCode(end) + (Float.hashCode(0.0f) * 31);
    }

    @Override
    public final String toString() {
        return "0.0.." + this.endInclusive;
    }
}
