/*
 * Converts order history records to and from any kotlinx.serialization format, field by field. One
 * shared instance lists 25 elements in a fixed index order in its descriptor. childSerializers,
 * deserialize and serialize all address elements by these same indices, so reordering one list
 * without the others would misplace values. Decoding gathers values into locals plus a presence
 * bitmask and hands both to the record's constructor. Encoding always writes the first 21 elements
 * and writes the four timestamps only when needed.
 */
package app.orderhistory.model;

import app.order2.OrderStatus;

import customers.Customer;
import customers.CustomerSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.datetime.Instant;

import kotlinx.datetime.serializers.InstantIso8601Serializer;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import uuid.UuidSerializer;

/**
 * Implements the generated serializer contract, so the library can ask for the serializer of each
 * element as well as for the descriptor.
 */
public final class OrderHistoryItemSerializer implements GeneratedSerializer {
    /**
     * Created before the static block below runs, because static initializers run in textual
     * order, so the descriptor can refer back to this instance.
     */
    public static final OrderHistoryItemSerializer INSTANCE = new OrderHistoryItemSerializer();
    /**
     * Assigned once in the static initializer and shared by every call; getDescriptor returns it.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The 25 here must equal the number of addElement calls that follow; each name's element
        // index is its position in this list, counting from 0.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.data.history.model.OrderHistoryItem", INSTANCE, 25);
        // The boolean marks an element as optional; false here and for every element up to index
        // 20 means the element is required.
        classDescriptor.addElement("order_history_id", false);
        classDescriptor.addElement("order_id", false);
        classDescriptor.addElement("editor_phone_number", false);
        classDescriptor.addElement("old_customer", false);
        classDescriptor.addElement("new_customer", false);
        classDescriptor.addElement("old_comment", false);
        classDescriptor.addElement("new_comment", false);
        classDescriptor.addElement("old_order_status", false);
        classDescriptor.addElement("new_order_status", false);
        classDescriptor.addElement("old_products", false);
        classDescriptor.addElement("new_products", false);
        classDescriptor.addElement("old_discount", false);
        classDescriptor.addElement("new_discount", false);
        classDescriptor.addElement("old_percent_discount", false);
        classDescriptor.addElement("new_percent_discount", false);
        classDescriptor.addElement("old_delivery", false);
        classDescriptor.addElement("new_delivery", false);
        classDescriptor.addElement("old_commission", false);
        classDescriptor.addElement("new_commission", false);
        classDescriptor.addElement("old_total_price", false);
        classDescriptor.addElement("new_total_price", false);
        // Elements 21 to 24 are the only optional ones, which matches serialize skipping them when
        // possible and their locals in deserialize staying null when absent.
        classDescriptor.addElement("created_at", true);
        classDescriptor.addElement("updated_at", true);
        classDescriptor.addElement("deleted_at", true);
        classDescriptor.addElement("synced_at", true);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Serializers for elements 7 to 10 come from the record class's own table, read at the
        // same indices, and are wrapped as nullable here.
        KSerializer[] childSerializerArr = OrderHistoryItem.childSerializers;
        // Array position equals element index: UUIDs at 0 and 1, a plain non-null string at 2, and
        // nullable wrappers for 3 to 24, with booleans at 13 and 14 and ISO-8601 instants for 21
        // to 24.
        return new KSerializer[]{UuidSerializer.INSTANCE, UuidSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(CustomerSerializer.INSTANCE), BuiltinSerializersKt.getNullable(CustomerSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(childSerializerArr[7]), BuiltinSerializersKt.getNullable(childSerializerArr[8]), BuiltinSerializersKt.getNullable(childSerializerArr[9]), BuiltinSerializersKt.getNullable(childSerializerArr[10]), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE), BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE), BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE), BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Fails fast on a null decoder before any structure is opened.
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        // Opens the record's structure; every element read goes through this composite decoder
        // until endStructure closes it.
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // This is the same table that childSerializers and serialize use for elements 7 to 10, so
        // all three agree on the status and product serializers.
        KSerializer[] childSerializerArr = OrderHistoryItem.childSerializers;
        beginStructure.decodeSequentially();
        // Every local starts as null, and that null is the value left for any element the input
        // leaves out.
        Object orderHistoryId = null;
        Object orderId = null;
        String editorPhoneNumber = null;
        Object oldCustomer = null;
        Object newCustomer = null;
        Object oldComment = null;
        Object newComment = null;
        Object oldOrderStatus = null;
        Object newOrderStatus = null;
        Object oldProducts = null;
        Object newProducts = null;
        Object oldDiscount = null;
        Object newDiscount = null;
        Object oldPercentDiscount = null;
        Object newPercentDiscount = null;
        Object oldDelivery = null;
        Object newDelivery = null;
        Object oldCommission = null;
        Object newCommission = null;
        Object oldTotalPrice = null;
        Object newTotalPrice = null;
        Object createdAt = null;
        Object updatedAt = null;
        Object deletedAt = null;
        Object syncedAt = null;
        // Each set bit marks a field that was present in the input.
        int i = 0;
        // Loop flag, cleared once the decoder reports that no elements remain.
        boolean z = true;
        while (z) {
            // The format returns indices in its own order, not necessarily 0 to 24, so each case
            // stores by index rather than by position in the stream.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            switch (decodeElementIndex) {
                // -1 is the library's signal that the structure has no more elements.
                case -1:
                    z = false;
                    break;
                case 0:
                    // The value held so far is passed as the previous value, so the serializer can
                    // see an earlier read if the input repeats this element.
                    orderHistoryId = beginStructure.decodeSerializableElement(serialDescriptor, 0, UuidSerializer.INSTANCE, orderHistoryId);
                    // Element n sets bit 1 << n; a record that carries only elements 0, 1 and 2
                    // ends with a mask of 1 + 2 + 4 = 7.
                    i |= 1;
                    break;
                case 1:
                    orderId = beginStructure.decodeSerializableElement(serialDescriptor, 1, UuidSerializer.INSTANCE, orderId);
                    i |= 2;
                    break;
                case 2:
                    // Unlike elements 3 to 24, the editor phone number is read as a string with no
                    // nullable wrapper.
                    editorPhoneNumber = beginStructure.decodeStringElement(serialDescriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    // A nullable read: an explicit null in the input leaves the local null but
                    // still sets the bit, so the mask records presence rather than a non-null
                    // value.
                    oldCustomer = beginStructure.decodeNullableSerializableElement(serialDescriptor, 3, CustomerSerializer.INSTANCE, oldCustomer);
                    i |= 8;
                    break;
                case 4:
                    newCustomer = beginStructure.decodeNullableSerializableElement(serialDescriptor, 4, CustomerSerializer.INSTANCE, newCustomer);
                    i |= 16;
                    break;
                case 5:
                    oldComment = beginStructure.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, oldComment);
                    i |= 32;
                    break;
                case 6:
                    newComment = beginStructure.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, newComment);
                    i |= 64;
                    break;
                case 7:
                    // The order status and product list serializers come from the record's table
                    // rather than being named here.
                    oldOrderStatus = beginStructure.decodeNullableSerializableElement(serialDescriptor, 7, childSerializerArr[7], oldOrderStatus);
                    i |= 128;
                    break;
                case 8:
                    newOrderStatus = beginStructure.decodeNullableSerializableElement(serialDescriptor, 8, childSerializerArr[8], newOrderStatus);
                    i |= 256;
                    break;
                case 9:
                    oldProducts = beginStructure.decodeNullableSerializableElement(serialDescriptor, 9, childSerializerArr[9], oldProducts);
                    i |= 512;
                    break;
                case 10:
                    newProducts = beginStructure.decodeNullableSerializableElement(serialDescriptor, 10, childSerializerArr[10], newProducts);
                    i |= 1024;
                    break;
                case 11:
                    // Discounts are read as doubles while 13 and 14 below are booleans; the
                    // serializer in each case must match childSerializers at the same index.
                    oldDiscount = beginStructure.decodeNullableSerializableElement(serialDescriptor, 11, DoubleSerializer.INSTANCE, oldDiscount);
                    i |= 2048;
                    break;
                case 12:
                    newDiscount = beginStructure.decodeNullableSerializableElement(serialDescriptor, 12, DoubleSerializer.INSTANCE, newDiscount);
                    i |= 4096;
                    break;
                case 13:
                    oldPercentDiscount = beginStructure.decodeNullableSerializableElement(serialDescriptor, 13, BooleanSerializer.INSTANCE, oldPercentDiscount);
                    i |= 8192;
                    break;
                case 14:
                    newPercentDiscount = beginStructure.decodeNullableSerializableElement(serialDescriptor, 14, BooleanSerializer.INSTANCE, newPercentDiscount);
                    i |= 16384;
                    break;
                case 15:
                    oldDelivery = beginStructure.decodeNullableSerializableElement(serialDescriptor, 15, DoubleSerializer.INSTANCE, oldDelivery);
                    i |= 32768;
                    break;
                case 16:
                    newDelivery = beginStructure.decodeNullableSerializableElement(serialDescriptor, 16, DoubleSerializer.INSTANCE, newDelivery);
                    i |= 65536;
                    break;
                case 17:
                    oldCommission = beginStructure.decodeNullableSerializableElement(serialDescriptor, 17, DoubleSerializer.INSTANCE, oldCommission);
                    i |= 131072;
                    break;
                case 18:
                    newCommission = beginStructure.decodeNullableSerializableElement(serialDescriptor, 18, DoubleSerializer.INSTANCE, newCommission);
                    i |= 262144;
                    break;
                case 19:
                    oldTotalPrice = beginStructure.decodeNullableSerializableElement(serialDescriptor, 19, DoubleSerializer.INSTANCE, oldTotalPrice);
                    i |= 524288;
                    break;
                case 20:
                    newTotalPrice = beginStructure.decodeNullableSerializableElement(serialDescriptor, 20, DoubleSerializer.INSTANCE, newTotalPrice);
                    i |= 1048576;
                    break;
                case 21:
                    // Timestamps go through the ISO-8601 instant serializer, the same one
                    // serialize uses for 21 to 24.
                    createdAt = beginStructure.decodeNullableSerializableElement(serialDescriptor, 21, InstantIso8601Serializer.INSTANCE, createdAt);
                    i |= 2097152;
                    break;
                case 22:
                    updatedAt = beginStructure.decodeNullableSerializableElement(serialDescriptor, 22, InstantIso8601Serializer.INSTANCE, updatedAt);
                    i |= 4194304;
                    break;
                case 23:
                    deletedAt = beginStructure.decodeNullableSerializableElement(serialDescriptor, 23, InstantIso8601Serializer.INSTANCE, deletedAt);
                    i |= 8388608;
                    break;
                case 24:
                    syncedAt = beginStructure.decodeNullableSerializableElement(serialDescriptor, 24, InstantIso8601Serializer.INSTANCE, syncedAt);
                    // Bit 24 is 16777216, which is 1 << 24; a record with all 25 elements ends
                    // with a mask of 33554431, which still fits in an int.
                    i |= 16777216;
                    break;
                default:
                    // An index outside 0 to 24 means the decoder and the descriptor disagree, and
                    // decoding stops with an exception instead of dropping the value.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // Called once the loop ends so the decoder finishes the structure before the record is
        // built.
        beginStructure.endStructure(serialDescriptor);
        // The mask goes first, then the 25 values in element order; each cast matches the
        // serializer used in its case, and a missing element arrives as null.
        return new OrderHistoryItem(i, (UUID) orderHistoryId, (UUID) orderId, editorPhoneNumber, (Customer) oldCustomer, (Customer) newCustomer, (String) oldComment, (String) newComment, (OrderStatus) oldOrderStatus, (OrderStatus) newOrderStatus, (List) oldProducts, (List) newProducts, (Double) oldDiscount, (Double) newDiscount, (Boolean) oldPercentDiscount, (Boolean) newPercentDiscount, (Double) oldDelivery, (Double) newDelivery, (Double) oldCommission, (Double) newCommission, (Double) oldTotalPrice, (Double) newTotalPrice, (Instant) createdAt, (Instant) updatedAt, (Instant) deletedAt, (Instant) syncedAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        // Returns the shared static descriptor, so every caller sees the same element names and
        // optional flags.
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException if anything other than an order history record is
        // passed.
        OrderHistoryItem value = (OrderHistoryItem) obj;
        // Both arguments are checked for null before anything is written.
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        // Every element is written through this composite encoder between beginStructure and
        // endStructure.
        CompositeEncoder elementEncoder = encoder.beginStructure(serialDescriptor);
        Companion companion = OrderHistoryItem.Companion;
        UuidSerializer uuidSerializer = UuidSerializer.INSTANCE;
        // Elements are written in ascending index order, 0 through 24, matching the descriptor.
        elementEncoder.encodeSerializableElement(serialDescriptor, 0, uuidSerializer, value.orderHistoryId);
        elementEncoder.encodeSerializableElement(serialDescriptor, 1, uuidSerializer, value.orderId);
        // Element 2 is written as a plain string; elements 3 onward use nullable writes, so a null
        // value among 3 to 20 is still emitted as an explicit null.
        elementEncoder.encodeStringElement(serialDescriptor, 2, value.editorPhoneNumber);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 3, CustomerSerializer.INSTANCE, value.oldCustomer);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 4, CustomerSerializer.INSTANCE, value.newCustomer);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, value.oldComment);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, value.newComment);
        // This is the same table deserialize reads, so statuses and product lists use one
        // serializer in each direction.
        KSerializer[] childSerializerArr = OrderHistoryItem.childSerializers;
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 7, childSerializerArr[7], value.oldOrderStatus);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 8, childSerializerArr[8], value.newOrderStatus);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 9, childSerializerArr[9], value.oldProducts);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 10, childSerializerArr[10], value.newProducts);
        // One double serializer instance is reused for elements 11, 12 and 15 to 20.
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 11, doubleSerializer, value.oldDiscount);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 12, doubleSerializer, value.newDiscount);
        // The boolean serializer is used for elements 13 and 14 only.
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 13, booleanSerializer, value.oldPercentDiscount);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 14, booleanSerializer, value.newPercentDiscount);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 15, doubleSerializer, value.oldDelivery);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 16, doubleSerializer, value.newDelivery);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 17, doubleSerializer, value.oldCommission);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 18, doubleSerializer, value.newCommission);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 19, doubleSerializer, value.oldTotalPrice);
        elementEncoder.encodeNullableSerializableElement(serialDescriptor, 20, doubleSerializer, value.newTotalPrice);
        // Optional timestamps are written when set or when defaults are to be encoded.
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 21) || value.createdAt != null) {
            // For example, with defaults off, a record whose createdAt is null leaves element 21
            // out; decoding that output leaves createdAt null and bit 21 unset.
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 21, InstantIso8601Serializer.INSTANCE, value.createdAt);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 22) || value.updatedAt != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 22, InstantIso8601Serializer.INSTANCE, value.updatedAt);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 23) || value.deletedAt != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 23, InstantIso8601Serializer.INSTANCE, value.deletedAt);
        }
        if (elementEncoder.shouldEncodeElementDefault(serialDescriptor, 24) || value.syncedAt != null) {
            elementEncoder.encodeNullableSerializableElement(serialDescriptor, 24, InstantIso8601Serializer.INSTANCE, value.syncedAt);
        }
        // Closes the structure even when all four timestamps were skipped.
        elementEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The record type takes no type parameters, so the library's shared empty array is
        // returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
