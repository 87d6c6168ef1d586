/*
 * Step-1 long range whose equality, hash and text depend only on first and last; EMPTY holds 1..0.
 */
package marker;

import org.jetbrains.annotations.NotNull;

public final class LongRange extends LongProgression {

    @NotNull
    public static final LongRangeCompanion Companion;
    public static final LongRange EMPTY;

    static {
        LongRangeCompanion companion = new LongRangeCompanion(null);
        Companion = companion;
        EMPTY = new LongRange(1L, 0L);
    }

    public LongRange(long j, long j2) {
        super(j, j2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongRange) {
            // Step is not compared, since every LongRange has step 1, and two empty ranges are
            // equal.
            if (!isEmpty() || !((LongRange) obj).isEmpty()) {
                if (this.first != ((LongRange) obj).first || this.last != ((LongRange) obj).last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 this gives 31 * 2 + 5 = 67.
        return java.lang.Long.hashCode(this.last) + Long.hashCode(this.first) * 31;
    }

    @Override
    public final boolean isEmpty() {
        // With step 1 this gives the same answer as the inherited sign check.
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
