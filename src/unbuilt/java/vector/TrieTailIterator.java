/*
 * Read-only bidirectional iterator over a persistent vector given as a trie root plus a tail
 * array. A TrieNodeIterator walks the trie portion, and later positions map into tail by
 * subtracting the trie size. index counts the overall position, while the trie iterator keeps its
 * own cursor, which stops advancing once the walk enters the tail.
 */
package vector;

import java.util.NoSuchElementException;

public final class TrieTailIterator extends PersistentIterator {
    public final Object[] tail;
    public final TrieNodeIterator trie;

    public TrieTailIterator(int index, int size, int height, Object[] root, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // elements before this index live in the trie, the rest in the tail
        int rootSize = (size - 1) & -32;
        int trieIndex = index;
        if(trieIndex > rootSize) {
            // Example: size 40 and index 35 give a rootSize of 32, so the trie starts exhausted at
            // 32 and the first next reads tail[3].
            trieIndex = rootSize;
        }

        this.trie = new TrieNodeIterator(root, trieIndex, rootSize, height);
    }

    @Override
    public final Object next() {
        if(hasNext()) {
            TrieNodeIterator trieNodeIterator = this.trie;
            if(trieNodeIterator.hasNext()) {
                ++index;
                return trieNodeIterator.next();
            }

            // Trie exhausted: the overall index minus the trie size gives the tail slot, and the
            // index advances after the read.
            return this.tail[index++ - trieNodeIterator.size];
        }

        throw new NoSuchElementException();
    }

    @Override
    public final Object previous() {
        if(!hasPrevious()) {
            throw new NoSuchElementException();
        }

        int current = index;
        TrieNodeIterator trieNodeIterator = this.trie;
        int trieSize = trieNodeIterator.size;
        // While the cursor is past the trie, stepping back stays in the tail. With trie size 32,
        // index 33 returns tail[0], and index 32 hands the step to the trie.
        if(current > trieSize) {
            current = this.index - 1;
            this.index = current;
            return this.tail[current - trieSize];
        }

        this.index = current - 1;
        return trieNodeIterator.previous();
    }
}
