/*
 * Returns a new ResponseSerializer of kind 1 that reads and writes PaginationResponse around the
 * given Data serializer. Each call creates a fresh instance.
 */
package api.model;

public final class PaginationResponseCompanion {
    public final <T> kotlinx.serialization.KSerializer serializer(final kotlinx.serialization.KSerializer typeSerializer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeSerializer, "typeSerial0");
        return new ResponseSerializer(typeSerializer, 1);
    }
}
