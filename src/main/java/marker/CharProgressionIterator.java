/*
 * Walks a char progression, holding positions as ints: nextChar returns the stored value, then
 * adds step until the value equals finalElement exactly, when it clears hasNext so a further call
 * throws NoSuchElementException.
 */
package marker;

import java.util.NoSuchElementException;

import kotlin.collections.CharIterator;

public final class CharProgressionIterator extends CharIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public CharProgressionIterator(char first, char last, int step) {
        super();
        this.step = step;
        this.finalElement = last;
        boolean hasNext = true;
        // Empty when first lies beyond last in the step's direction, e.g. 'c' to 'a' with step 1.
        if (step <= 0 ? first < last : first > last) {
            hasNext = false;
        }
        this.hasNext = hasNext;
        // An empty iterator parks next on the end value, so nextChar() takes the final branch and throws.
        this.next = !hasNext ? (int) last : (int) first;
    }

    @Override
    public final char nextChar() {
        int value = this.next;
        // Stopping needs an exact match, so last must be reachable from first in whole steps.
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        } else {
            this.next = this.step + value;
        }
        return (char) value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }
}
