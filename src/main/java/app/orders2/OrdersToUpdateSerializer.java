/*
 * Reads and writes OrdersToUpdate as a one-element structure named orders. The static block builds
 * the singleton and its descriptor. deserialize walks element indices and records each seen field
 * in a bitmask, leaving the required-field check to the OrdersToUpdate bitmask constructor.
 * serialize writes the list with the list serializer kept in OrdersToUpdate.serializers.
 */
package app.orders2;

import java.util.List;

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

import kotlin.jvm.internal.Intrinsics;

public final class OrdersToUpdateSerializer implements GeneratedSerializer {
    public static final OrdersToUpdateSerializer Instance;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        OrdersToUpdateSerializer ordersToUpdateSerializer = new OrdersToUpdateSerializer();
        Instance = ordersToUpdateSerializer;
        // The quoted serial name, not the Java class name, is what the descriptor reports; the 1
        // is the element count.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.data.orders.source.remote.OrdersRemoteDataSourceImpl.OrdersToUpdate", ordersToUpdateSerializer, 1);
        // false marks orders as not optional, so it must appear in the input.
        serialDescriptor.addElement("orders", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Reuses the list serializer from OrdersToUpdate so encoding, decoding and this list agree
        // on one instance.
        return new KSerializer[]{OrdersToUpdate.serializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        KSerializer[] serializers = OrdersToUpdate.serializers;
        // Its answer is not consulted; elements are always read through the index loop below,
        // which accepts them in any order.
        composite.decodeSequentially();
        Object orders = null;
        boolean shouldDecode = true;
        int seenFields = 0;
        while (shouldDecode) {
            int index = composite.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's end-of-structure value.
            if (index == -1) {
                shouldDecode = false;
            } else if (index != 0) {
                throw new UnknownFieldException(index);
            } else {
                // Passing the current orders as the previous value lets a repeated key be decoded
                // with the earlier list at hand.
                orders = composite.decodeSerializableElement(serialDescriptor, 0, serializers[0], orders);
                seenFields |= 1;
            }
        }
        composite.endStructure(serialDescriptor);
        // If orders never appeared, seenFields is still 0 and the constructor throws instead of
        // storing null.
        return new OrdersToUpdate(seenFields, (List) orders);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OrdersToUpdate ordersToUpdate = (OrdersToUpdate) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(ordersToUpdate, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structuredEncoder = encoder.beginStructure(serialDescriptor);
        structuredEncoder.encodeSerializableElement(serialDescriptor, 0, OrdersToUpdate.serializers[0], ordersToUpdate.orders);
        structuredEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
