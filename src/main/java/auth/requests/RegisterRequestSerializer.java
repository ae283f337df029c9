/*
 * Maps RegisterRequest to and from a seven-element structure with snake_case keys. The static
 * block builds the singleton and the descriptor, whose element order fixes each key's index.
 * deserialize dispatches on that index, sets one seenFields bit per element and passes the mask to
 * the request's checking constructor. serialize emits the seven elements in index order, using the
 * MarketType serializer from RegisterRequest.serializers for index 5.
 */
package auth.requests;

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

import app.onboarding2.MarketType;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterRequestSerializer implements GeneratedSerializer {
    public static final RegisterRequestSerializer Instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        RegisterRequestSerializer registerRequestSerializer = new RegisterRequestSerializer();
        Instance = registerRequestSerializer;
        // The quoted serial name, not the Java class name, is what the descriptor reports; 7 is
        // the element count, matching the seven addElement calls below.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.auth.models.registration.RegisterRequest", registerRequestSerializer, 7);
        // The order of these calls assigns indices 0 to 6, which the switch in deserialize, the
        // serialize calls and the seenFields bits all rely on; false marks each key as required.
        serialDescriptor.addElement("phone", false);
        serialDescriptor.addElement("email", false);
        serialDescriptor.addElement("password", false);
        serialDescriptor.addElement("password_confirmation", false);
        serialDescriptor.addElement("market_name", false);
        serialDescriptor.addElement("market_type", false);
        serialDescriptor.addElement("currency", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = RegisterRequest.serializers;
        // Index 5 takes the MarketType serializer from RegisterRequest.serializers; every other
        // element is a string.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, serializers[5], StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Local copy used for index 5, the only non-string element.
        KSerializer[] serializers = RegisterRequest.serializers;
        composite.decodeSequentially();
        boolean shouldDecode = true;
        String phone = null;
        String email = null;
        String password = null;
        String passwordConfirmation = null;
        String marketName = null;
        // Held as Object so it can be handed back as the previous value to
        // decodeSerializableElement.
        Object marketType = null;
        String currency = null;
        int seenFields = 0;
        // Keys may arrive in any order; each index sets bit 1 << index, e.g. market_type at index
        // 5 sets 32.
        while (shouldDecode) {
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is the decoder's end-of-structure signal.
                case -1:
                    shouldDecode = false;
                    break;
                case 0:
                    phone = composite.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                    break;
                case 1:
                    email = composite.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                    break;
                case 2:
                    password = composite.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    passwordConfirmation = composite.decodeStringElement(serialDescriptor, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    marketName = composite.decodeStringElement(serialDescriptor, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    // The current value is passed as previous, so a repeated market_type key is
                    // decoded with the earlier value at hand.
                    marketType = composite.decodeSerializableElement(serialDescriptor, 5, serializers[5], marketType);
                    seenFields |= 32;
                    break;
                case 6:
                    currency = composite.decodeStringElement(serialDescriptor, 6);
                    seenFields |= 64;
                    break;
                default:
                    // Indices outside 0 to 6 abort decoding.
                    throw new UnknownFieldException(index);
            }
        }
        // Closes the structure only after the loop ends at -1.
        composite.endStructure(serialDescriptor);
        // All seven keys yield seenFields 127; any missing key leaves a bit clear and the
        // constructor throws a missing-field exception.
        return new RegisterRequest(seenFields, phone, email, password, passwordConfirmation, marketName, (MarketType) marketType, currency);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RegisterRequest registerRequest = (RegisterRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(registerRequest, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structuredEncoder = encoder.beginStructure(serialDescriptor);
        // Writes in index order 0 to 6 regardless of how the input was ordered.
        structuredEncoder.encodeStringElement(serialDescriptor, 0, registerRequest.phone);
        structuredEncoder.encodeStringElement(serialDescriptor, 1, registerRequest.email);
        structuredEncoder.encodeStringElement(serialDescriptor, 2, registerRequest.password);
        structuredEncoder.encodeStringElement(serialDescriptor, 3, registerRequest.passwordConfirmation);
        structuredEncoder.encodeStringElement(serialDescriptor, 4, registerRequest.marketName);
        // Same serializer slot as decoding, so MarketType is written and read symmetrically.
        structuredEncoder.encodeSerializableElement(serialDescriptor, 5, RegisterRequest.serializers[5], registerRequest.marketType);
        structuredEncoder.encodeStringElement(serialDescriptor, 6, registerRequest.currency);
        structuredEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
