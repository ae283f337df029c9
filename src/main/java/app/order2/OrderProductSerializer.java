/*
 * Reads and writes OrderProduct through kotlinx.serialization with snake_case element names, using
 * UuidSerializer for the ids and the double serializer for the numbers. The static descriptor
 * fixes element indices 0–4, and childSerializers, the decode branches, the seen bits and the
 * encode calls all follow those indices. No element is optional, so every element is written on
 * output and required on input.
 */
package app.order2;

import java.util.UUID;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import uuid.UuidSerializer;

public final class OrderProductSerializer implements GeneratedSerializer {
    public static final OrderProductSerializer INSTANCE;
    
    public static final PluginGeneratedSerialDescriptor descriptor;
    
    static {
        INSTANCE = new OrderProductSerializer();
        // None of the five elements is optional, including purchase_price, so the mask constructor
        // needs all five bits.
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.orders.model.OrderProduct", OrderProductSerializer.INSTANCE, 5);
        serialDescriptor.addElement("product_id", false);
        serialDescriptor.addElement("order_id", false);
        serialDescriptor.addElement("amount", false);
        serialDescriptor.addElement("price", false);
        serialDescriptor.addElement("purchase_price", false);
        descriptor = serialDescriptor;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Index order must match the descriptor; only purchase_price is wrapped as nullable.
        return new KSerializer[] { UuidSerializer.INSTANCE, UuidSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE) };
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        final SerialDescriptor descriptor = OrderProductSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        beginStructure.decodeSequentially();
        // Unread ids stay null and unread doubles stay 0.0; the seen mask, not these defaults,
        // decides whether the result is accepted.
        boolean reading = true;
        int seen = 0;
        double amount = 0.0;
        double price = 0.0;
        Object productId = null;
        Object orderId = null;
        Object purchasePrice = null;
        while (reading) {
            final int elementIndex = beginStructure.decodeElementIndex(descriptor);
            // -1 marks the end of the structure. The nested tests below pick the element by index,
            // and any index other than 0–4 throws UnknownFieldException.
            if (elementIndex == -1) {
                reading = false;
                continue;
            }
            if (elementIndex != 0) {
                if (elementIndex != 1) {
                    if (elementIndex != 2) {
                        if (elementIndex != 3) {
                            if (elementIndex != 4) {
                                throw new UnknownFieldException(elementIndex);
                            }
                            // A null purchase price still sets bit 0x10, so an explicit null
                            // passes the mask check.
                            purchasePrice = beginStructure.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE, purchasePrice);
                            seen |= 0x10;
                        }
                        else {
                            price = beginStructure.decodeDoubleElement(descriptor, 3);
                            seen |= 0x8;
                        }
                    }
                    else {
                        amount = beginStructure.decodeDoubleElement(descriptor, 2);
                        seen |= 0x4;
                    }
                }
                else {
                    // Each id element sets its own bit; a repeated element overwrites the value
                    // and sets the same bit again.
                    orderId = beginStructure.decodeSerializableElement(descriptor, 1, UuidSerializer.INSTANCE, orderId);
                    seen |= 0x2;
                }
            }
            else {
                productId = beginStructure.decodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, productId);
                seen |= 0x1;
            }
        }
        beginStructure.endStructure(descriptor);
        // The constructor rejects the result when any of the bits 0x1 to 0x10 is missing.
        return new OrderProduct(seen, (UUID) productId, (UUID) orderId, amount, price, (Double) purchasePrice);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return OrderProductSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        // The cast runs before the null check, so a value of another type fails with
        // ClassCastException.
        final OrderProduct orderProduct = (OrderProduct) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(orderProduct, "value");
        final SerialDescriptor descriptor = OrderProductSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeSerializableElement(descriptor, 0, UuidSerializer.INSTANCE, orderProduct.productId);
        beginStructure.encodeSerializableElement(descriptor, 1, UuidSerializer.INSTANCE, orderProduct.orderId);
        beginStructure.encodeDoubleElement(descriptor, 2, orderProduct.amount);
        beginStructure.encodeDoubleElement(descriptor, 3, orderProduct.price);
        // purchase_price is always written, as null when absent, matching its required flag in the
        // descriptor.
        beginStructure.encodeNullableSerializableElement(descriptor, 4, DoubleSerializer.INSTANCE, orderProduct.purchasePrice);
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        // No type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
