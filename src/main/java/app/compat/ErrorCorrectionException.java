/*
 * Signals an error-correction failure as a checked exception that carries a message.
 */
package app.compat;

public final class ErrorCorrectionException extends Exception {
    public ErrorCorrectionException(String message) {
        super(message);
    }
}
