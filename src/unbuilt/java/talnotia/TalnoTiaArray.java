/*
 * Read-only List view that is also a tree node of type 3. Queries, iteration and conversion
 * forward to the wrapped list, while every add, remove, removeAll, retainAll, clear and set method
 * throws UnsupportedOperationException. The wrapped list is held by reference, so changes made to
 * it through another reference show through this view.
 */
package talnotia;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class TalnoTiaArray implements TalnoTiaNode, List {
    /**
     * Backing list taken from the caller as given; every read method forwards to it, and it is
     * never replaced.
     */
    public final List items;

    public TalnoTiaArray(final List items) {
        this.items = items;
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("json-logic arrays are immutable");
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException("json-logic arrays are immutable");
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException("json-logic arrays are immutable");
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException("json-logic arrays are immutable");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("json-logic arrays are immutable");
    }

    @Override
    public final boolean contains(Object o) {
        return items.contains(o);
    }

    @Override
    public final boolean containsAll(Collection c) {
        return items.containsAll(c);
    }

    /**
     * Casts each element to TalnoTiaNode, so an element of any other type raises
     * ClassCastException here.
     */
    @Override
    public final TalnoTiaNode get(int index) {
        return (TalnoTiaNode) items.get(index);
    }

    public final int indexOf(Object o) {
        return items.indexOf(o);
    }

    public final boolean isEmpty() {
        return items.isEmpty();
    }

    public final Iterator iterator() {
        // Iterators come from items itself, so whether their remove or set succeeds depends on
        // items, not on the checks in this class.
        return items.iterator();
    }

    public final int lastIndexOf(Object o) {
        return items.lastIndexOf(o);
    }

    public final ListIterator listIterator() {
        return items.listIterator();
    }

    public final ListIterator listIterator(int index) {
        return items.listIterator(index);
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("json-logic arrays are immutable");
    }

    public final boolean remove(Object o) {
        throw new UnsupportedOperationException("json-logic arrays are immutable");
    }

    public final boolean removeAll(Collection c) {
        throw new UnsupportedOperationException("json-logic arrays are immutable");
    }

    public final boolean retainAll(Collection c) {
        throw new UnsupportedOperationException("json-logic arrays are immutable");
    }

    @Override
    public final int size() {
        return items.size();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Returns items' own sub-list, not a TalnoTiaArray, so the immutability checks above do
        // not apply to it.
        return items.subList(fromIndex, toIndex);
    }

    /**
     * Unlike get, the toArray methods apply no cast, so elements come back with whatever types
     * items holds.
     */
    public final Object[] toArray() {
        return items.toArray();
    }

    public final Object[] toArray(Object[] a) {
        return items.toArray(a);
    }

    @Override
    public final int getType() {
        return 3;
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("json-logic arrays are immutable");
    }
}
