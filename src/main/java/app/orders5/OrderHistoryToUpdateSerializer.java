/*
 * Reads and writes OrderHistoryToUpdate as a structure with one required element, order_histories,
 * holding the item list. The static block sets up a single shared INSTANCE and descriptor.
 * deserialize collects a seen-mask while decoding and leaves the required-field check to the
 * OrderHistoryToUpdate constructor. serialize writes the one element through the same list
 * serializer taken from OrderHistoryToUpdate.serializers.
 */
package app.orders5;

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

public final class OrderHistoryToUpdateSerializer implements GeneratedSerializer {

    public static final OrderHistoryToUpdateSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        OrderHistoryToUpdateSerializer serializer = new OrderHistoryToUpdateSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.data.history.source.remote.OrderHistoryToUpdate", serializer, 1);
        // false marks the element as not optional; its index 0 is the only index deserialize
        // accepts.
        pluginGeneratedSerialDescriptor.addElement("order_histories", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // A new array is returned on each call, but its single entry is the shared list
        // serializer.
        return new KSerializer[]{OrderHistoryToUpdate.serializers[0]};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor2);
        KSerializer[] serializerArr = OrderHistoryToUpdate.serializers;
        composite.decodeSequentially();
        boolean z = true;
        Object obj = null;
        int i = 0;
        while (z) {
            // -1 means no elements remain. If the order_histories key repeats, it is decoded again
            // with the previous list passed as the old value, and the mask stays 1.
            int F = composite.decodeElementIndex(descriptor2);
            if (F == -1) {
                z = false;
            } else {
                if (F != 0) {
                    throw new UnknownFieldException(F);
                }
                obj = composite.decodeSerializableElement(descriptor2, 0, serializerArr[0], obj);
                i |= 1;
            }
        }
        composite.endStructure(descriptor2);
        // If the input never contained order_histories, i is still 0 here, so the constructor
        // throws the missing field exception.
        return new OrderHistoryToUpdate(i, (List) obj);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        OrderHistoryToUpdate orderHistoryToUpdate = (OrderHistoryToUpdate) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(orderHistoryToUpdate, "value");
        PluginGeneratedSerialDescriptor descriptor2 = descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor2);
        composite.encodeSerializableElement(descriptor2, 0, OrderHistoryToUpdate.serializers[0], orderHistoryToUpdate.orderHistories);
        composite.endStructure(descriptor2);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // OrderHistoryToUpdate takes no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
