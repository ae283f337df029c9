package api.model;

public final class ApiErrorCompanion {
    /**
     * Always returns the one shared ApiErrorSerializer, never a new instance.
     */
    public final k10.b_2 serializer() {
        return ApiErrorSerializer.INSTANCE;
    }
}
