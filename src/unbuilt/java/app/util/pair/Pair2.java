/*
 * Holds two values and gives them null-tolerant equality, a hash made by XOR of the element
 * hashes, and a string form that starts with "Pair{".
 */
package app.util.pair;

import androidx.camera.camera2.pipe.compat.a_2;

import java.util.Objects;

public final class Pair2 {

    public final Object first;

    public final Object second;

    public Pair2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object o) {
        // Only another Pair2 can be equal, so a null argument returns false; nulls inside the pair
        // compare equal through Objects.equals.
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) o;
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        // A null element hashes as 0. Because XOR is symmetric, (a, b) and (b, a) get the same
        // hash even though they are not equal.
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        return hashCode ^ (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Pair{");
        sb.append(this.first);
        sb.append(" ");
        // The builder already holds the prefix, first and a space; the helper gets the closing
        // brace and second to finish the text.
        return a_2.r(sb, "}", this.second);
    }
}
