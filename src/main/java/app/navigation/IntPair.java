package app.navigation;

/**
 * A pair of integers.
 */
public final class IntPair {
    /**
     * Both fields are mutable and start at zero.
     */
    public int first;
    public int second;
}
