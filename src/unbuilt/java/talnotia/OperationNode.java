/*
 * Tree node pairing an operator string with its argument array; getType reports 4.
 */
package talnotia;

public final class OperationNode implements TalnoTiaNode {
    public final String operator;
    public final TalnoTiaArray arguments;

    public OperationNode(final String operator, final TalnoTiaArray arguments) {
        this.operator = operator;
        this.arguments = arguments;
    }

    @Override
    public final int getType() {
        return 4;
    }
}
