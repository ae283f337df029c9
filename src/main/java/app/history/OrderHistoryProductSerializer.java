/*
 * Reads and writes OrderHistoryProduct through kotlinx.serialization as a structure of five
 * required elements. The static block builds the shared INSTANCE and the descriptor, whose element
 * order fixes the indices that childSerializers, deserialize and serialize all depend on. Decoding
 * fills locals by index, sets one mask bit for each element seen and hands the mask to the
 * OrderHistoryProduct constructor, which rejects input that lacks any element. The unit element
 * uses the enum serializer held in OrderHistoryProduct.serializers, so both directions map
 * MeasureUnit the same way.
 */
package app.history;

import java.util.UUID;

import app.measure.MeasureUnit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import uuid.UuidSerializer;

public final class OrderHistoryProductSerializer implements GeneratedSerializer {
    public static final OrderHistoryProductSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        OrderHistoryProductSerializer serializer = new OrderHistoryProductSerializer();
        INSTANCE = serializer;

        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor(
                "com.dalsadex.domain.history.model.OrderHistoryProduct", serializer, 5);
        // Serial names are in snake case while the field names are in camel case, so the id is
        // read and written under product_id. Index 0 here corresponds to bit value 1 in the mask.
        desc.addElement("product_id", false);
        desc.addElement("model", false);
        desc.addElement("amount", false);
        desc.addElement("price", false);
        desc.addElement("unit", false);
        descriptor = desc;
    }

    @Override
    public KSerializer[] childSerializers() {
        KSerializer[] innerSerializers = OrderHistoryProduct.serializers;
        return new KSerializer[]{
                UuidSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                DoubleSerializer.INSTANCE,
                DoubleSerializer.INSTANCE,
                innerSerializers[4]
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        KSerializer[] serializers = OrderHistoryProduct.serializers;

        // Its result is not consulted; elements are always read through the index loop.
        composite.decodeSequentially();
        boolean hasMore = true;

        Object productId = null;
        String model = null;
        // Numbers stay 0.0 until they are read. A missing number still fails the mask check in the
        // constructor instead of turning into zero.
        double amount = 0.0;
        double price = 0.0;
        Object unit = null;
        // Bit values 1, 2, 4, 8 and 16 mark indices 0 to 4; with all five present the mask is 31.
        int bitMask = 0;

        while (hasMore) {
            int index = composite.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    hasMore = false;
                    break;

                case 0:
                    // The id and unit are held as Object and cast only when the record is built.
                    productId = composite.decodeSerializableElement(desc, 0, UuidSerializer.INSTANCE, productId);
                    bitMask |= 1;
                    break;

                case 1:
                    model = composite.decodeStringElement(desc, 1);
                    bitMask |= 2;
                    break;

                case 2:
                    amount = composite.decodeDoubleElement(desc, 2);
                    bitMask |= 4;
                    break;

                case 3:
                    price = composite.decodeDoubleElement(desc, 3);
                    bitMask |= 8;
                    break;

                case 4:
                    unit = composite.decodeSerializableElement(desc, 4, serializers[4], unit);
                    bitMask |= 16;
                    break;

                default:
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(desc);
        // If price never arrives, bitMask is 1+2+4+16 = 23. Since 23 & 31 is not 31, the
        // constructor raises a missing-field error.
        return new OrderHistoryProduct(bitMask, (UUID) productId, model, amount, price, (MeasureUnit) unit);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        OrderHistoryProduct self = (OrderHistoryProduct) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder streamingComposite = encoder.beginStructure(desc);
        OrderHistoryProductCompanion companion = OrderHistoryProduct.Companion;
        UuidSerializer uuidSerializer = UuidSerializer.INSTANCE;

        // Writes every element in descriptor order with the same serializers deserialize uses, so
        // this class can read the output back.
        streamingComposite.encodeSerializableElement(desc, 0, uuidSerializer, self.productId);
        streamingComposite.encodeStringElement(desc, 1, self.model);
        streamingComposite.encodeDoubleElement(desc, 2, self.amount);
        streamingComposite.encodeDoubleElement(desc, 3, self.price);
        streamingComposite.encodeSerializableElement(desc, 4, OrderHistoryProduct.serializers[4], self.unit);

        streamingComposite.endStructure(desc);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
