package api.model;

import java.util.Map;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import n10.k0_2;
import kotlinx.serialization.internal.StringSerializer;

import app.ui9.w8_2;

/**
 * Serializer shared by {@link ApiResponse} (kind 0) and {@link PaginationResponse} (kind 1).
 */
public final class ResponseSerializer implements d0_2 {
    /**
     * Selects ApiResponse (0) or PaginationResponse (1) handling. The descriptor is fixed from
     * kind at construction, so kind must not change afterwards or the switches stop matching it.
     */
    public int kind;
    public final e1_2 descriptor;
    public kotlinx.serialization.KSerializer typeSerializer;

    /**
     * Every kind other than 1 gets the ApiResponse descriptor, while the switches treat only 0
     * that way, so callers pass 0 or 1. typeSerializer stays null when only this constructor runs.
     */
    public ResponseSerializer(int kind) {
        this.kind = kind;
        if (kind != 1) {
            final e1_2 pluginGeneratedSerialDescriptor = new e1_2("com.dalsadex.core.remote.model.ApiResponse", this, 4);
            pluginGeneratedSerialDescriptor.b("success", false);
            pluginGeneratedSerialDescriptor.b("data", false);
            pluginGeneratedSerialDescriptor.b("message", false);
            pluginGeneratedSerialDescriptor.b("errors", false);
            this.descriptor = pluginGeneratedSerialDescriptor;
            return;
        }
        final e1_2 pluginGeneratedSerialDescriptor = new e1_2("com.dalsadex.core.remote.model.PaginationResponse", this, 3);
        pluginGeneratedSerialDescriptor.b("data", false);
        pluginGeneratedSerialDescriptor.b("current_page", false);
        pluginGeneratedSerialDescriptor.b("last_page", false);
        this.descriptor = pluginGeneratedSerialDescriptor;
    }

    public ResponseSerializer(final kotlinx.serialization.KSerializer typeSerializer, int kind) {
        // Any kind other than 1 becomes 0, so the descriptor and the switch cases agree.
        this(kind == 1 ? 1 : 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typeSerializer, "typeSerial0");
        this.typeSerializer = typeSerializer;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        final kotlinx.serialization.KSerializer typeSerializer = this.typeSerializer;
        switch (this.kind) {
            case 0:
                // Order matches the descriptor: success, data, message, errors. message and errors
                // go through fm.b_2.m, while data uses the bound type serializer as given.
                return new kotlinx.serialization.KSerializer[] { kotlinx.serialization.internal.BooleanSerializer.a, typeSerializer, fm.b_2.m(p1_2.a), fm.b_2.m(ApiResponse.serializers[3]) };
            default:
                // Order is data, current_page, last_page, and both page fields share k0_2.a.
                return new kotlinx.serialization.KSerializer[] { typeSerializer, k0_2.a, k0_2.a };
        }
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        e1_2 descriptor = this.descriptor;
        kotlinx.serialization.KSerializer typeSerializer = this.typeSerializer;
        switch (this.kind) {
            case 0:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
                    kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(descriptor);
                    kotlinx.serialization.KSerializer[] serializers = ApiResponse.serializers;
                    input.t();
                    Object errors = null;
                    Object message = null;
                    Object data = null;
                    // Bits are 1 success, 2 data, 4 message and 8 errors. ApiResponse requires all
                    // four, so the mask must be 15.
                    int seenFields = 0;
                    boolean success = false;
                    int reading = 1;
                    while (reading != 0) {
                        int index = input.F(descriptor);
                        // -1 marks the end of the structure
                        if (index != -1) {
                            if (index != 0) {
                                if (index != 1) {
                                    if (index != 2) {
                                        if (index != 3) {
                                            // Unknown indices throw instead of being skipped.
                                            throw new m_2(index);
                                        }
                                        errors = input.w(descriptor, 3, serializers[3], errors);
                                        seenFields |= 8;
                                        continue;
                                    }
                                    message = input.w(descriptor, 2, p1_2.a, message);
                                    seenFields |= 4;
                                    continue;
                                }
                                // data is read with q, unlike message and errors which use w, and
                                // with the type serializer bound to this instance.
                                data = input.q(descriptor, 1, typeSerializer, data);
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
                    return new ApiResponse<>(seenFields, success, data, (String) message, (Map) errors);
                }
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
                    kotlinx.serialization.encoding.CompositeDecoder input = decoder.c(descriptor);
                    input.t();
                    Object data = null;
                    // These 0 defaults never reach a result, because PaginationResponse rejects a
                    // mask missing either page bit.
                    int currentPage = 0;
                    int lastPage = 0;
                    // Bits are 1 data, 2 current_page and 4 last_page. All three are needed, so
                    // the mask must be 7.
                    int seenFields = 0;
                    int reading = 1;
                    while (reading != 0) {
                        int index = input.F(descriptor);
                        // -1 ends the structure, as in the kind 0 branch.
                        if (index != -1) {
                            if (index != 0) {
                                if (index != 1) {
                                    if (index != 2) {
                                        throw new m_2(index);
                                    }
                                    lastPage = input.u(descriptor, 2);
                                    seenFields |= 4;
                                    continue;
                                }
                                currentPage = input.u(descriptor, 1);
                                seenFields |= 2;
                                continue;
                            }
                            data = input.q(descriptor, 0, typeSerializer, data);
                            seenFields |= 1;
                            continue;
                        }
                        reading = 0;
                    }
                    input.a(descriptor);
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
        e1_2 descriptor = this.descriptor;
        kotlinx.serialization.KSerializer typeSerializer = this.typeSerializer;
        switch (this.kind) {
            case 0:
                {
                    ApiResponse apiResponse = (ApiResponse) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiResponse, "value");
                    kotlinx.serialization.encoding.CompositeEncoder output = encoder.c(descriptor);
                    w8_2 writer = (w8_2) output;
                    writer.s(descriptor, 0, apiResponse.success);
                    // data is written with y while message and errors use n.
                    writer.y(descriptor, 1, typeSerializer, apiResponse.data);
                    writer.n(descriptor, 2, p1_2.a, apiResponse.message);
                    writer.n(descriptor, 3, ApiResponse.serializers[3], apiResponse.errors);
                    output.a(descriptor);
                    return;
                }
            default:
                {
                    PaginationResponse paginationResponse = (PaginationResponse) value;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paginationResponse, "value");
                    kotlinx.serialization.encoding.CompositeEncoder output = encoder.c(descriptor);
                    w8_2 writer = (w8_2) output;
                    writer.y(descriptor, 0, typeSerializer, paginationResponse.data);
                    // Unlike s, n and y, this call takes the index first and the descriptor last.
                    writer.w(1, paginationResponse.currentPage, descriptor);
                    writer.w(2, paginationResponse.lastPage, descriptor);
                    output.a(descriptor);
                    return;
                }
        }
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // The single type argument is the data serializer. It is null if only the one-argument
        // constructor ran.
        return new kotlinx.serialization.KSerializer[] { this.typeSerializer };
    }
}
