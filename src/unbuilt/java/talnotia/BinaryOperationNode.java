/*
 * Tree node with a left and a right child node; getType reports 2, distinct from the codes of the
 * other node classes here.
 */
package talnotia;

public final class BinaryOperationNode implements TalnoTiaNode {
    public final TalnoTiaNode left;
    public final TalnoTiaNode right;

    public BinaryOperationNode(final TalnoTiaNode left, final TalnoTiaNode right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final int getType() {
        return 2;
    }
}
