/*
 * Wraps any cause and always exposes the generic unknown-error string resource, whatever the cause
 * was.
 */
package app.error;

import dev.icerock.moko.resources.StringResource;

import app.ui9.StringResources;

public final class StringResourceException extends Exception {
    public final StringResource messageResource;

    public StringResourceException(Throwable cause) {
        super(cause);

        messageResource = StringResources.unknownError;
    }
}
