/*
 * Converts ApiError to and from a kotlinx.serialization format through one shared instance and one
 * static descriptor with three required elements: success, message and errors. deserialize reads
 * elements in whatever order the decoder yields them and records each one in a bitmask. It leaves
 * the all-present check to the ApiError constructor. serialize writes the three elements back in
 * index order. deserialize, serialize and childSerializers all take the errors map serializer from
 * ApiError.serializers[2], so changing that slot changes all three.
 */
package api.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class ApiErrorSerializer implements GeneratedSerializer {
    public static final ApiErrorSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        final ApiErrorSerializer apiErrorSerializer = new ApiErrorSerializer();
        INSTANCE = apiErrorSerializer;
        // The order of addElement calls fixes indexes 0, 1 and 2, which every method below and the
        // bit values in deserialize rely on. false marks each element as not optional.
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.core.remote.model.ApiError", apiErrorSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("success", false);
        pluginGeneratedSerialDescriptor.addElement("message", false);
        pluginGeneratedSerialDescriptor.addElement("errors", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Entries line up with element indexes. message and errors are wrapped as nullable so a
        // null value is accepted for them, while success must be a boolean.
        return new kotlinx.serialization.KSerializer[] { kotlinx.serialization.internal.BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ApiError.serializers[2]) };
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor = ApiErrorSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
        kotlinx.serialization.KSerializer[] serializers = ApiError.serializers;
        input.decodeSequentially();
        Object errors = null;
        int reading = 1;
        Object message = null;
        boolean success = false;
        int seenFields = 0;
        // Runs until the decoder reports the end, and keys may arrive in any order. A repeated key
        // is decoded again, with the earlier value handed over as the previous value, and its bit
        // is set again.
        while (reading != 0) {
            int index = input.decodeElementIndex(descriptor);
            // -1 marks the end of the structure
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index outside 0 to 2 throws UnknownFieldException carrying that
                            // index.
                            throw new UnknownFieldException(index);
                        }
                        errors = input.decodeNullableSerializableElement(descriptor, 2, serializers[2], errors);
                        seenFields |= 4;
                        continue;
                    }
                    message = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, message);
                    seenFields |= 2;
                    continue;
                }
                success = input.decodeBooleanElement(descriptor, 0);
                seenFields |= 1;
                continue;
            }
            reading = 0;
        }
        // The structure is closed before the object is built. A missing key is only detected
        // afterwards, in the ApiError constructor.
        input.endStructure(descriptor);
        // Input with only success and errors gives seenFields 1|4 = 5, so the constructor throws.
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
        PluginGeneratedSerialDescriptor descriptor = ApiErrorSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder writer = encoder.beginStructure(descriptor);
        writer.encodeBooleanElement(descriptor, 0, apiError.success);
        writer.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, apiError.message);
        writer.encodeNullableSerializableElement(descriptor, 2, ApiError.serializers[2], apiError.errors);
        writer.endStructure(descriptor);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
