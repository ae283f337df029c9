/*
 * Converts Seller to and from kotlinx.serialization encoders and decoders. The static block
 * defines ten elements, six required and four optional timestamps. Their order fixes the indices
 * in childSerializers, deserialize, serialize and the presence bitmask. deserialize reads elements
 * in any order into locals, records each in a bitmask and passes both to Seller's seen0
 * constructor, which enforces the required six and nulls absent timestamps. serialize always
 * writes the six required elements and writes a timestamp only under the condition noted there.
 */
package app.sellers.update;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.datetime.Instant;

import java.util.UUID;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;


import uuid.UuidSerializer;

// Generated serializer for DTO
public final class SellerSerializer implements GeneratedSerializer {
    public static final SellerSerializer INSTANCE;
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // INSTANCE must exist before the descriptor, which takes the serializer as an argument.
        SellerSerializer serializer = new SellerSerializer();
        INSTANCE = serializer;
        // The 10 must match the number of addElement calls. Encoded names are snake_case, for
        // example seller_id for sellerId and is_active for isActive.
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.dalsadex.domain.sellers.model.Seller", serializer, 10);
        // false marks an element that the decoder must find in the input.
        pluginDescriptor.addElement("seller_id", false);
        pluginDescriptor.addElement("email", false);
        pluginDescriptor.addElement("phone", false);
        pluginDescriptor.addElement("seller_type", false);
        pluginDescriptor.addElement("rights", false);
        pluginDescriptor.addElement("is_active", false);
        // The timestamps are optional and may be absent from the input
        boolean allDefault = true;
        // Passing true sets the optional flag on each of the last four elements.
        pluginDescriptor.addElement("created_at", allDefault);
        pluginDescriptor.addElement("updated_at", allDefault);
        pluginDescriptor.addElement("deleted_at", allDefault);
        pluginDescriptor.addElement("synced_at", allDefault);
        descriptor = pluginDescriptor;
    }

    /**
     * Index 0 uses UuidSerializer. Email (1), rights (4) and the four timestamps are wrapped with
     * getNullable.
     */
    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] serializers = Seller.childSerializers;
        // Entries follow descriptor indices 0 to 9. Timestamps use InstantIso8601Serializer
        // wrapped for null, and slots 3 and 4 come from Seller.childSerializers.
        return new kotlinx.serialization.KSerializer[] { UuidSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE), kotlinx.serialization.internal.StringSerializer.INSTANCE, serializers[3], kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializers[4]), kotlinx.serialization.internal.BooleanSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE) };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
        kotlinx.serialization.KSerializer[] serializers = Seller.childSerializers;
        // Its return value is not used, so elements are always read through the index loop.
        beginStructure.decodeSequentially();
        boolean inputDone = true;
        UUID sellerId = null;
        java.lang.String email = null;
        java.lang.String phone = null;
        SellerType sellerType = null;
        Object rights = null;
        // This false default never reaches a Seller, because a missing is_active leaves bit 32
        // clear and the constructor then throws.
        boolean isActive = false;
        Instant createdAt = null;
        Instant updatedAt = null;
        Instant deletedAt = null;
        Instant syncedAt = null;
        // Bit n is set when element n is read. Example: the six required keys plus updated_at give
        // 63 + 128 = 191, so updatedAt is kept and the other timestamps become null.
        int inputElementCtr = 0;

        while (inputDone) {
            int index = beginStructure.decodeElementIndex(serialDesc);
            switch (index) {
                // -1 ends the loop. Any later or missing element is judged only by the bitmask.
                case -1:
                    inputDone = false;
                    break;
                case 0:
                    // Passing sellerId as the previous value means a repeated seller_id key is
                    // decoded against the first one, and its bit stays set.
                    sellerId = (UUID) beginStructure.decodeSerializableElement(serialDesc, 0, UuidSerializer.INSTANCE, sellerId);
                    inputElementCtr |= 0x1;
                    break;
                case 1:
                    email = (java.lang.String) beginStructure.decodeNullableSerializableElement(serialDesc, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, email);
                    inputElementCtr |= 2;
                    break;
                case 2:
                    phone = beginStructure.decodeStringElement(serialDesc, 2);
                    inputElementCtr |= 4;
                    break;
                case 3:
                    sellerType = (SellerType) beginStructure.decodeSerializableElement(serialDesc, 3, serializers[3], sellerType);
                    inputElementCtr |= 8;
                    break;
                case 4:
                    // rights is held as Object and cast to java.util.Set when the Seller is built.
                    rights = beginStructure.decodeNullableSerializableElement(serialDesc, 4, serializers[4], rights);
                    inputElementCtr |= 16;
                    break;
                case 5:
                    isActive = beginStructure.decodeBooleanElement(serialDesc, 5);
                    inputElementCtr |= 32;
                    break;
                case 6:
                    createdAt = (Instant) beginStructure.decodeNullableSerializableElement(serialDesc, 6, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, createdAt);
                    inputElementCtr |= 64;
                    break;
                case 7:
                    updatedAt = (Instant) beginStructure.decodeNullableSerializableElement(serialDesc, 7, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, updatedAt);
                    inputElementCtr |= 128;
                    break;
                case 8:
                    deletedAt = (Instant) beginStructure.decodeNullableSerializableElement(serialDesc, 8, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, deletedAt);
                    inputElementCtr |= 256;
                    break;
                case 9:
                    syncedAt = (Instant) beginStructure.decodeNullableSerializableElement(serialDesc, 9, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, syncedAt);
                    inputElementCtr |= 512;
                    break;
                default:
                    // Any index outside 0 to 9 stops decoding with kotlinx.serialization.UnknownFieldException.
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }

        beginStructure.endStructure(serialDesc);
        // The constructor checks the mask, so missing required keys fail after endStructure.
        return new Seller(inputElementCtr, sellerId, email, phone, sellerType, (java.util.Set) rights, isActive, createdAt, updatedAt, deletedAt, syncedAt);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // A value of another type fails this cast with ClassCastException.
        Seller obj = (Seller) value;
        PluginGeneratedSerialDescriptor serialDesc = descriptor;
        CompositeEncoder outputImpl = encoder.beginStructure(serialDesc);
        SellerCompanion target = Seller.Companion;
        // The first six elements are written unconditionally in index order. email and rights
        // accept null through the nullable encoders.
        outputImpl.encodeSerializableElement(serialDesc, 0, UuidSerializer.INSTANCE, obj.sellerId);
        outputImpl.encodeNullableSerializableElement(serialDesc, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, obj.email);
        outputImpl.encodeStringElement(serialDesc, 2, obj.phone);
        outputImpl.encodeSerializableElement(serialDesc, 3, Seller.childSerializers[3], obj.sellerType);
        outputImpl.encodeNullableSerializableElement(serialDesc, 4, Seller.childSerializers[4], obj.rights);
        outputImpl.encodeBooleanElement(serialDesc, 5, obj.isActive);
        // Optional timestamps are written only when set or when defaults are encoded
        Instant createdAt = obj.createdAt;
        // shouldEncodeElementDefault lets the format choose whether defaults are written. With a
        // format that skips defaults, a null createdAt produces no key, and decoding then leaves
        // bit 64 clear and restores null.
        if (outputImpl.shouldEncodeElementDefault(serialDesc, 6) || createdAt != null) {
            outputImpl.encodeNullableSerializableElement(serialDesc, 6, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, createdAt);
        }
        Instant updatedAt = obj.updatedAt;
        if (outputImpl.shouldEncodeElementDefault(serialDesc, 7) || updatedAt != null) {
            outputImpl.encodeNullableSerializableElement(serialDesc, 7, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, updatedAt);
        }
        Instant deletedAt = obj.deletedAt;
        if (outputImpl.shouldEncodeElementDefault(serialDesc, 8) || deletedAt != null) {
            outputImpl.encodeNullableSerializableElement(serialDesc, 8, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, deletedAt);
        }
        Instant syncedAt = obj.syncedAt;
        if (outputImpl.shouldEncodeElementDefault(serialDesc, 9) || syncedAt != null) {
            outputImpl.encodeNullableSerializableElement(serialDesc, 9, kotlinx.datetime.serializers.InstantIso8601Serializer.INSTANCE, syncedAt);
        }
        outputImpl.endStructure(serialDesc);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // Seller has no type parameters, so this returns the shared empty array.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
