/*
 * Maps WelriZaToUpdate to and from a structure through kotlinx.serialization. A static descriptor
 * lists its single element. deserialize collects the list and a mask of seen fields and hands both
 * to WelriZaToUpdate's mask constructor. serialize writes the list back under the same index.
 */
package app.product;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Reads and writes a WelriZaToUpdate as one required element, "product_movements", at
 * index 0.
 */
public final class WelriZaToUpdateSerializer implements GeneratedSerializer {
    public static final WelriZaToUpdateSerializer INSTANCE = new WelriZaToUpdateSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 1 must match the one addElement call below and the single-slot
        // childSerializers array.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.data.products.product_movement.source.remote.ProductMovementRemoteDataSourceImpl.WelriZaToUpdate", INSTANCE, 1);
        descriptor = pluginGeneratedSerialDescriptor;
        // The serial key is "product_movements" while the field is welriZa; renaming the
        // key breaks existing payloads.
        pluginGeneratedSerialDescriptor.addElement("product_movements", false);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots follow element index order; slot 0 is the list serializer shared with
        // WelriZaToUpdate.
        return new KSerializer[]{WelriZaToUpdate.serializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        // This beginStructure is paired with the endStructure after the loop, and every element is
        // read inside it.
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = WelriZaToUpdate.serializers;
        // The return value is not used, so elements are always read through the index loop below.
        compositeDecoder.decodeSequentially();
        boolean z = true;
        List list = null;
        int i = 0;
        while (z) {
            int decodeElementIndex = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE: there are no more elements, so the loop ends.
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex != 0) {
                // Any index other than 0 falls outside this one-element descriptor and stops
                // decoding.
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // Decodes the list with slot 0's serializer. The previous value, null on the first
                // read, is handed to the decoder.
                list = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], list);
                // Records that element 0 arrived. The constructor throws if bit 0 is still clear,
                // for example when the input has no product_movements key.
                i |= 1;
            }
        }
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        return new WelriZaToUpdate(i, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        WelriZaToUpdate welriZaToUpdate = (WelriZaToUpdate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(welriZaToUpdate, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder streamingCompositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // The list is always written because the element is required; the read side would reject
        // data without it.
        streamingCompositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, WelriZaToUpdate.serializers[0], welriZaToUpdate.welriZa);
        streamingCompositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // WelriZaToUpdate has no type parameters, so there are no parameter serializers to return.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
