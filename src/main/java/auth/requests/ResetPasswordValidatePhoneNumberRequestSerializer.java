/*
 * Reads and writes ResetPasswordValidatePhoneNumberRequest as a structure with one required string
 * key, phone. The static block creates the singleton and its descriptor. deserialize loops over
 * element indices, marks phone in a bitmask and hands it to the request's checking constructor.
 * serialize writes the phone string at index 0.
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

public final class ResetPasswordValidatePhoneNumberRequestSerializer implements GeneratedSerializer {
    public static final ResetPasswordValidatePhoneNumberRequestSerializer Instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        ResetPasswordValidatePhoneNumberRequestSerializer resetPasswordValidatePhoneNumberRequestSerializer = new ResetPasswordValidatePhoneNumberRequestSerializer();
        Instance = resetPasswordValidatePhoneNumberRequestSerializer;
        // The quoted serial name, not the Java class name, is what the descriptor reports; 1 is
        // the element count.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.auth.models.registration.ResetPasswordValidatePhoneNumberRequest", resetPasswordValidatePhoneNumberRequestSerializer, 1);
        // false makes phone required.
        serialDescriptor.addElement("phone", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One string element at index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Its result is ignored; decoding always runs the index loop.
        composite.decodeSequentially();
        String phone = null;
        int seenFields = 0;
        boolean shouldDecode = true;
        while (shouldDecode) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 means the structure is finished.
            if (index == -1) {
                shouldDecode = false;
            } else if (index != 0) {
                // Any index other than 0 aborts with UnknownFieldException.
                throw new UnknownFieldException(index);
            } else {
                // A repeated phone key overwrites the earlier value; the bit stays set.
                phone = composite.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            }
        }
        composite.endStructure(serialDescriptor);
        // With no phone key seenFields stays 0, and the constructor throws rather than storing
        // null.
        return new ResetPasswordValidatePhoneNumberRequest(seenFields, phone);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ResetPasswordValidatePhoneNumberRequest resetPasswordValidatePhoneNumberRequest = (ResetPasswordValidatePhoneNumberRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Rejects a null encoder or value before any output begins.
        Intrinsics.checkNotNullParameter(resetPasswordValidatePhoneNumberRequest, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structuredEncoder = encoder.beginStructure(serialDescriptor);
        // Index 0 must match the position given by addElement above.
        structuredEncoder.encodeStringElement(serialDescriptor, 0, resetPasswordValidatePhoneNumberRequest.phone);
        structuredEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
