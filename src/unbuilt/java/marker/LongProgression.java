/*
 * Long progression whose constructor always sets step to 1; iteration, equality, hashing and text
 * all read first, last and step. Emptiness follows the sign of step, empty progressions all
 * compare equal, and each hashes to -1.
 */
package marker;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class LongProgression implements Iterable, xh.a_2 {

    @NotNull
    public static final LongProgressionCompanion Companion = new LongProgressionCompanion(null);
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long j, long j2) {
        this.first = j;
        // Align the last element to the step of 1
        if (j < j2) {
            // Any long mod 1 is 0, so diff is always 0 and last keeps j2; for example, 2 and 9
            // give 9. When first is not below last, nothing is adjusted.
            long lastMod = j2 % 1L;
            long lastRem = lastMod < 0L ? lastMod + 1L : lastMod;
            long firstMod = j % 1L;
            long diff = (lastRem - (firstMod < 0L ? firstMod + 1L : firstMod)) % 1L;
            j2 -= diff < 0L ? diff + 1L : diff;
        }
        this.last = j2;
        this.step = 1L;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LongProgression) {
            // Two empty progressions are equal whatever their fields; otherwise first, last and
            // step must all match.
            if (!isEmpty() || !((LongProgression) obj).isEmpty()) {
                if (this.first != ((LongProgression) obj).first || this.last != ((LongProgression) obj).last || this.step != ((LongProgression) obj).step) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Non-empty progressions combine the Long hashes of first, last and step.
        return java.lang.Long.hashCode(this.step) + androidx.camera.camera2.pipe.compat.a_2.d(java.lang.Long.hashCode(this.first) * 31, 31, this.last);
    }

    public boolean isEmpty() {
        long j = this.step;
        long j2 = this.last;
        long j3 = this.first;
        // With a positive step, it is empty when first passes last, as 5..3 does; with a zero or
        // negative step, it is empty when first is below last.
        if (j > 0L) {
            return j3 > j2;
        }
        return j3 < j2;
    }

    @Override
    public final Iterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }

    @Override
    public String toString() {
        long j = this.step;
        long j2 = this.last;
        long j3 = this.first;
        StringBuilder sb;
        // A step of -2 prints as 9 downTo 1 step 2, and a positive step as 1..9 step 1.
        if (!(j > 0L)) {
            sb = new StringBuilder();
            sb.append(j3);
            sb.append(" downTo ");
            sb.append(j2);
            sb.append(" step ");
            sb.append(-j);
        } else {
            sb = new StringBuilder();
            sb.append(j3);
            sb.append("..");
            sb.append(j2);
            sb.append(" step ");
            sb.append(j);
        }
        return sb.toString();
    }
}
