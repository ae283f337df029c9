/*
 * Holds an error reply: a success flag, a nullable message and a nullable map from string keys to
 * lists of strings, with value equality. ApiErrorSerializer.deserialize builds it and passes a
 * bitmask of the keys it read. The constructor refuses the object unless all three keys were seen.
 * The static serializers array supplies the map serializer that ApiErrorSerializer reuses at
 * element index 2.
 */
package api.model;

import java.util.Map;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ApiError {
    public static final ApiErrorCompanion Companion;
    /**
     * Indexed by descriptor element. Only slot 2 (errors) is filled, because ApiErrorSerializer
     * names the success and message serializers directly.
     */
    public static final kotlinx.serialization.KSerializer[] serializers;
    public final boolean success;
    public final String message;
    public final Map errors;

    static {
        Companion = new ApiErrorCompanion();
        final kotlinx.serialization.KSerializer[] array = new kotlinx.serialization.KSerializer[3];
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        array[2] = new LinkedHashMapSerializer(stringSerializer, new ArrayListSerializer(stringSerializer));
        serializers = array;
    }

    /**
     * Bit 0 of seenFields means success was read, bit 1 message and bit 2 errors. For example, 3
     * (success and message only) masks to 3, not 7, so the library call throws a
     * MissingFieldException and nothing is assigned.
     */
    public ApiError(final int seenFields, final boolean success, final String message, final Map errors) {
        if (0x7 != (seenFields & 0x7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 7, ApiErrorSerializer.descriptor);
            throw null;
        }
        this.success = success;
        this.message = message;
        this.errors = errors;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiError)) {
            return false;
        }
        final ApiError apiError = (ApiError)o;
        if (this.success != apiError.success) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, apiError.message)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.errors, apiError.errors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with a multiplier of 31 and counts null as 0. With success true and
        // both fields null the result is (1*31+0)*31+0 = 961. Overflow wraps silently.
        return ((this.success ? 1 : 0) * 31 + ((this.message == null) ? 0 : this.message.hashCode())) * 31 + ((this.errors == null) ? 0 : this.errors.hashCode());
    }

    @Override
    public final String toString() {
        return "ApiError(success=" + this.success + ", message=" + this.message + ", errors=" + this.errors + ")";
    }
}
