/*
 * Passes 0 to IndexedBase from both constructors; the int argument is ignored.
 */
package app.sequence;

public class DefaultIndexed extends IndexedBase {
    public DefaultIndexed() {
        super(0);
    }

    public DefaultIndexed(int ignored) {
        super(0);
    }
}
