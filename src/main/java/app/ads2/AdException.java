/*
 * Checked exception carrying a message plus a numeric error code.
 */
package app.ads2;

public final class AdException extends Exception {

    public final int errorCode;

    public AdException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
