/*
 * Serializes two generic response shapes with one class. kind picks the descriptor built at
 * construction and the branch taken in childSerializers, deserialize and serialize, while
 * typeSerializer handles the payload element in both shapes. The companions create instances
 * through the two-argument constructor, so each call gives a new serializer and descriptor bound
 * to one payload serializer. Decoding gathers elements into locals and a bitmask in whatever order
 * the decoder yields them, then hands both to the response constructor, which rejects absent keys.
 * Encoding writes the elements in index order. The errors map serializer comes from
 * ApiResponse.serializers[3].
 */
package api.model;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;


/**
 * Serializer shared by {@link ApiResponse} (kind 0) and {@link PaginationResponse} (kind 1).
 */
public final class ResponseSerializer implements GeneratedSerializer {
    /**
     * 0 selects the ApiResponse layout and 1 the PaginationResponse layout. The switches below
     * route every value other than 0 to the pagination branch.
     */
    public int kind;
    /**
     * A per-instance descriptor that names this serializer as its generated serializer. Its
     * element order defines the indexes that every method uses.
     */
    public final PluginGeneratedSerialDescriptor descriptor;
    /**
     * The serializer for the Data payload. It is set by the two-argument constructor after the
     * descriptor is built, and it is reported as the only type argument serializer.
     */
    public kotlinx.serialization.KSerializer typeSerializer;

    /**
     * Builds the three-element pagination descriptor for kind 1 and the four-element ApiResponse
     * descriptor for any other value. The early return makes sure the final descriptor field is
     * assigned once.
     */
    public ResponseSerializer(int kind) {
        this.kind = kind;
        if (kind != 1) {
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.core.remote.model.ApiResponse", this, 4);
            pluginGeneratedSerialDescriptor.addElement("success", false);
            pluginGeneratedSerialDescriptor.addElement("data", false);
            pluginGeneratedSerialDescriptor.addElement("message", false);
            pluginGeneratedSerialDescriptor.addElement("errors", false);
            this.descriptor = pluginGeneratedSerialDescriptor;
            return;
        }
        final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.core.remote.model.PaginationResponse", this, 3);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        pluginGeneratedSerialDescriptor.addElement("current_page", false);
        pluginGeneratedSerialDescriptor.addElement("last_page", false);
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    public ResponseSerializer(final kotlinx.serialization.KSerializer typeSerializer, int kind) {
        // Maps every kind other than 1 to 0 before delegating, so the stored kind and the
        // descriptor chosen by the delegate name the same layout.
        this(kind == 1 ? 1 : 0);
        // Java requires the this(...) call to come first, so the null check on typeSerializer can
        // only run after the descriptor exists.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeSerializer, "typeSerial0");
        this.typeSerializer = typeSerializer;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        final kotlinx.serialization.KSerializer typeSerializer = this.typeSerializer;
        switch (this.kind) {
            case 0:
                // Order matches the descriptor: success, data, message, errors. message and errors
                // go through getNullable, while data uses the bound type serializer as given.
                return new kotlinx.serialization.KSerializer[] { kotlinx.serialization.internal.BooleanSerializer.INSTANCE, typeSerializer, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ApiResponse.serializers[3]) };
            default:
                // Order is data, current_page, last_page, and both page fields share IntSerializer.INSTANCE.
                return new kotlinx.serialization.KSerializer[] { typeSerializer, IntSerializer.INSTANCE, IntSerializer.INSTANCE };
        }
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        PluginGeneratedSerialDescriptor descriptor = this.descriptor;
        kotlinx.serialization.KSerializer typeSerializer = this.typeSerializer;
        switch (this.kind) {
            case 0:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
                    kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
                    kotlinx.serialization.KSerializer[] serializers = ApiResponse.serializers;
                    input.decodeSequentially();
                    Object errors = null;
                    Object message = null;
                    Object data = null;
                    int seenFields = 0;
                    boolean success = false;
                    int reading = 1;
                    // Sends each index to its element and sets bit 1 << index. Keys may arrive in
                    // any order, and an index above 3 throws UnknownFieldException.
                    while (reading != 0) {
                        int index = input.decodeElementIndex(descriptor);
                        // -1 marks the end of the structure
                        if (index != -1) {
                            if (index != 0) {
                                if (index != 1) {
                                    if (index != 2) {
                                        if (index != 3) {
                                            throw new UnknownFieldException(index);
                                        }
                                        errors = input.decodeNullableSerializableElement(descriptor, 3, serializers[3], errors);
                                        seenFields |= 8;
                                        continue;
                                    }
                                    message = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, message);
                                    seenFields |= 4;
                                    continue;
                                }
                                // Uses the non-nullable decode path, so whether a null payload is
                                // accepted depends on typeSerializer, for instance one wrapped
                                // with getNullable.
                                data = input.decodeSerializableElement(descriptor, 1, typeSerializer, data);
                                seenFields |= 2;
                                continue;
                            }
                            success = input.decodeBooleanElement(descriptor, 0);
                            seenFields |= 1;
                            continue;
                        }
                        reading = 0;
                    }
                    input.endStructure(descriptor);
                    // Input with success, data and message but no errors leaves seenFields at
                    // 1|2|4 = 7. The constructor then throws, because 7 & 0xF is not 15.
                    return new ApiResponse<>(seenFields, success, data, (String) message, (Map) errors);
                }
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
                    kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
                    input.decodeSequentially();
                    Object data = null;
                    // The page numbers start at 0 only as placeholders. The constructor rejects
                    // any object whose matching bit was not set.
                    int currentPage = 0;
                    int lastPage = 0;
                    int seenFields = 0;
                    int reading = 1;
                    while (reading != 0) {
                        // Same loop as the ApiResponse branch, with data at index 0 and the page
                        // numbers at indexes 1 and 2 read as ints.
                        int index = input.decodeElementIndex(descriptor);
                        if (index != -1) {
                            if (index != 0) {
                                if (index != 1) {
                                    if (index != 2) {
                                        throw new UnknownFieldException(index);
                                    }
                                    lastPage = input.decodeIntElement(descriptor, 2);
                                    seenFields |= 4;
                                    continue;
                                }
                                currentPage = input.decodeIntElement(descriptor, 1);
                                seenFields |= 2;
                                continue;
                            }
                            data = input.decodeSerializableElement(descriptor, 0, typeSerializer, data);
                            seenFields |= 1;
                            continue;
                        }
                        reading = 0;
                    }
                    input.endStructure(descriptor);
                    // Input with data and current_page only gives seenFields 1|2 = 3, which fails
                    // the 0x7 check in the PaginationResponse constructor.
                    return new PaginationResponse<>(seenFields, data, currentPage, lastPage);
                }
        }
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        PluginGeneratedSerialDescriptor descriptor = this.descriptor;
        kotlinx.serialization.KSerializer typeSerializer = this.typeSerializer;
        switch (this.kind) {
            case 0:
                {
                    ApiResponse apiResponse = (ApiResponse) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiResponse, "value");
                    kotlinx.serialization.encoding.CompositeEncoder writer = encoder.beginStructure(descriptor);
                    writer.encodeBooleanElement(descriptor, 0, apiResponse.success);
                    // data is written with encodeSerializableElement while message and errors use encodeNullableSerializableElement.
                    writer.encodeSerializableElement(descriptor, 1, typeSerializer, apiResponse.data);
                    writer.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, apiResponse.message);
                    writer.encodeNullableSerializableElement(descriptor, 3, ApiResponse.serializers[3], apiResponse.errors);
                    writer.endStructure(descriptor);
                    return;
                }
            default:
                {
                    PaginationResponse paginationResponse = (PaginationResponse) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paginationResponse, "value");
                    kotlinx.serialization.encoding.CompositeEncoder writer = encoder.beginStructure(descriptor);
                    // Writes data through typeSerializer, then the two page numbers as ints, in
                    // descriptor index order.
                    writer.encodeSerializableElement(descriptor, 0, typeSerializer, paginationResponse.data);
                    writer.encodeIntElement(descriptor, 1, paginationResponse.currentPage);
                    writer.encodeIntElement(descriptor, 2, paginationResponse.lastPage);
                    writer.endStructure(descriptor);
                    return;
                }
        }
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return new kotlinx.serialization.KSerializer[] { this.typeSerializer };
    }
}
