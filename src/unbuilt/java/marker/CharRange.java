/*
 * Char range that compares, hashes and prints only first and last; 'b'..'a' prints as b..a.
 */
package marker;

import org.jetbrains.annotations.NotNull;

public final class CharRange extends CharProgression {
    @NotNull
    public static final CharRangeCompanion Companion = new CharRangeCompanion(null);

    static {
        // Builds an empty range; the instance is not kept
        new CharRange((char) 1, (char) 0);
    }

    public CharRange(char c, char c2) {
        super(c, c2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CharRange) {
            char c = this.first;
            char c2 = this.last;
            // Two empty ranges are equal
            if ((c > c2 && ((CharRange) obj).first > ((CharRange) obj).last) || (c == ((CharRange) obj).first && c2 == ((CharRange) obj).last)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        char c = this.first;
        char c2 = this.last;
        // All empty ranges hash alike, which keeps hashing consistent with equals.
        if (c > c2) {
            return -1;
        }
        // For 'a'..'c' this is 31 * 97 + 99 = 3106.
        return c2 + (c * 31);
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
