/*
 * Yields the ints of a progression. The constructor marks it empty when first already lies past
 * last for the step's sign. nextInt returns next, then adds step or, on reaching last, clears
 * hasNext.
 */
package marker;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        super();
        this.step = step;
        this.finalElement = last;
        boolean hasNext = true;
        if (step <= 0 ? first < last : first > last) {
            hasNext = false;
        }
        this.hasNext = hasNext;
        this.next = !hasNext ? last : first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int value = this.next;
        // For 1 to 7 by 3 this returns 1, 4, 7, and a call after 7 throws.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + value;
        }
        return value;
    }
}
