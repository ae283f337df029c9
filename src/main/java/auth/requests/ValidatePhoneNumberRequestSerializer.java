/*
 * Converts ValidatePhoneNumberRequest to and from kotlinx.serialization formats as a structure of
 * two string elements, phone at index 0 and email at index 1. The static descriptor fixes those
 * names and indices; deserialize and serialize each open a structure on it, handle elements by
 * index and close it. Decoding records which elements arrived in a bit mask and leaves the
 * completeness check to the request's mask constructor.
 */
package auth.requests;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class ValidatePhoneNumberRequestSerializer implements GeneratedSerializer {

    public static final ValidatePhoneNumberRequestSerializer INSTANCE = new ValidatePhoneNumberRequestSerializer();
    /**
     * Shared by this serializer's methods and by the request's mask constructor for missing-field
     * errors; the order of addElement calls defines the indices used below.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
                "com.dalsadex.domain.auth.models.registration.ValidatePhoneNumberRequest",
                INSTANCE, 2
        );

        // false marks an element as not optional, so decoded input lacking either key is rejected.
        serialDesc.addElement("phone", false);
        serialDesc.addElement("email", false);

        descriptor = serialDesc;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // One serializer per element in descriptor order; both elements are plain strings.
        return new kotlinx.serialization.KSerializer[] {
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE
        };
    }

    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        PluginGeneratedSerialDescriptor descriptor = ValidatePhoneNumberRequestSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder decoderInstance = decoder.beginStructure(descriptor);
        decoderInstance.decodeSequentially();

        boolean decoding = true;
        int seen = 0;
        String phone = null;
        String email = null;

        // Elements may arrive in any order; each index is handled as it comes until the decoder
        // returns -1 for the end of the structure. Any index other than 0 or 1 throws
        // UnknownFieldException.
        while (decoding) {
            int computeIndex = decoderInstance.decodeElementIndex(descriptor);

            if (computeIndex == -1) {
                decoding = false;
            } else if (computeIndex == 0) {
                phone = decoderInstance.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (computeIndex == 1) {
                email = decoderInstance.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else {
                throw new kotlinx.serialization.UnknownFieldException(computeIndex);
            }
        }

        decoderInstance.endStructure(descriptor);
        // If only phone was read, seen is 1 and the constructor throws a missing-field exception.
        return new ValidatePhoneNumberRequest(seen, phone, email);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        ValidatePhoneNumberRequest request = (ValidatePhoneNumberRequest) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(request, "value");

        PluginGeneratedSerialDescriptor descriptor = ValidatePhoneNumberRequestSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder writer = encoder.beginStructure(descriptor);

        // Both elements are always written, in index order, since neither is optional.
        writer.encodeStringElement(descriptor, 0, request.phone);
        writer.encodeStringElement(descriptor, 1, request.email);
        writer.endStructure(descriptor);
    }

}
