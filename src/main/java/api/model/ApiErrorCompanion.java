/*
 * Hands out the one shared ApiErrorSerializer instance for ApiError.
 */
package api.model;

public final class ApiErrorCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ApiErrorSerializer.INSTANCE;
    }
}
