/*
 * Step-1 char progression: the constructor keeps first and stores the snapped last, and iterator
 * feeds all three fields to CharProgressionIterator.
 */
package marker;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public abstract class CharProgression implements Iterable, xh.a_2 {
    @NotNull
    public static final CharProgressionCompanion Companion = new CharProgressionCompanion(null);
    public final char first;
    public final char last;
    public final int step;

    public CharProgression(char c, char c2) {
        this.first = c;
        // Last element reachable from first with a step of 1
        this.last = (char) oh.c_2.a(c, c2, 1);
        // Step is always 1 here, so first above last gives an empty iterator.
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new CharProgressionIterator(this.first, this.last, this.step);
    }
}
