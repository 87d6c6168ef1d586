/*
 * Stateless singleton sequence with no elements.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;

public final class EmptySequence implements Sequence, SequenceSource {

    @NotNull
    public static final EmptySequence INSTANCE = new EmptySequence();

    /**
     * Hands out Kotlin's shared EmptyIterator, so hasNext is false from the start.
     */
    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    /**
     * Returns the same empty instance for any n, negative included, without checking it.
     */
    @Override
    public final Sequence skip(int n) {
        return INSTANCE;
    }

    @Override
    public final Sequence take(int n) {
        return INSTANCE;
    }
}
