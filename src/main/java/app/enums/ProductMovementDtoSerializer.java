/*
 * Converts ProductMovementDto to and from any kotlinx.serialization format through one descriptor
 * of eighteen named elements, built once in the static block. Decoding loops over whatever element
 * indices the format reports, decodes each with its matching serializer, sets that element's bit
 * in a mask and passes everything to the DTO's mask constructor, which rejects input missing any
 * of the first fourteen elements. Encoding writes those fourteen unconditionally and each of the
 * four timestamps only when non-null or when the format asks for defaults. UUIDs go through
 * UuidSerializer, instants through the ISO-8601 serializer, and the operation through the enum
 * serializer held in ProductMovementDto.childSerializers.
 */
package app.enums;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.datetime.Instant;

import kotlinx.datetime.serializers.InstantIso8601Serializer;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import uuid.UuidSerializer;

public final class ProductMovementDtoSerializer implements GeneratedSerializer {
    /**
     * Single shared instance, also returned by the DTO's companion.
     */
    public static final ProductMovementDtoSerializer instance;
    /**
     * Shared by serialize, deserialize and the DTO's missing-field check, which names elements
     * from it.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        // Bit i is set when element i is read; all eighteen present gives 2^18-1 = 262143, only
        // the required fourteen gives 16383.
        int mask = 0;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        KSerializer[] serializers = ProductMovementDto.childSerializers;
        compositeDecoder.decodeSequentially();
        // Starting values for elements never read; the mask, not these values, tells the
        // constructor which elements were present.
        UUID productId = null;
        long perStack = 0;
        Double oldAmount = null;
        Double oldPurchasePrice = null;
        UUID movementId = null;
        UUID orderId = null;
        Operation operation = null;
        double amount = 0.0;
        Double salePrice = null;
        Double oldSalePrice = null;
        Double purchasePrice = null;
        String note = null;
        String phoneNumber = null;
        Instant date = null;
        Instant createdAt = null;
        Instant updatedAt = null;
        Instant deletedAt = null;
        Instant syncedAt = null;
        while (reading) {
            // Formats may report elements in any order and skip absent ones; -1
            // (CompositeDecoder.DECODE_DONE) ends the loop.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The value read so far is passed as the previous value, which a format may
                    // use if the same key appears twice; required elements use the non-nullable
                    // decode call.
                    movementId = (UUID) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, UuidSerializer.INSTANCE, movementId);
                    mask |= 1;
                    break;
                case 1:
                    productId = (UUID) compositeDecoder.decodeSerializableElement(serialDescriptor, 1, UuidSerializer.INSTANCE, productId);
                    mask |= 2;
                    break;
                case 2:
                    // A present but null order_id still sets its bit, so an explicit null counts
                    // as supplied.
                    orderId = (UUID) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, UuidSerializer.INSTANCE, orderId);
                    mask |= 4;
                    break;
                case 3:
                    // The operation is the only element whose serializer comes from the shared
                    // array rather than a fixed instance.
                    operation = (Operation) compositeDecoder.decodeSerializableElement(serialDescriptor, 3, serializers[3], operation);
                    mask |= 8;
                    break;
                case 4:
                    // Primitive elements are decoded directly, with no boxing or previous value.
                    amount = compositeDecoder.decodeDoubleElement(serialDescriptor, 4);
                    mask |= 16;
                    break;
                case 5:
                    perStack = compositeDecoder.decodeLongElement(serialDescriptor, 5);
                    mask |= 32;
                    break;
                case 6:
                    oldAmount = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, oldAmount);
                    mask |= 64;
                    break;
                case 7:
                    oldPurchasePrice = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, oldPurchasePrice);
                    mask |= 128;
                    break;
                case 8:
                    salePrice = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, DoubleSerializer.INSTANCE, salePrice);
                    mask |= 256;
                    break;
                case 9:
                    oldSalePrice = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, DoubleSerializer.INSTANCE, oldSalePrice);
                    mask |= 512;
                    break;
                case 10:
                    purchasePrice = (Double) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, DoubleSerializer.INSTANCE, purchasePrice);
                    mask |= 1024;
                    break;
                case 11:
                    note = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, note);
                    mask |= 2048;
                    break;
                case 12:
                    phoneNumber = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, phoneNumber);
                    mask |= 4096;
                    break;
                case 13:
                    // date is required and non-nullable; instants are read as ISO-8601 text.
                    date = (Instant) compositeDecoder.decodeSerializableElement(serialDescriptor, 13, InstantIso8601Serializer.INSTANCE, date);
                    mask |= 8192;
                    break;
                case 14:
                    // Bits 14-17 cover the optional timestamps; when one is absent its bit stays
                    // clear and the constructor stores null.
                    createdAt = (Instant) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 14, InstantIso8601Serializer.INSTANCE, createdAt);
                    mask |= 16384;
                    break;
                case 15:
                    updatedAt = (Instant) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 15, InstantIso8601Serializer.INSTANCE, updatedAt);
                    mask |= 32768;
                    break;
                case 16:
                    deletedAt = (Instant) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 16, InstantIso8601Serializer.INSTANCE, deletedAt);
                    mask |= 65536;
                    break;
                case 17:
                    syncedAt = (Instant) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 17, InstantIso8601Serializer.INSTANCE, syncedAt);
                    mask |= 131072;
                    break;
                // Any index outside 0-17, including an unknown-name code the decoder returns,
                // fails with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        // endStructure must follow the loop so the format can finish reading the object before
        // construction.
        compositeDecoder.endStructure(serialDescriptor);
        // Required-field validation happens inside this constructor, so a missing element is
        // reported only after the whole structure has been read.
        return new ProductMovementDto(mask, movementId, productId, orderId, operation, amount, perStack, oldAmount, oldPurchasePrice, salePrice, oldSalePrice, purchasePrice, note, phoneNumber, date, createdAt, updatedAt, deletedAt, syncedAt);
    }

    @Override
    public void serialize(Encoder encoder, Object object) {
        // The cast comes first: a non-ProductMovementDto argument fails with ClassCastException
        // before the null checks.
        ProductMovementDto value = (ProductMovementDto) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        // Elements are written in index order 0-17 with the same serializers deserialize uses.
        structureEncoder.encodeSerializableElement(serialDescriptor, 0, UuidSerializer.INSTANCE, value.movementId);
        structureEncoder.encodeSerializableElement(serialDescriptor, 1, UuidSerializer.INSTANCE, value.productId);
        // Nullable required elements are always handed to the encoder, even when null, so the
        // decoder will find them and set their mask bits.
        structureEncoder.encodeNullableSerializableElement(serialDescriptor, 2, UuidSerializer.INSTANCE, value.orderId);
        structureEncoder.encodeSerializableElement(serialDescriptor, 3, ProductMovementDto.childSerializers[3], value.operation);
        structureEncoder.encodeDoubleElement(serialDescriptor, 4, value.amount);
        structureEncoder.encodeLongElement(serialDescriptor, 5, value.perStack);
        structureEncoder.encodeNullableSerializableElement(serialDescriptor, 6, DoubleSerializer.INSTANCE, value.oldAmount);
        structureEncoder.encodeNullableSerializableElement(serialDescriptor, 7, DoubleSerializer.INSTANCE, value.oldPurchasePrice);
        structureEncoder.encodeNullableSerializableElement(serialDescriptor, 8, DoubleSerializer.INSTANCE, value.salePrice);
        structureEncoder.encodeNullableSerializableElement(serialDescriptor, 9, DoubleSerializer.INSTANCE, value.oldSalePrice);
        structureEncoder.encodeNullableSerializableElement(serialDescriptor, 10, DoubleSerializer.INSTANCE, value.purchasePrice);
        structureEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, value.note);
        structureEncoder.encodeNullableSerializableElement(serialDescriptor, 12, StringSerializer.INSTANCE, value.phoneNumber);
        structureEncoder.encodeSerializableElement(serialDescriptor, 13, InstantIso8601Serializer.INSTANCE, value.date);
        // A null timestamp equals its default and is skipped unless the format asks to encode
        // defaults, which is why decoding must accept the four timestamps as missing.
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 14) || value.createdAt != null) {
            structureEncoder.encodeNullableSerializableElement(serialDescriptor, 14, InstantIso8601Serializer.INSTANCE, value.createdAt);
        }
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 15) || value.updatedAt != null) {
            structureEncoder.encodeNullableSerializableElement(serialDescriptor, 15, InstantIso8601Serializer.INSTANCE, value.updatedAt);
        }
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 16) || value.deletedAt != null) {
            structureEncoder.encodeNullableSerializableElement(serialDescriptor, 16, InstantIso8601Serializer.INSTANCE, value.deletedAt);
        }
        if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 17) || value.syncedAt != null) {
            structureEncoder.encodeNullableSerializableElement(serialDescriptor, 17, InstantIso8601Serializer.INSTANCE, value.syncedAt);
        }
        structureEncoder.endStructure(serialDescriptor);
    }

    static {
        // The object stored in instance is the one handed to the descriptor, which can later ask
        // it for childSerializers.
        ProductMovementDtoSerializer productMovementDtoSerializer = new ProductMovementDtoSerializer();
        instance = productMovementDtoSerializer;
        // Element order below defines the indices used by both serialize and deserialize and the
        // mask bits checked in the DTO.
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.dalsadex.domain.products.product_movement.model.ProductMovementDto", productMovementDtoSerializer, 18);
        // The second argument marks an element optional; only the four timestamps are, matching
        // the 16383 required-bit check in ProductMovementDto.
        generatedDescriptor.addElement("movement_id", false);
        generatedDescriptor.addElement("product_id", false);
        generatedDescriptor.addElement("order_id", false);
        generatedDescriptor.addElement("operation", false);
        generatedDescriptor.addElement("amount", false);
        generatedDescriptor.addElement("per_stack", false);
        generatedDescriptor.addElement("old_amount", false);
        generatedDescriptor.addElement("old_purchase_price", false);
        generatedDescriptor.addElement("sale_price", false);
        generatedDescriptor.addElement("old_sale_price", false);
        // purchasePrice uses the key price in every format.
        generatedDescriptor.addElement("price", false);
        generatedDescriptor.addElement("note", false);
        generatedDescriptor.addElement("phone_number", false);
        generatedDescriptor.addElement("date", false);
        generatedDescriptor.addElement("created_at", true);
        generatedDescriptor.addElement("updated_at", true);
        generatedDescriptor.addElement("deleted_at", true);
        generatedDescriptor.addElement("synced_at", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * The DTO has no type parameters, so there are no type-parameter serializers to return.
     */
    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Returns one serializer per element in descriptor order, wrapping nullable elements with
        // getNullable; the descriptor draws its element descriptors from this list, so entries
        // must stay in the same order as addElement.
        KSerializer[] serializers = ProductMovementDto.childSerializers;
        UuidSerializer uuidSerializer = UuidSerializer.INSTANCE;
        DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        InstantIso8601Serializer dateSerializer = InstantIso8601Serializer.INSTANCE;
        // Index 3 reuses the enum serializer from ProductMovementDto so encode, decode and the
        // descriptor all share one instance.
        return new KSerializer[]{uuidSerializer, uuidSerializer, BuiltinSerializersKt.getNullable(uuidSerializer), serializers[3], doubleSerializer, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(doubleSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), dateSerializer, BuiltinSerializersKt.getNullable(dateSerializer), BuiltinSerializersKt.getNullable(dateSerializer), BuiltinSerializersKt.getNullable(dateSerializer), BuiltinSerializersKt.getNullable(dateSerializer)};
    }
}
