/*
 * Converts ModifyPasswordRequest to and from a two-element structure whose serial keys are
 * password and password_confirmation. The singleton and descriptor are built once in the static
 * block. deserialize gathers strings by element index into a bitmask, and the request's bitmask
 * constructor rejects input lacking either key. serialize writes both strings in index order.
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

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlin.jvm.internal.Intrinsics;

public final class ModifyPasswordRequestSerializer implements GeneratedSerializer {
    public static final ModifyPasswordRequestSerializer Instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ModifyPasswordRequestSerializer modifyPasswordRequestSerializer = new ModifyPasswordRequestSerializer();
        Instance = modifyPasswordRequestSerializer;
        // The quoted serial name, not the Java class name, is reported by the descriptor; 2 is the
        // element count.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.auth.models.registration.ModifyPasswordRequest", modifyPasswordRequestSerializer, 2);
        serialDescriptor.addElement("password", false);
        // Element 1 uses the snake_case key password_confirmation while the Java field is
        // passwordConfirmation; changing this string changes the key expected in input and written
        // in output.
        serialDescriptor.addElement("password_confirmation", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Both elements are plain strings, listed in index order.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Its result is ignored; every element goes through the decodeElementIndex loop.
        composite.decodeSequentially();
        String password = null;
        String passwordConfirmation = null;
        int seenFields = 0;
        boolean shouldDecode = true;
        while (shouldDecode) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 signals the end of the structure.
            if (index == -1) {
                shouldDecode = false;
            } else if (index != 0) {
                if (index != 1) {
                    // Any index other than 0, 1 or -1 is rejected.
                    throw new UnknownFieldException(index);
                }
                passwordConfirmation = composite.decodeStringElement(serialDescriptor, 1);
                // Bit 1 (value 2) marks password_confirmation as read; after both keys seenFields
                // is 3.
                seenFields |= 2;
            } else {
                password = composite.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            }
        }
        composite.endStructure(serialDescriptor);
        // An input with only password leaves seenFields at 1, and this constructor then throws.
        return new ModifyPasswordRequest(seenFields, password, passwordConfirmation);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ModifyPasswordRequest modifyPasswordRequest = (ModifyPasswordRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(modifyPasswordRequest, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structuredEncoder = encoder.beginStructure(serialDescriptor);
        // Index 0 is written before index 1, matching the descriptor order.
        structuredEncoder.encodeStringElement(serialDescriptor, 0, modifyPasswordRequest.password);
        structuredEncoder.encodeStringElement(serialDescriptor, 1, modifyPasswordRequest.passwordConfirmation);
        structuredEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
