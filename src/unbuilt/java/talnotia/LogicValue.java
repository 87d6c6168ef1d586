/*
 * Literal node: getType defaults to 1, and kind tells the literal classes apart.
 */
package talnotia;

public interface LogicValue extends TalnoTiaNode {
    Object getValue();

    @Override
    default int getType() {
        return 1;
    }

    int kind();
}
