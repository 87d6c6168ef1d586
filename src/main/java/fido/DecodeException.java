/*
 * Checked exception that carries only a message; AuthParser.parse throws it.
 */
package fido;

public final class DecodeException extends Exception {

    public DecodeException(String message) {
        super(message);
    }
}
