/*
 * Bidirectional iterator with two modes chosen by the constructor. Kind 0 walks an Object array up
 * to the given size. Kind 1 presents one value as a one-element list, moving index between 0 and 1
 * while always returning that same value.
 */
package vector;

import java.util.NoSuchElementException;

public final class SingletonOrArrayIterator extends PersistentIterator {
    public final int kind;
    public final Object value;

    public SingletonOrArrayIterator(Object[] array, int index, int size) {
        // size, not the array length, is given as the bound, so slots past size are never visited.
        super(index, size);
        this.kind = 0;
        this.value = array;
    }

    public SingletonOrArrayIterator(Object value, int i) {
        // The bound is fixed at 1, and the value is returned whatever the index is, so only the
        // position changes.
        super(i, 1);
        this.kind = 1;
        this.value = value;
    }

    @Override
    public final Object next() {
        switch(kind) {
            case 0: {
                if(hasNext()) {
                    // Post-increment reads the slot under the cursor and then moves past it.
                    return ((Object[])this.value)[index++];
                }
                throw new NoSuchElementException();
            }
            default: {
                if(!hasNext()) {
                    throw new NoSuchElementException();
                }
                ++index;
                return this.value;
            }
        }
    }

    @Override
    public final Object previous() {
        switch(kind) {
            case 0: {
                if(hasPrevious()) {
                    // Pre-decrement moves back first, so previous returns the element that the
                    // last next returned.
                    return ((Object[])this.value)[--index];
                }
                throw new NoSuchElementException();
            }
            default: {
                if(!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                --index;
                return this.value;
            }
        }
    }
}
