/*
 * Read-only iterator that applies source.transform to each element of source.iterable as it is
 * pulled, so nothing is transformed before next is called.
 */
package app.sequence;

import java.util.Iterator;

import markers.Progression;

public final class MappedIterator implements Iterator, Progression {
    public final MappedIterable source;
    public final Iterator iterator;

    public MappedIterator(MappedIterable source) {
        this.source = source;
        // The underlying iterator is taken once at construction, so the whole pass walks that one
        // iterator.
        iterator = source.iterable.iterator();
    }

    @Override
    public final boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public final Object next() {
        return source.transform.invoke(iterator.next());
    }

    @Override
    public final void remove() {
        // Removal always throws, because the iteration is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
