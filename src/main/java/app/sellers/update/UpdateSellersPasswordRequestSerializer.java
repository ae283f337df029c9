/*
 * Converts UpdateSellersPasswordRequest to and from any kotlinx.serialization format as a
 * seven-element structure with snake_case names. The static descriptor assigns indexes 0 to 6.
 * deserialize, serialize, childSerializers and UpdateSellersPasswordRequest.memberSerializers all
 * address elements by those indexes and must be kept aligned. Decoding accepts the elements in any
 * order and tracks their presence in a bitmask, which the request's bitmask constructor then
 * validates. Encoding writes all seven elements in index order, since none of them is optional.
 */
package app.sellers.update;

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

public final class UpdateSellersPasswordRequestSerializer implements GeneratedSerializer {
    /**
     * Initialized before descriptor, because the static block passes INSTANCE into the descriptor.
     */
    public static final UpdateSellersPasswordRequestSerializer INSTANCE = new UpdateSellersPasswordRequestSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Seven elements, each added with optional set to false, so input missing any one of them
        // fails decoding.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.sellers.model.UpdateSellersPasswordRequest", INSTANCE, 7);
        builder.addElement("seller_id", false);
        builder.addElement("email", false);
        builder.addElement("phone", false);
        builder.addElement("password", false);
        builder.addElement("password_confirmation", false);
        builder.addElement("seller_type", false);
        builder.addElement("rights", false);
        descriptor = builder;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] memberSerializers = UpdateSellersPasswordRequest.memberSerializers;
        UuidSerializer uuidSerializer = UuidSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{
                uuidSerializer,
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer),
                stringSerializer,
                stringSerializer,
                stringSerializer,
                memberSerializers[5],
                kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(memberSerializers[6]),
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer[] memberSerializers = UpdateSellersPasswordRequest.memberSerializers;
        input.decodeSequentially();
        int seenFields = 0;
        boolean decoding = true;
        Object sellerId = null;
        Object email = null;
        String phone = null;
        String password = null;
        String passwordConfirmation = null;
        Object sellerType = null;
        Object rights = null;
        // Loops until decodeElementIndex returns -1. Each element index sets the bit at the same
        // position, so sellerType at index 5 sets 32, and any index outside 0 to 6 throws
        // UnknownFieldException.
        while (decoding) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    sellerId = input.decodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, sellerId);
                    seenFields |= 1;
                    break;
                case 1:
                    email = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, email);
                    seenFields |= 2;
                    break;
                case 2:
                    // phone, password and passwordConfirmation are read with plain string decoding
                    // as non-null strings, unlike email, which goes through the nullable path.
                    phone = input.decodeStringElement(descriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    password = input.decodeStringElement(descriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    passwordConfirmation = input.decodeStringElement(descriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    sellerType = input.decodeSerializableElement(descriptor, 5, memberSerializers[5], sellerType);
                    seenFields |= 32;
                    break;
                case 6:
                    rights = input.decodeNullableSerializableElement(descriptor, 6, memberSerializers[6], rights);
                    seenFields |= 64;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(descriptor);
        // A complete input gives seenFields 127. The casts turn the untyped locals back into the
        // field types before the constructor checks the mask.
        return new UpdateSellersPasswordRequest(seenFields, (UUID) sellerId, (String) email, phone, password, passwordConfirmation, (SellerType) sellerType, (Set) rights);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        UpdateSellersPasswordRequest value = (UpdateSellersPasswordRequest) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, value.sellerId);
        output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.email);
        output.encodeStringElement(descriptor, 2, value.phone);
        output.encodeStringElement(descriptor, 3, value.password);
        output.encodeStringElement(descriptor, 4, value.passwordConfirmation);
        KSerializer[] memberSerializers = UpdateSellersPasswordRequest.memberSerializers;
        output.encodeSerializableElement(descriptor, 5, memberSerializers[5], value.sellerType);
        output.encodeNullableSerializableElement(descriptor, 6, memberSerializers[6], value.rights);
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
