/*
 * Converts OrderDto to and from any kotlinx.serialization format through 19 indexed elements. The
 * static block builds INSTANCE and a descriptor whose element names fix each index, with 15 to 18
 * marked optional. childSerializers, serialize, deserialize and OrderDto's presence bits all rely
 * on that same index order, so adding or moving an element means changing all of them together.
 * serialize writes the 15 required elements every time and the timestamps only when they are set
 * or requested. deserialize accepts elements in any order, records which ones arrived in a bit
 * mask, and leaves the required-field check to OrderDto's presence constructor.
 */
package order.model;

import kotlinx.datetime.Instant;

import java.util.UUID;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.DoubleSerializer;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import uuid.UuidSerializer;

public final class OrderDtoSerializer implements GeneratedSerializer {
    /**
     * The single shared instance; OrderDtoCompanion.serializer returns it.
     */
    public static final OrderDtoSerializer INSTANCE;
    /**
     * Shared by every call and built once in the static block.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Entries must stay in element-index order to line up with the descriptor names. Indices
        // 1, 6 to 8 and 15 to 18 go through getNullable, and these are the fields OrderDto holds as
        // possibly null.
        kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[19];
        serializers[0] = UuidSerializer.INSTANCE;
        serializers[1] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        // One DoubleSerializer serves indices 2, 3, 5, 9 and 14, and one BooleanSerializer serves
        // indices 4, 12 and 13.
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        serializers[2] = doubleSerializer;
        serializers[3] = doubleSerializer;
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        serializers[4] = booleanSerializer;
        serializers[5] = doubleSerializer;
        serializers[6] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        serializers[7] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        serializers[8] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(UuidSerializer.INSTANCE);
        serializers[9] = doubleSerializer;
        // Index 10, displayNumber, is the only string not wrapped with getNullable.
        serializers[10] = StringSerializer.INSTANCE;
        serializers[11] = LongSerializer.INSTANCE;
        serializers[12] = booleanSerializer;
        serializers[13] = booleanSerializer;
        serializers[14] = doubleSerializer;
        // One ISO 8601 Instant serializer backs all four timestamps, each wrapped as nullable.
        kotlinx.datetime.serializers.InstantIso8601Serializer timestampSerializer = kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE;
        serializers[15] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timestampSerializer);
        serializers[16] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timestampSerializer);
        serializers[17] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timestampSerializer);
        serializers[18] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(timestampSerializer);
        return serializers;
    }

    static {
        // INSTANCE must exist before the descriptor, because the descriptor is constructed with a
        // reference to this serializer.
        OrderDtoSerializer orderDtoSerializer = new OrderDtoSerializer();
        INSTANCE = orderDtoSerializer;
        // The count 19 must equal the number of addElement calls below, and the position of each
        // call is its element index.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.data.orders.model.OrderDto", orderDtoSerializer, 19);
        // The second argument is the optional flag: false makes the element required, which
        // OrderDto enforces through bits 0 to 14 of its presence mask.
        serialDescriptor.addElement("order_id", false);
        serialDescriptor.addElement("client_id", false);
        serialDescriptor.addElement("discount", false);
        serialDescriptor.addElement("calculated_discount", false);
        serialDescriptor.addElement("percent_discount", false);
        serialDescriptor.addElement("delivery", false);
        serialDescriptor.addElement("comment", false);
        serialDescriptor.addElement("photo", false);
        serialDescriptor.addElement("customer_id", false);
        serialDescriptor.addElement("commission", false);
        serialDescriptor.addElement("display_number", false);
        serialDescriptor.addElement("number", false);
        serialDescriptor.addElement("is_decline", false);
        serialDescriptor.addElement("is_debt", false);
        serialDescriptor.addElement("total_price", false);
        // Optional elements 15 to 18 match OrderDto bits 0x8000 to 0x40000, which set the
        // timestamp to null when absent.
        serialDescriptor.addElement("created_at", true);
        serialDescriptor.addElement("updated_at", true);
        serialDescriptor.addElement("deleted_at", true);
        serialDescriptor.addElement("synced_at", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The same descriptor must be passed to beginStructure, to every element read and to
        // endStructure.
        PluginGeneratedSerialDescriptor desc = descriptor;
        kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        // Locals start at null, 0.0, 0L or false. For an absent timestamp that null reaches
        // OrderDto, while an absent required element makes OrderDto throw before any default is
        // stored.
        Object orderId = null;
        Object clientId = null;
        // Loop flag, cleared only in case -1.
        int continueReading = 1;
        double discount = 0.0;
        double calculatedDiscount = 0.0;
        double delivery = 0.0;
        double commission = 0.0;
        double totalPrice = 0.0;
        long number = 0L;
        boolean isDecline = false;
        boolean isDebt = false;
        Object comment = null;
        Object photo = null;
        Object customerId = null;
        String displayNumber = null;
        Object createdAt = null;
        Object updatedAt = null;
        Object deletedAt = null;
        Object syncedAt = null;
        boolean isPercentDiscount = false;
        // One bit per element index that was present in the input.
        int seenFields = 0;

        // Elements are read in whatever order F reports them, until F returns -1. An index outside
        // 0 to 18 throws UnknownFieldException carrying that index.
        while (continueReading != 0) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    continueReading = 0;
                    break;
                case 0:
                    // The current local is passed as the previous value and the result replaces
                    // it, so a repeated index keeps the latest decode.
                    orderId = input.decodeSerializableElement(desc, 0, UuidSerializer.INSTANCE, orderId);
                    // Each case sets bit 1 << index, so index 10 sets 1024 and index 18 sets
                    // 262144; OR-ing means a repeated element leaves the mask unchanged.
                    seenFields |= 1;
                    break;
                case 1:
                    // Nullable decode: an explicit null in the input is stored as null and still
                    // sets the presence bit, so OrderDto treats the element as given.
                    clientId = input.decodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, clientId);
                    seenFields |= 2;
                    break;
                case 2:
                    discount = input.decodeDoubleElement(desc, 2);
                    seenFields |= 4;
                    break;
                case 3:
                    calculatedDiscount = input.decodeDoubleElement(desc, 3);
                    seenFields |= 8;
                    break;
                case 4:
                    isPercentDiscount = input.decodeBooleanElement(desc, 4);
                    seenFields |= 16;
                    break;
                case 5:
                    delivery = input.decodeDoubleElement(desc, 5);
                    seenFields |= 32;
                    break;
                case 6:
                    comment = input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, comment);
                    seenFields |= 64;
                    break;
                case 7:
                    photo = input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, photo);
                    seenFields |= 128;
                    break;
                case 8:
                    customerId = input.decodeNullableSerializableElement(desc, 8, UuidSerializer.INSTANCE, customerId);
                    seenFields |= 256;
                    break;
                case 9:
                    commission = input.decodeDoubleElement(desc, 9);
                    seenFields |= 512;
                    break;
                case 10:
                    // Decoded as a plain string, so this element yields a non-null value.
                    displayNumber = input.decodeStringElement(desc, 10);
                    seenFields |= 1024;
                    break;
                case 11:
                    number = input.decodeLongElement(desc, 11);
                    seenFields |= 2048;
                    break;
                case 12:
                    isDecline = input.decodeBooleanElement(desc, 12);
                    seenFields |= 4096;
                    break;
                case 13:
                    isDebt = input.decodeBooleanElement(desc, 13);
                    seenFields |= 8192;
                    break;
                case 14:
                    totalPrice = input.decodeDoubleElement(desc, 14);
                    seenFields |= 16384;
                    break;
                case 15:
                    // Timestamps use the nullable ISO 8601 Instant serializer, matching indices 15
                    // to 18 in childSerializers.
                    createdAt = input.decodeNullableSerializableElement(desc, 15, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, createdAt);
                    seenFields |= 32768;
                    break;
                case 16:
                    updatedAt = input.decodeNullableSerializableElement(desc, 16, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, updatedAt);
                    seenFields |= 65536;
                    break;
                case 17:
                    deletedAt = input.decodeNullableSerializableElement(desc, 17, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, deletedAt);
                    seenFields |= 131072;
                    break;
                case 18:
                    syncedAt = input.decodeNullableSerializableElement(desc, 18, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, syncedAt);
                    seenFields |= 262144;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // The structure is closed before the object is built, so a missing required element is
        // reported by OrderDto's constructor only after all input has been read.
        input.endStructure(desc);
        // The casts narrow the Object locals; the nullable ones may still be null here.
        return new OrderDto(seenFields, (UUID) orderId, (Integer) clientId, discount, calculatedDiscount, isPercentDiscount, delivery, (String) comment, (String) photo, (UUID) customerId, commission, displayNumber, number, isDecline, isDebt, totalPrice, (Instant) createdAt, (Instant) updatedAt, (Instant) deletedAt, (Instant) syncedAt);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // OrderDto has no type parameters, so there are no serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object object) {
        // The cast runs before the null checks, so a value that is not an OrderDto fails with
        // ClassCastException.
        OrderDto value = (OrderDto) object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        // Elements 0 to 14 are written in index order with no condition, matching the 15 required
        // bits that OrderDto checks on reading.
        kotlinx.serialization.encoding.CompositeEncoder elementEncoder = encoder.beginStructure(desc);
        elementEncoder.encodeSerializableElement(desc, 0, UuidSerializer.INSTANCE, value.orderId);
        elementEncoder.encodeNullableSerializableElement(desc, 1, IntSerializer.INSTANCE, value.clientId);
        elementEncoder.encodeDoubleElement(desc, 2, value.discount);
        elementEncoder.encodeDoubleElement(desc, 3, value.calculatedDiscount);
        elementEncoder.encodeBooleanElement(desc, 4, value.isPercentDiscount);
        elementEncoder.encodeDoubleElement(desc, 5, value.delivery);
        elementEncoder.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.comment);
        elementEncoder.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.photo);
        // Nullable elements are handed to the encoder even when their value is null.
        elementEncoder.encodeNullableSerializableElement(desc, 8, UuidSerializer.INSTANCE, value.customerId);
        elementEncoder.encodeDoubleElement(desc, 9, value.commission);
        // displayNumber is written with the plain string method, matching the non-nullable
        // serializer at index 10.
        elementEncoder.encodeStringElement(desc, 10, value.displayNumber);
        elementEncoder.encodeLongElement(desc, 11, value.number);
        elementEncoder.encodeBooleanElement(desc, 12, value.isDecline);
        elementEncoder.encodeBooleanElement(desc, 13, value.isDebt);
        elementEncoder.encodeDoubleElement(desc, 14, value.totalPrice);

        // Optional timestamps are written when the encoder asks for defaults or the value is set.
        if (elementEncoder.shouldEncodeElementDefault(desc, 15) || value.createdAt != null) {
            // Example: with a null createdAt and an encoder that skips defaults, element 15 is
            // left out; reading it back leaves bit 0x8000 clear and OrderDto stores null, so the
            // value round-trips.
            elementEncoder.encodeNullableSerializableElement(desc, 15, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.createdAt);
        }

        if (elementEncoder.shouldEncodeElementDefault(desc, 16) || value.updatedAt != null) {
            elementEncoder.encodeNullableSerializableElement(desc, 16, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.updatedAt);
        }

        if (elementEncoder.shouldEncodeElementDefault(desc, 17) || value.deletedAt != null) {
            elementEncoder.encodeNullableSerializableElement(desc, 17, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.deletedAt);
        }

        if (elementEncoder.shouldEncodeElementDefault(desc, 18) || value.syncedAt != null) {
            elementEncoder.encodeNullableSerializableElement(desc, 18, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, value.syncedAt);
        }

        // Closes the structure opened above, using the same descriptor.
        elementEncoder.endStructure(desc);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        // Returns the shared static descriptor, not a copy.
        return descriptor;
    }
}
