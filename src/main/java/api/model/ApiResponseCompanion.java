package api.model;

public final class ApiResponseCompanion {
    /**
     * Builds a new kind 0 serializer on every call, bound to the given data serializer.
     */
    public final <T> k10.b_2 serializer(final k10.b_2 typeSerializer) {
        xv.a_2.m(typeSerializer, "typeSerial0");
        return new ResponseSerializer(typeSerializer, 0);
    }
}
