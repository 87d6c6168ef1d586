package marker;

import java.util.NoSuchElementException;

import kotlin.collections.CharIterator;

public final class CharProgressionIterator extends CharIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public CharProgressionIterator(char c, char c2, int i) {
        super();
        this.step = i;
        this.finalElement = c2;
        boolean z = true;
        // With a positive step the sequence is empty when the start exceeds the end. With a zero
        // or negative step it is empty when the start is below the end.
        if (i <= 0 ? c < c2 : c > c2) {
            z = false;
        }
        this.hasNext = z;
        // An empty iterator parks next on the end value, so nextChar() takes the final branch and throws.
        this.next = !z ? (int) c2 : (int) c;
    }

    @Override
    public final char nextChar() {
        int i = this.next;
        if (i == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + i;
        }
        return (char) i;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }
}
