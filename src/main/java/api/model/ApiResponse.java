package api.model;

import java.util.Map;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ApiResponse<Data> {
    public static final ApiResponseCompanion Companion;
    public static final kotlinx.serialization.KSerializer[] serializers;
    /**
     * Must keep the same name, field names and order as ResponseSerializer's kind 0 descriptor.
     * The constructor reports missing fields against this copy, so the two change together.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final boolean success;
    public final Object data;
    public final String message;
    public final Map errors;

    static {
        Companion = new ApiResponseCompanion();
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Only slot 3, the errors map, is filled. Slot 1 stays null because the data serializer is
        // supplied to ResponseSerializer per instance.
        serializers = new kotlinx.serialization.KSerializer[] { null, null, null, new LinkedHashMapSerializer(stringSerializer, new ArrayListSerializer(stringSerializer)) };
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.core.remote.model.ApiResponse", null, 4);
        pluginGeneratedSerialDescriptor.addElement("success", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.addElement("message", false);
        pluginGeneratedSerialDescriptor.addElement("errors", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * All four bits (1 success, 2 data, 4 message, 8 errors) must be set. A mask of 7 lacks errors
     * and fails.
     */
    public ApiResponse(final int seenFields, final boolean success, final Object data, final String message, final Map errors) {
        if (0xF != (seenFields & 0xF)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 15, ApiResponse.descriptor);
            throw null;
        }
        this.success = success;
        this.data = data;
        this.message = message;
        this.errors = errors;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The Data type argument is erased, so responses with equal fields compare equal whatever
        // Data they were declared with.
        if (!(o instanceof ApiResponse)) {
            return false;
        }
        final ApiResponse apiResponse = (ApiResponse)o;
        if (this.success != apiResponse.success) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, apiResponse.data)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.message, apiResponse.message)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.errors, apiResponse.errors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int errorsHash;
        if (this.errors == null) {
            errorsHash = 0;
        }
        else {
            errorsHash = this.errors.hashCode();
        }
        int messageHash;
        if (this.message == null) {
            messageHash = 0;
        }
        else {
            messageHash = this.message.hashCode();
        }
        int dataHash;
        if (this.data == null) {
            dataHash = 0;
        }
        else {
            dataHash = this.data.hashCode();
        }
        // This equals ((success*31 + data)*31 + message)*31 + errors. With success true and
        // everything else null it gives 29791.
        return errorsHash + (((this.success ? 1 : 0) * 31 + dataHash) * 31 + messageHash) * 31;
    }

    @Override
    public final String toString() {
        return "ApiResponse(success=" + this.success + ", data=" + this.data + ", message=" + this.message + ", errors=" + this.errors + ")";
    }
}
