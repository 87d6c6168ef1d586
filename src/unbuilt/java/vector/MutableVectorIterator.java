/*
 * ListIterator over a PersistentVector that can add, remove and set through the vector while it
 * iterates. Elements sit in a trie under root plus a tail array. A TrieNodeIterator walks the trie
 * part, and next and previous index into tail once they pass its size. Each mutator checks the
 * stored modCount against the vector's, applies the change to the vector, re-syncs modCount and
 * then repositions or rebuilds the trie iterator with resetIterator. lastIndex holds the position
 * most recently returned, so set and remove need a next or previous first.
 */
package vector;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class MutableVectorIterator extends PersistentIterator {
    public final PersistentVector vector;
    public int modCount;
    public int lastIndex;
    public TrieNodeIterator trie;

    public MutableVectorIterator(PersistentVector vector, int index) {
        super(index, vector.size);
        this.vector = vector;
        modCount = vector.getModCount();
        // Starting at -1 makes set or remove before any next or previous throw
        // IllegalStateException.
        lastIndex = -1;
        this.resetIterator();
    }

    public final void checkModCount() {
        // Any change made to the vector other than through this iterator leaves the counts
        // unequal, so every operation fails fast with ConcurrentModificationException.
        if(this.modCount != this.vector.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final void add(Object element) {
        this.checkModCount();
        PersistentVector persistentVector = this.vector;
        persistentVector.add(index, element);
        // Insertion happens at the cursor and the cursor then moves past the new element, so the
        // following next returns the element that was at index before.
        this.index++;
        this.size = persistentVector.a();
        this.modCount = persistentVector.getModCount();
        // Clearing lastIndex forbids set or remove until the next move, because the remembered
        // position no longer matches the list.
        this.lastIndex = -1;
        this.resetIterator();
    }

    public final void resetIterator() {
        PersistentVector persistentVector = this.vector;
        Object[] root = persistentVector.root;
        if (root == null) {
            this.trie = null;
            return;
        }
        // elements before this index live in the trie, the rest in the tail
        int rootSize = (persistentVector.size - 1) & -32;
        int index = this.index;
        if (index > rootSize) {
            // A cursor inside the tail pins the trie cursor at its end, so the trie reports no
            // more elements.
            index = rootSize;
        }
        // Each trie level consumes 5 bits of shift, so a rootShift of 5 gives height 2 and a
        // rootShift of 0 gives height 1.
        int height = (persistentVector.rootShift / 5) + 1;
        TrieNodeIterator trie = this.trie;
        if (trie == null) {
            this.trie = new TrieNodeIterator(root, index, rootSize, height);
            return;
        }

        trie.index = index;
        trie.size = rootSize;
        trie.height = height;
        // The path array is reused across resets and grown only when the trie has become taller.
        if (trie.path.length < height) {
            trie.path = new Object[height];
        }
        Object[] path = trie.path;
        int atEnd = 0;
        path[0] = root;
        if (index == rootSize) {
            // At the end position the path is filled toward rootSize - 1 rather than the
            // one-past-end slot, and atEnd records that the cursor sits after it.
            atEnd = 1;
        }
        trie.atEnd = atEnd != 0;
        trie.fillPath(index - atEnd, 1);
    }

    @Override
    public final Object next() {
        this.checkModCount();
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }

        int current = this.index;
        this.lastIndex = current;
        TrieNodeIterator trieNodeIterator = this.trie;
        PersistentVector persistentVector = this.vector;
        // A null trie means the vector has no root, so every element is read straight from tail by
        // position.
        if (trieNodeIterator == null) {
            Object[] tail = persistentVector.tail;
            this.index = current + 1;
            return tail[current];
        }

        if (trieNodeIterator.hasNext()) {
            ++this.index;
            return trieNodeIterator.next();
        }

        // Trie exhausted: with trie size 64 and index 66, this returns tail[2] and moves index to
        // 67.
        return persistentVector.tail[this.index++ - trieNodeIterator.size];
    }


    @Override
    public final Object previous() {
        this.checkModCount();
        if(!this.hasPrevious()) {
            throw new NoSuchElementException();
        }

        int current = this.index;
        // previous reports the element just before the cursor, so lastIndex is index - 1, the same
        // slot a set or remove will target.
        this.lastIndex = current - 1;
        TrieNodeIterator trieNodeIterator = this.trie;
        PersistentVector persistentVector = this.vector;
        if(trieNodeIterator == null) {
            Object[] tail = persistentVector.tail;
            this.index = current - 1;
            return tail[current - 1];
        }

        int trieSize = trieNodeIterator.size;
        // Example: with trie size 64, index 65 returns tail[0], while index 64 asks the trie for
        // element 63.
        if(current > trieSize) {
            this.index = current - 1;
            return persistentVector.tail[current - 1 - trieSize];
        }

        this.index = current - 1;
        return trieNodeIterator.previous();
    }


    @Override
    public final void remove() {
        this.checkModCount();
        int value = this.lastIndex;
        if(value == -1) {
            throw new IllegalStateException();
        }

        PersistentVector persistentVector = this.vector;
        persistentVector.i(value);
        // After next, lastIndex equals index - 1, so the cursor steps back onto the removed slot.
        // After previous, lastIndex already equals index and nothing moves.
        if(value < this.index) {
            this.index = value;
        }

        this.size = persistentVector.a();
        this.modCount = persistentVector.getModCount();
        this.lastIndex = -1;
        this.resetIterator();
    }


    @Override
    public final void set(Object element) {
        this.checkModCount();
        int last = this.lastIndex;
        if(last == -1) {
            throw new IllegalStateException();
        }

        PersistentVector persistentVector = this.vector;
        // lastIndex is not cleared, so set can be repeated on the same element. The trie iterator
        // is then rebuilt against the vector's current root.
        persistentVector.set(last, element);
        this.modCount = persistentVector.getModCount();
        this.resetIterator();
    }
}
