package api.model;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.ui9.g9_2;
import app.ui9.w8_2;

/**
 * Serializer for ApiError. Its three fields are indexed 0 success, 1 message and 2 errors, and
 * every method below relies on that numbering.
 */
public final class ApiErrorSerializer implements d0_2 {
    public static final ApiErrorSerializer INSTANCE;
    public static final e1_2 descriptor;

    static {
        final ApiErrorSerializer apiErrorSerializer = new ApiErrorSerializer();
        INSTANCE = apiErrorSerializer;
        // Field names are registered in index order. Reordering these lines shifts every index
        // used in deserialize and serialize.
        final e1_2 pluginGeneratedSerialDescriptor = new e1_2("com.dalsadex.core.remote.model.ApiError", apiErrorSerializer, 3);
        pluginGeneratedSerialDescriptor.b("success", false);
        pluginGeneratedSerialDescriptor.b("message", false);
        pluginGeneratedSerialDescriptor.b("errors", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        return new kotlinx.serialization.KSerializer[] { kotlinx.serialization.internal.BooleanSerializer.a, fm.b_2.m(p1_2.a), fm.b_2.m(ApiError.serializers[2]) };
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        e1_2 descriptor = ApiErrorSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(descriptor);
        kotlinx.serialization.KSerializer[] serializers = ApiError.serializers;
        input.t();
        Object errors = null;
        int reading = 1;
        Object message = null;
        boolean success = false;
        // Bit i is set when field i is read. All three fields give 0b111 = 7, which the ApiError
        // constructor requires.
        int seenFields = 0;
        while (reading != 0) {
            int index = input.F(descriptor);
            // -1 marks the end of the structure
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index outside 0..2 fails decoding instead of being skipped.
                            throw new m_2(index);
                        }
                        // The previous value is passed back in, so a repeated key reaches the
                        // decoder together with the earlier result.
                        errors = input.w(descriptor, 2, serializers[2], errors);
                        seenFields |= 4;
                        continue;
                    }
                    message = input.w(descriptor, 1, p1_2.a, message);
                    seenFields |= 2;
                    continue;
                }
                success = input.y(descriptor, 0);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        input.a(descriptor);
        return new ApiError(seenFields, success, (String) message, (Map) errors);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return ApiErrorSerializer.descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        ApiError apiError = (ApiError) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiError, "value");
        e1_2 descriptor = ApiErrorSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.c(descriptor);
        w8_2 writer = (w8_2) output;
        // Fields are written in index order 0, 1, 2, matching the descriptor.
        writer.s(descriptor, 0, apiError.success);
        writer.n(descriptor, 1, p1_2.a, apiError.message);
        writer.n(descriptor, 2, ApiError.serializers[2], apiError.errors);
        output.a(descriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return g9_2.a;
    }
}
