/*
 * Computes an integer offset for a child of childWidth within width.
 */
package layout;

public interface Aligner {
    public int align(int width, int childWidth, int layoutDirection, int index);
}
