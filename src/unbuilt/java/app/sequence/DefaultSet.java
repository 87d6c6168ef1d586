/*
 * Passes 0 to SetBase from both constructors; the int argument is ignored.
 */
package app.sequence;

public class DefaultSet extends SetBase {
    public DefaultSet() {
        super(0);
    }

    public DefaultSet(int ignored) {
        super(0);
    }
}
