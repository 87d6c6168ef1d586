/*
 * Read-only iterator that yields one value exactly once.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import markers.Progression;

public final class SingleIterator implements Iterator, Progression {
    public final Object value;
    public boolean pending;

    public SingleIterator(Object value) {
        this.value = value;
        // pending starts true even when value is null, so a null is still yielded once.
        pending = true;
    }

    @Override
    public final boolean hasNext() {
        return pending;
    }

    @Override
    public final Object next() {
        // Any call to next after the first throws NoSuchElementException, and the value is not
        // handed out again.
        if (!pending) throw new NoSuchElementException();
        pending = false;
        return value;
    }

    @Override
    public final void remove() {
        // Removal always throws, because the iteration is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
