package app.sequence;

import kotlin.sequences.Sequence;

/**
 * A sequence that can directly produce a sequence with leading elements skipped
 * or with only a number of leading elements taken.
 */
public interface SequenceSource extends Sequence {
    /**
     * EmptySequence returns itself from both methods for any n, including negative.
     */
    Sequence skip(int n);
    Sequence take(int n);
}
