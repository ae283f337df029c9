/*
 * Converts Customer to and from any kotlinx.serialization format as a structure of thirteen
 * snake_case elements. The static descriptor fixes the element order, and childSerializers, the
 * decode switch, the presence bit masks and the encode calls must all follow that order.
 * deserialize reads elements in any order, sets one bit per element it sees, and then hands the
 * values and the mask to Customer's mask constructor, which enforces the required fields.
 * serialize always writes the eight required elements and writes each optional timestamp only when
 * it is non-null or the format asks for defaults.
 */
package customers;

import kotlinx.datetime.Instant;

import kotlinx.datetime.serializers.InstantIso8601Serializer;




import java.util.List;
import java.util.UUID;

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

import kotlin.jvm.internal.Intrinsics;

public final class CustomerSerializer implements GeneratedSerializer {

    public static final CustomerSerializer INSTANCE = new CustomerSerializer();

    /**
     * Built once in the static block and shared by every call, including Customer's missing-field
     * error.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // The element index is the position of addElement, from 0 to 12, and deserialize turns
        // index k into bit 1 << k. Inserting or moving an element shifts every later index and
        // mask, including the 383 check in Customer.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.customers.model.Customer", INSTANCE, 13);
        serialDescriptor.addElement("customer_id", false);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("city", false);
        serialDescriptor.addElement("debt", false);
        serialDescriptor.addElement("personal_discount", false);
        serialDescriptor.addElement("note", false);
        serialDescriptor.addElement("phones", false);
        // true marks an element as optional. The optional elements are 7 and 9 to 12, which are
        // exactly the bits outside Customer's required mask 383.
        serialDescriptor.addElement("remind_date", true);
        serialDescriptor.addElement("rate", false);
        serialDescriptor.addElement("created_at", true);
        serialDescriptor.addElement("updated_at", true);
        serialDescriptor.addElement("deleted_at", true);
        serialDescriptor.addElement("synced_at", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] serializers = Customer.SERIALIZERS;
        KSerializer[] result = new KSerializer[13];
        result[0] = UuidSerializer.INSTANCE;
        StringSerializer str = StringSerializer.INSTANCE;
        result[1] = str;
        result[2] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(str);
        DoubleSerializer dbl = DoubleSerializer.INSTANCE;
        result[3] = dbl;
        result[4] = dbl;
        result[5] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(str);
        result[6] = serializers[6];
        InstantIso8601Serializer ts = InstantIso8601Serializer.INSTANCE;
        result[7] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ts);
        result[8] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(dbl);
        result[9] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ts);
        result[10] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ts);
        result[11] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ts);
        result[12] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(ts);
        return result;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] serializers = Customer.SERIALIZERS;
        input.decodeSequentially();
        boolean more = true;
        // i collects presence bits. Example: input with every element except synced_at ends with i
        // equal to 4095, and Customer then sets syncedAt to null.
        int i = 0;
        Object customerId = null, name = null, city = null, note = null,
                phones = null, remindDate = null, rate = null, createdAt = null,
                updatedAt = null, deletedAt = null, syncedAt = null;
        double debt = 0.0, personalDiscount = 0.0;
        while (more) {
            // The decoder returns -1 when no elements remain, which ends the loop. Any index
            // outside 0 to 12 throws UnknownFieldException.
            int idx = input.decodeElementIndex(desc);
            switch (idx) {
                case -1:
                    more = false;
                    break;
                case 0:
                    // The previous value is passed back as the old value, so the element
                    // serializer receives it if the same key appears twice.
                    customerId = input.decodeSerializableElement(desc, 0, UuidSerializer.INSTANCE, customerId);
                    i |= 1;
                    break;
                case 1:
                    name = input.decodeStringElement(desc, 1);
                    i |= 2;
                    break;
                case 2:
                    city = input.decodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, city);
                    i |= 4;
                    break;
                case 3:
                    debt = input.decodeDoubleElement(desc, 3);
                    i |= 8;
                    break;
                case 4:
                    personalDiscount = input.decodeDoubleElement(desc, 4);
                    i |= 16;
                    break;
                case 5:
                    note = input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, note);
                    i |= 32;
                    break;
                case 6:
                    phones = input.decodeSerializableElement(desc, 6, serializers[6], phones);
                    i |= 64;
                    break;
                case 7:
                    remindDate = input.decodeNullableSerializableElement(desc, 7, InstantIso8601Serializer.INSTANCE, remindDate);
                    i |= 128;
                    break;
                case 8:
                    rate = input.decodeNullableSerializableElement(desc, 8, DoubleSerializer.INSTANCE, rate);
                    i |= 256;
                    break;
                case 9:
                    createdAt = input.decodeNullableSerializableElement(desc, 9, InstantIso8601Serializer.INSTANCE, createdAt);
                    i |= 512;
                    break;
                case 10:
                    updatedAt = input.decodeNullableSerializableElement(desc, 10, InstantIso8601Serializer.INSTANCE, updatedAt);
                    i |= 1024;
                    break;
                case 11:
                    deletedAt = input.decodeNullableSerializableElement(desc, 11, InstantIso8601Serializer.INSTANCE, deletedAt);
                    i |= 2048;
                    break;
                case 12:
                    syncedAt = input.decodeNullableSerializableElement(desc, 12, InstantIso8601Serializer.INSTANCE, syncedAt);
                    i |= 4096;
                    break;
                default:
                    throw new UnknownFieldException(idx);
            }
        }
        input.endStructure(desc);
        // Required elements are not checked here. Missing ones leave null or 0.0 in the locals,
        // and the mask constructor throws before the record is used.
        return new Customer(i, (UUID) customerId, (String) name, (String) city, debt,
                personalDiscount, (String) note, (List) phones, (Instant) remindDate,
                (Double) rate, (Instant) createdAt, (Instant) updatedAt,
                (Instant) deletedAt, (Instant) syncedAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Customer c = (Customer) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(c, "value");
        PluginGeneratedSerialDescriptor desc = descriptor;
        CompositeEncoder writer = encoder.beginStructure(desc);
        boolean gate;
        writer.encodeSerializableElement(desc, 0, UuidSerializer.INSTANCE, c.customerId);
        writer.encodeStringElement(desc, 1, c.name);
        StringSerializer str = StringSerializer.INSTANCE;
        // city, note and rate are required elements, so they are written even when null, as an
        // explicit null value.
        writer.encodeNullableSerializableElement(desc, 2, str, c.city);
        writer.encodeDoubleElement(desc, 3, c.debt);
        writer.encodeDoubleElement(desc, 4, c.personalDiscount);
        writer.encodeNullableSerializableElement(desc, 5, str, c.note);
        writer.encodeSerializableElement(desc, 6, Customer.SERIALIZERS[6], c.phones);
        // shouldEncodeElementDefault reports whether the format wants default values written. When
        // it returns false, a null optional timestamp is left out entirely, and decoding restores
        // it to null because its presence bit stays clear.
        gate = writer.shouldEncodeElementDefault(desc, 7);
        Instant remindDate = c.remindDate;
        if (gate || remindDate != null) {
            writer.encodeNullableSerializableElement(desc, 7, InstantIso8601Serializer.INSTANCE, remindDate);
        }
        writer.encodeNullableSerializableElement(desc, 8, DoubleSerializer.INSTANCE, c.rate);
        gate = writer.shouldEncodeElementDefault(desc, 9);
        Instant createdAt = c.createdAt;
        if (gate || createdAt != null) {
            writer.encodeNullableSerializableElement(desc, 9, InstantIso8601Serializer.INSTANCE, createdAt);
        }
        gate = writer.shouldEncodeElementDefault(desc, 10);
        Instant updatedAt = c.updatedAt;
        if (gate || updatedAt != null) {
            writer.encodeNullableSerializableElement(desc, 10, InstantIso8601Serializer.INSTANCE, updatedAt);
        }
        gate = writer.shouldEncodeElementDefault(desc, 11);
        Instant deletedAt = c.deletedAt;
        if (gate || deletedAt != null) {
            writer.encodeNullableSerializableElement(desc, 11, InstantIso8601Serializer.INSTANCE, deletedAt);
        }
        gate = writer.shouldEncodeElementDefault(desc, 12);
        Instant syncedAt = c.syncedAt;
        if (gate || syncedAt != null) {
            writer.encodeNullableSerializableElement(desc, 12, InstantIso8601Serializer.INSTANCE, syncedAt);
        }
        writer.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
