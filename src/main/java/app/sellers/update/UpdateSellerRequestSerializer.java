/*
 * Converts UpdateSellerRequest to and from any kotlinx.serialization format as a six-element
 * structure named seller_id, email, phone, seller_type, rights and deleted_at. The static
 * descriptor fixes the index of each element. deserialize, serialize, childSerializers and the
 * entries of UpdateSellerRequest.memberSerializers all address elements by those same indexes, so
 * they must change together. Decoding collects values in any order and records which ones arrived
 * in a bitmask, leaving the presence check to the request's bitmask constructor. Encoding writes
 * the elements in index order and skips deleted_at when it is null unless the format asks for
 * defaults.
 */
package app.sellers.update;

import kotlinx.datetime.Instant;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import uuid.UuidSerializer;

import java.util.Set;
import java.util.UUID;

public final class UpdateSellerRequestSerializer implements GeneratedSerializer {
    /**
     * Declared before descriptor so that the static initializer passes a non-null INSTANCE into
     * the descriptor.
     */
    public static final UpdateSellerRequestSerializer INSTANCE = new UpdateSellerRequestSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Six is the element count; the order of the addElement calls below assigns indexes 0 to
        // 5.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.sellers.model.UpdateSellerRequest", INSTANCE, 6);
        builder.addElement("seller_id", false);
        builder.addElement("email", false);
        builder.addElement("phone", false);
        builder.addElement("seller_type", false);
        builder.addElement("rights", false);
        // Only deleted_at is marked optional; email and rights may hold null, but they must still
        // be present in the input.
        builder.addElement("deleted_at", true);
        descriptor = builder;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] memberSerializers = UpdateSellerRequest.memberSerializers;
        UuidSerializer uuidSerializer = UuidSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{
                uuidSerializer,
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer),
                stringSerializer,
                memberSerializers[3],
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(memberSerializers[4]),
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE),
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] memberSerializers = UpdateSellerRequest.memberSerializers;
        input.decodeSequentially();
        int seenFields = 0;
        boolean decoding = true;
        Object sellerId = null;
        Object email = null;
        String phone = null;
        Object sellerType = null;
        Object rights = null;
        Object deletedAt = null;
        while (decoding) {
            // decodeElementIndex yields the index of the next element, or -1 once the structure
            // ends; any index outside 0 to 5 reaches the default branch and throws
            // UnknownFieldException.
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                // Each case ORs in 2 to the power of its index, so rights at index 4 sets 16. A
                // repeated element is decoded again with the earlier value passed in, and its bit
                // simply stays set.
                case 0:
                    seenFields |= 1;
                    sellerId = input.decodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, sellerId);
                    break;
                case 1:
                    email = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, email);
                    seenFields |= 2;
                    break;
                case 2:
                    phone = input.decodeStringElement(descriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    sellerType = input.decodeSerializableElement(descriptor, 3, memberSerializers[3], sellerType);
                    seenFields |= 8;
                    break;
                case 4:
                    rights = input.decodeNullableSerializableElement(descriptor, 4, memberSerializers[4], rights);
                    seenFields |= 16;
                    break;
                case 5:
                    deletedAt = input.decodeNullableSerializableElement(descriptor, 5, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, deletedAt);
                    seenFields |= 32;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // The constructor throws if any of bits 0 to 4 is missing. A full input gives seenFields
        // 63, while an input without deleted_at gives 31 and a null deletedAt.
        return new UpdateSellerRequest(seenFields, (UUID) sellerId, (String) email, phone, (SellerType) sellerType, (Set) rights, (Instant) deletedAt);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        UpdateSellerRequest value = (UpdateSellerRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, value.sellerId);
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.email);
        output.encodeStringElement(descriptor, 2, value.phone);
        KSerializer[] memberSerializers = UpdateSellerRequest.memberSerializers;
        output.encodeSerializableElement(descriptor, 3, memberSerializers[3], value.sellerType);
        output.encodeNullableSerializableElement(descriptor, 4, memberSerializers[4], value.rights);
        // deletedAt is optional: written only when set or when defaults are encoded
        boolean encodeDefault = output.shouldEncodeElementDefault(descriptor, 5);
        Instant deletedAt = value.deletedAt;
        if (encodeDefault || deletedAt != null) {
            output.encodeNullableSerializableElement(descriptor, 5, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, deletedAt);
        }
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
