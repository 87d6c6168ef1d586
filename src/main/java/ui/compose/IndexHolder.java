/*
 * Mutable holder for one Integer, which starts out null.
 */
package ui.compose;

public final class IndexHolder {
    public Integer value;
}
