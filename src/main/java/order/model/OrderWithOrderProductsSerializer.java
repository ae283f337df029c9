/*
 * Converts OrderWithOrderProducts to and from kotlinx.serialization formats as a required order
 * element and a required products list. The order goes through OrderDtoSerializer, and the list
 * goes through the serializer kept at slot 1 of OrderWithOrderProducts.serializers, so both
 * classes must agree on that slot. Decoding gathers the values and a presence bitmask for the
 * model's bitmask constructor.
 */
package order.model;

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

public final class OrderWithOrderProductsSerializer implements GeneratedSerializer {
    /**
     * Initialised before the static block, which passes it to the descriptor.
     */
    public static final OrderWithOrderProductsSerializer instance = new OrderWithOrderProductsSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Two required elements. Their indexes 0 and 1 are the ones used in the decode branches
        // and in serialize.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.data.orders.model.OrderWithOrderProducts", instance, 2);
        pluginGeneratedSerialDescriptor.addElement("order", false);
        pluginGeneratedSerialDescriptor.addElement("products", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * Slot 1 reuses the list serializer from the model rather than building a new one.
     */
    @Override
    public final KSerializer[] childSerializers() {
        final KSerializer[] accessOrderWithOrderProducts = OrderWithOrderProducts.serializers;
        return new KSerializer[] {OrderDtoSerializer.INSTANCE, accessOrderWithOrderProducts[1]};
    }

    /**
     * Reads until decodeElementIndex returns -1, setting bit 1 for order and bit 2 for products.
     * Example: an input holding only products ends with bitMask0 = 2, and the constructor throws
     * MissingFieldException.
     */
    @Override
    public final Object deserialize(final Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        final PluginGeneratedSerialDescriptor descriptor = OrderWithOrderProductsSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final KSerializer[] accessOrderWithOrderProducts = OrderWithOrderProducts.serializers;
        // The result is not used; elements are always read by index.
        beginStructure.decodeSequentially();
        Object o2 = null;
        int i = 1;
        Object o = null;
        int bitMask0 = 0;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            if (decodeElementIndex == -1) {
                i = 0;
            }
            else if (decodeElementIndex == 0) {
                o = beginStructure.decodeSerializableElement(descriptor, 0, OrderDtoSerializer.INSTANCE, o);
                bitMask0 |= 0x1;
            }
            else if (decodeElementIndex == 1) {
                // Uses the same list serializer as serialize, so the list reads back in the same
                // shape it was written.
                o2 = beginStructure.decodeSerializableElement(descriptor, 1, accessOrderWithOrderProducts[1], o2);
                bitMask0 |= 0x2;
            }
            else {
                // Unknown indexes fail instead of being skipped.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(descriptor);
        // o holds the order and o2 the products; the casts rely on the index each was decoded
        // from.
        return new OrderWithOrderProducts(bitMask0, (OrderDto)o, (List)o2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Writes order and then products at indexes 0 and 1, each through the same serializer the
     * decoder uses.
     */
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final OrderWithOrderProducts orderWithOrderProducts = (OrderWithOrderProducts)o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderWithOrderProducts, "value");
        final PluginGeneratedSerialDescriptor descriptor = OrderWithOrderProductsSerializer.descriptor;
        final CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        final OrderWithOrderProductsCompanion companion = OrderWithOrderProducts.Companion;
        compositeEncoder.encodeSerializableElement(descriptor, 0, OrderDtoSerializer.INSTANCE, orderWithOrderProducts.order);
        compositeEncoder.encodeSerializableElement(descriptor, 1, OrderWithOrderProducts.serializers[1], orderWithOrderProducts.products);
        compositeEncoder.endStructure(descriptor);
    }

    /**
     * No type parameters, so the array is empty.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
