/*
 * Checked exception built either from a message or from a wrapped cause.
 */
package talnotia;

public final class TalnoTiaException extends Exception {
    public TalnoTiaException(final String message) {
        super(message);
    }

    public TalnoTiaException(final Throwable e) {
        super(e);
    }
}
