/*
 * Checked exception that keeps its message in a public final field and returns that field from
 * getMessage.
 */
package app.coroutine;

public final class MessageException extends Exception {
    public final String message;

    public MessageException(final String message) {
        super(message);
        this.message = message;
    }

    @Override
    public final String getMessage() {
        return message;
    }
}
