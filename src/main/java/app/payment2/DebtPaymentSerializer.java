/*
 * Converts Payment objects to and from a twelve-element structured form for kotlinx.serialization.
 * The static descriptor fixes each element's name and index, and childSerializers, deserialize and
 * serialize all address elements by those same indexes. So the descriptor order, the switch cases
 * and the encode calls must change together. deserialize gathers elements in any order into locals
 * plus a bit mask and hands both to a Payment constructor. serialize writes the eight required
 * elements, and the four timestamps only when they are set or the format asks for defaults.
 */
package app.payment2;

import kotlinx.datetime.Instant;
import kotlinx.datetime.serializers.InstantIso8601Serializer;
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
import uuid.UuidSerializer;

import java.util.UUID;

public final class DebtPaymentSerializer implements GeneratedSerializer {

    /**
     * Single shared instance that is passed into its own descriptor. Java runs static initializers
     * in textual order, so this field is set before the static block below uses it.
     */
    public static final DebtPaymentSerializer INSTANCE = new DebtPaymentSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Twelve is the element count and must match the addElement calls below. The second
        // argument to addElement marks optionality: indexes 0 to 7 are required, while the
        // timestamps at 8 to 11 are optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.domain.finance.debt_notebook.model.Payment", INSTANCE, 12);
        pluginGeneratedSerialDescriptor.addElement("payment_id", false);
        pluginGeneratedSerialDescriptor.addElement("amount", false);
        pluginGeneratedSerialDescriptor.addElement("rate", false);
        pluginGeneratedSerialDescriptor.addElement("customer_id", false);
        pluginGeneratedSerialDescriptor.addElement("order_id", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("cashless", false);
        pluginGeneratedSerialDescriptor.addElement("photo", false);
        pluginGeneratedSerialDescriptor.addElement("created_at", true);
        pluginGeneratedSerialDescriptor.addElement("updated_at", true);
        pluginGeneratedSerialDescriptor.addElement("deleted_at", true);
        pluginGeneratedSerialDescriptor.addElement("synced_at", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Entries must follow descriptor index order. Index 5 comes from
        // Payment.childSerializers, the same serializer that deserialize and serialize use for
        // type.
        KSerializer[] kSerializerArr = Payment.childSerializers;
        KSerializer kSerializer = kSerializerArr[5];
        UuidSerializer uuidSerializer = UuidSerializer.INSTANCE;
        // Nullability here mirrors the decode calls. rate, order_id, photo and the four timestamps
        // are wrapped with getNullable, while payment_id, amount, customer_id, type and cashless
        // are not.
        return new KSerializer[]{uuidSerializer, DoubleSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), uuidSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(uuidSerializer), kSerializer, BooleanSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(InstantIso8601Serializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        KSerializer[] kSerializerArr = Payment.childSerializers;
        beginStructure.decodeSequentially();
        // Every element starts as null, 0.0 or false, and an element that never appears keeps that
        // value. Only its unset bit in mask tells it apart from a real zero or null.
        Object paymentId = null;
        Object createdAt = null;
        Object updatedAt = null;
        Object type = null;
        Object orderId = null;
        Object deletedAt = null;
        Object syncedAt = null;
        Object photo = null;
        double amount = 0.0d;
        // bit mask of the elements that were read
        int mask = 0;
        boolean reading = true;
        boolean cashless = false;
        Object customerId = null;
        Object rate = null;
        while (reading) {
            // Indexes come back in whatever order the input holds them, so each case fills its own
            // local instead of relying on position.
            int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
            switch (decodeElementIndex) {
                // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // The current value is passed in as the previous one, so a repeated element
                    // overwrites the earlier value and just sets the same bit again.
                    paymentId = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, UuidSerializer.INSTANCE, paymentId);
                    mask |= 1;
                    continue;
                case 1:
                    amount = beginStructure.decodeDoubleElement(pluginGeneratedSerialDescriptor, 1);
                    mask |= 2;
                    continue;
                case 2:
                    // An explicit null is stored as null but still sets bit value 4, so a null
                    // that is present and a rate that is absent produce different masks.
                    rate = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, DoubleSerializer.INSTANCE, rate);
                    mask |= 4;
                    continue;
                case 3:
                    customerId = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, UuidSerializer.INSTANCE, customerId);
                    mask |= 8;
                    continue;
                case 4:
                    orderId = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, UuidSerializer.INSTANCE, orderId);
                    mask |= 16;
                    continue;
                case 5:
                    type = beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 5, kSerializerArr[5], type);
                    mask |= 32;
                    continue;
                case 6:
                    cashless = beginStructure.decodeBooleanElement(pluginGeneratedSerialDescriptor, 6);
                    mask |= 64;
                    continue;
                case 7:
                    photo = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, photo);
                    mask |= 128;
                    continue;
                case 8:
                    createdAt = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, InstantIso8601Serializer.INSTANCE, createdAt);
                    mask |= 256;
                    continue;
                case 9:
                    updatedAt = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, InstantIso8601Serializer.INSTANCE, updatedAt);
                    mask |= 512;
                    continue;
                case 10:
                    deletedAt = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, InstantIso8601Serializer.INSTANCE, deletedAt);
                    mask |= 1024;
                    continue;
                case 11:
                    syncedAt = beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, InstantIso8601Serializer.INSTANCE, syncedAt);
                    mask |= 2048;
                    continue;
                // Any index outside 0 to 11 stops decoding with UnknownFieldException.
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // endStructure is reached only after DECODE_DONE, so the structure is closed before the
        // object is built.
        beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // The casts accept null, so required elements that were never read reach the Payment
        // constructor as null, with mask recording which elements were read.
        return new Payment(mask, (UUID) paymentId, amount, (Double) rate, (UUID) customerId, (UUID) orderId, (PaymentType) type, cashless, (String) photo, (Instant) createdAt, (Instant) updatedAt, (Instant) deletedAt, (Instant) syncedAt);
    }

    /**
     * Returns the single static descriptor, the same object that every encode and decode call in
     * this class passes in.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast runs before the null checks, so a value of another type fails with
        // ClassCastException before either check.
        Payment payment = (Payment) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payment, "value");
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
        CompositeEncoder compositeEncoderImpl = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        DebtPaymentSerializerProvider debtPaymentSerializerProvider = Payment.Companion;
        UuidSerializer uuidSerializer = UuidSerializer.INSTANCE;
        // Elements 0 to 7 are written unconditionally and in index order. A null rate, order_id or
        // photo still goes through the nullable encode call.
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, uuidSerializer, payment.paymentId);
        compositeEncoderImpl.encodeDoubleElement(pluginGeneratedSerialDescriptor, 1, payment.amount);
        compositeEncoderImpl.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, DoubleSerializer.INSTANCE, payment.rate);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 3, uuidSerializer, payment.customerId);
        compositeEncoderImpl.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, uuidSerializer, payment.orderId);
        compositeEncoderImpl.encodeSerializableElement(pluginGeneratedSerialDescriptor, 5, Payment.childSerializers[5], payment.type);
        compositeEncoderImpl.encodeBooleanElement(pluginGeneratedSerialDescriptor, 6, payment.cashless);
        compositeEncoderImpl.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 7, StringSerializer.INSTANCE, payment.photo);
        InstantIso8601Serializer timestampSerializer = InstantIso8601Serializer.INSTANCE;
        // optional timestamps are written only when set or when defaults are encoded
        if (compositeEncoderImpl.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 8) || payment.createdAt != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 8, timestampSerializer, payment.createdAt);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 9) || payment.updatedAt != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 9, timestampSerializer, payment.updatedAt);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 10) || payment.deletedAt != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 10, timestampSerializer, payment.deletedAt);
        }
        if (compositeEncoderImpl.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 11) || payment.syncedAt != null) {
            compositeEncoderImpl.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 11, timestampSerializer, payment.syncedAt);
        }
        compositeEncoderImpl.endStructure(pluginGeneratedSerialDescriptor);
    }

    /**
     * Returns the library's shared empty array, since this serializer takes no type-parameter
     * serializers.
     */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
