/*
 * An exception carrying a message and a map of errors, compared by value. Two instances are equal
 * when both message and errors are equal, with nulls allowed, and the hash and string form are
 * built from the same two fields.
 */
package app.error;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends Exception {

    public final String message;
    public final Map errors;

    public ApiException(String message, Map errors) {
        super(message);
        this.message = message;
        this.errors = errors;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiException)) {
            return false;
        }
        ApiException other = (ApiException) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.errors, other.errors);
    }

    @Override
    public final int hashCode() {
        String str = this.message;
        // Hash is the message hash times 31 plus the errors hash, with 0 for either null; a null
        // message and null errors give 0.
        int result = (str != null ? str.hashCode() : 0) * 31;
        Map map = this.errors;
        return result + (map != null ? map.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApiException(message=" + this.message + ", errors=" + this.errors + ")";
    }
}
