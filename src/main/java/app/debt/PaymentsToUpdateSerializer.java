/*
 * Reads and writes PaymentsToUpdate as a structure with one required element, payments, at index
 * 0. deserialize loops over element indices and collects the list plus a mask of seen elements,
 * which the PaymentsToUpdate mask constructor then checks. serialize always writes the list.
 */
package app.debt;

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


public final class PaymentsToUpdateSerializer implements GeneratedSerializer {
    public static final PaymentsToUpdateSerializer INSTANCE = new PaymentsToUpdateSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element count 1 matches the single addElement call and the one-slot childSerializers
        // array.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.data.finance.debt_notebook.source.remote.DebtNotebookRemoteDataSourceImpl.PaymentsToUpdate", INSTANCE, 1);
        // false makes payments required, which is why the constructor demands mask bit 0.
        pluginGeneratedSerialDescriptor.addElement("payments", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{PaymentsToUpdate.serializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = PaymentsToUpdate.serializers;
        // The return value is discarded, so decoding always goes through the element-index loop
        // below.
        compositeDecoder.decodeSequentially();
        boolean z = true;
        List list = null;
        int i = 0;
        while (z) {
            int decodeElementIndex = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            if (decodeElementIndex == -1) {
                z = false;
            } else {
                if (decodeElementIndex != 0) {
                    // Only index 0 exists; any other index aborts decoding with
                    // UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
                list = (List) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], list);
                // Example: input that contains payments gives i = 1, and the constructor keeps the
                // list. Input without it leaves i = 0, and the constructor throws a missing-field
                // error.
                i |= 1;
            }
        }
        // Closes the structure opened by beginStructure before the object is built.
        compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
        return new PaymentsToUpdate(i, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PaymentsToUpdate paymentsToUpdate = (PaymentsToUpdate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(paymentsToUpdate, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder streamingCompositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Written without any condition because the element is required and the decoder rejects
        // data that lacks it.
        streamingCompositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, PaymentsToUpdate.serializers[0], paymentsToUpdate.payments);
        streamingCompositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // PaymentsToUpdate has no type parameters, so the shared empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
