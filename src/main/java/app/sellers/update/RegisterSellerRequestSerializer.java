/*
 * Converts RegisterSellerRequest to and from kotlinx.serialization encoders and decoders. The
 * static block builds one descriptor with six elements whose order fixes the indices used by
 * childSerializers, deserialize, serialize and the seen bitmask. deserialize gathers the values
 * and a presence mask in locals, then hands both to the seen0 constructor, which throws if
 * anything is missing. serialize writes all six elements every time.
 */
package app.sellers.update;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


// Generated serializer for DTO
public final class RegisterSellerRequestSerializer implements GeneratedSerializer {
    public static final RegisterSellerRequestSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE is set before the descriptor is built because the descriptor takes this
        // serializer as an argument.
        RegisterSellerRequestSerializer serializer = new RegisterSellerRequestSerializer();
        INSTANCE = serializer;
        // The 6 must equal the number of addElement calls below. The second argument, false, marks
        // each element as non-optional. passwordConfirmation and sellerType appear in the encoded
        // form as password_confirmation and seller_type.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.dalsadex.domain.sellers.model.RegisterSellerRequest", serializer, 6);
        pluginDescriptor.addElement("email", false);
        pluginDescriptor.addElement("phone", false);
        pluginDescriptor.addElement("password", false);
        pluginDescriptor.addElement("password_confirmation", false);
        pluginDescriptor.addElement("seller_type", false);
        pluginDescriptor.addElement("rights", false);
        descriptor = pluginDescriptor;
    }

    /**
     * Positions 0 (email) and 5 (rights) are wrapped with getNullable. hashCode treats only these two
     * as possibly null.
     */
    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] serializers = RegisterSellerRequest.childSerializers;
        // The entries follow descriptor indices 0 to 5. Slots 4 and 5 reuse the enum and set
        // serializers stored in RegisterSellerRequest.childSerializers.
        return new kotlinx.serialization.KSerializer[] { kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE, serializers[4], kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializers[5]) };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
        kotlinx.serialization.KSerializer[] serializers = RegisterSellerRequest.childSerializers;
        // Its return value is not used, so elements are always read through the index loop below.
        beginStructure.decodeSequentially();
        // The loop continues while inputDone is true and stops when decodeElementIndex returns -1.
        boolean inputDone = true;
        java.lang.String email = null;
        java.lang.String phone = null;
        java.lang.String password = null;
        java.lang.String passwordConfirmation = null;
        SellerType sellerType = null;
        Object rights = null;
        // Each case ORs in 1 << index. Example: input with every key but rights gives 1+2+4+8+16 =
        // 31, which the constructor rejects against 63. ORing the same bit again on a repeated key
        // leaves the mask unchanged.
        int inputElementCtr = 0;

        while (inputDone) {
            int index = beginStructure.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    inputDone = false;
                    break;
                case 0:
                    // The earlier value is passed as the previous value, so a repeated email key
                    // is decoded against what was read first.
                    email = (java.lang.String) beginStructure.decodeNullableSerializableElement(serialDesc, 0, kotlinx.serialization.internal.StringSerializer.INSTANCE, email);
                    inputElementCtr |= 1;
                    break;
                case 1:
                    phone = beginStructure.decodeStringElement(serialDesc, 1);
                    inputElementCtr |= 2;
                    break;
                case 2:
                    password = beginStructure.decodeStringElement(serialDesc, 2);
                    inputElementCtr |= 4;
                    break;
                case 3:
                    passwordConfirmation = beginStructure.decodeStringElement(serialDesc, 3);
                    inputElementCtr |= 8;
                    break;
                case 4:
                    sellerType = (SellerType) beginStructure.decodeSerializableElement(serialDesc, 4, serializers[4], sellerType);
                    inputElementCtr |= 16;
                    break;
                case 5:
                    // rights stays an Object until the constructor call casts it to java.util.Set.
                    rights = beginStructure.decodeNullableSerializableElement(serialDesc, 5, serializers[5], rights);
                    inputElementCtr |= 32;
                    break;
                default:
                    // Any index outside 0 to 5 stops decoding with kotlinx.serialization.UnknownFieldException.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }

        beginStructure.endStructure(serialDesc);
        // Validation happens in the constructor, so a missing element fails only after
        // endStructure has run.
        return new RegisterSellerRequest(inputElementCtr, email, phone, password, passwordConfirmation, sellerType, (java.util.Set) rights);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value that is not a RegisterSellerRequest fails this cast with ClassCastException.
        RegisterSellerRequest obj = (RegisterSellerRequest) value;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder outputImpl = encoder.beginStructure(serialDesc);
        RegisterSellerRequestCompanion target = RegisterSellerRequest.Companion;
        // email and rights go through the nullable encoders, so null is written for them. The
        // other four use non-nullable element encoders, and a null there is not accepted.
        outputImpl.encodeNullableSerializableElement(serialDesc, 0, kotlinx.serialization.internal.StringSerializer.INSTANCE, obj.email);
        outputImpl.encodeStringElement(serialDesc, 1, obj.phone);
        outputImpl.encodeStringElement(serialDesc, 2, obj.password);
        outputImpl.encodeStringElement(serialDesc, 3, obj.passwordConfirmation);
        outputImpl.encodeSerializableElement(serialDesc, 4, RegisterSellerRequest.childSerializers[4], obj.sellerType);
        outputImpl.encodeNullableSerializableElement(serialDesc, 5, RegisterSellerRequest.childSerializers[5], obj.rights);
        outputImpl.endStructure(serialDesc);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // RegisterSellerRequest has no type parameters, so this returns the shared empty array.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
